// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.reversegeocode;

import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.evtetro.sdk.maps.Evtetro;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.Place;
import com.evtetro.sdk.services.api.PlaceResponse;

public final class EvtetroReverseGeoCodeManager {
    private final EvtetroReverseGeoCode request;

    private EvtetroReverseGeoCodeManager(EvtetroReverseGeoCode request) { this.request = request; }

    public static EvtetroReverseGeoCodeManager newInstance(EvtetroReverseGeoCode request) {
        return new EvtetroReverseGeoCodeManager(request);
    }

    public void call(OnResponseCallback<PlaceResponse> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            PlaceResponse response = new PlaceResponse();
            String error = "No address found";
            try {
                for (Address a : Evtetro.getGeocoder().getFromLocation(request.latitude, request.longitude, 1)) {
                    Place place = new Place();
                    place.formattedAddress = a.getAddressLine(0);
                    place.city = a.getLocality();
                    place.state = a.getAdminArea();
                    place.pincode = a.getPostalCode();
                    response.places.add(place);
                }
            } catch (Exception e) {
                error = e.getMessage();
            }
            String message = error;
            main.post(() -> {
                if (response.places.isEmpty()) callback.onError(204, message);
                else callback.onSuccess(response);
            });
        }).start();
    }
}
