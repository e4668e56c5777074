package com.evtetro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.os.Looper;

import com.evtetro.sdk.maps.Evtetro;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.PlaceResponse;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReverseGeocodeTest {
    private String address, error;

    private void reverseGeocode(List<Address> known) throws InterruptedException {
        Evtetro.getInstance(RuntimeEnvironment.getApplication());
        shadowOf(Evtetro.getGeocoder()).setFromLocation(known);
        EvtetroReverseGeoCode reverseGeoCode = EvtetroReverseGeoCode.builder().setLocation(12.97, 77.59).build();
        EvtetroReverseGeoCodeManager.newInstance(reverseGeoCode).call(new OnResponseCallback<PlaceResponse>() {
            @Override
            public void onSuccess(PlaceResponse response) { address = response.places.get(0).formattedAddress; }

            @Override
            public void onError(int code, String message) { error = code + " " + message; }
        });
        for (int i = 0; i < 500 && address == null && error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void addressArrives() throws InterruptedException {
        Address a = new Address(Locale.US);
        a.setAddressLine(0, "12 MG Road, Bengaluru");
        reverseGeocode(Collections.singletonList(a));
        assertEquals("12 MG Road, Bengaluru", address);
    }

    @Test
    public void unknownPlaceAnswersError() throws InterruptedException {
        reverseGeocode(Collections.emptyList());
        assertNull(address);
        assertEquals("204 No address found", error);
    }
}
