/*
 * Reverse-geocodes a latitude and longitude on a new background thread and posts the result to the
 * given Handler as a Message. The call returns at once, and the message arrives later on the
 * handler's thread. Every message has what set to 1 and carries a text under the Bundle key
 * "address". On success the text holds the coordinates followed by the address lines, locality,
 * postal code and country. When no address is found, or the lookup throws IOException, it holds an
 * "Unable to get address" text instead.
 */
package com.LanveVio.TaskTracker.GeneralClass;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class GetUserLocation {
    public final void getAddressFromLocation(final double latitude, final double longitude, final Context context, final Handler handler) {
        Intrinsics.checkNotNullParameter(context, "context");
        final Thread thread = new Thread() {

        public void run() {
            String str;
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                // Asks for at most one match, so only the first result is ever used.
                List<Address> fromLocation = geocoder.getFromLocation(latitude, longitude, 1);
                // A null or empty result leaves str null, which is reported below as a failure
                // rather than treated as an error.
                if (fromLocation == null || fromLocation.size() <= 0) {
                    str = null;
                } else {
                    Address address = fromLocation.get(0);
                    StringBuilder sb = new StringBuilder();
                    // getMaxAddressLineIndex returns -1 when the address has no lines, so the loop
                    // below then appends nothing.
                    int maxAddressLineIndex = address.getMaxAddressLineIndex();
                    // Loops from 0 up to and including getMaxAddressLineIndex().
                    for (int i = 0; i <= maxAddressLineIndex; i++) {
                        sb.append(address.getAddressLine(i));
                        sb.append("\n");
                    }
                    // A missing locality, postal code or country comes back null and is appended
                    // as the literal text "null".
                    sb.append(address.getLocality());
                    sb.append("\n");
                    sb.append(address.getPostalCode());
                    sb.append("\n");
                    sb.append(address.getCountryName());
                    str = sb.toString();
                }
            } catch (IOException e) {
                Log.e("TESTING", "Unable connect to Geocoder", e);
                str = null;
            } catch (Throwable th) {
                // Any other throwable, such as IllegalArgumentException for an out-of-range
                // latitude, still sends the failure text so the handler is notified. It is then
                // rethrown, which ends the thread.
                Message obtain = Message.obtain();
                Intrinsics.checkNotNullExpressionValue(obtain, "obtain()");
                obtain.setTarget(handler);
                obtain.what = 1;
                Bundle bundle = new Bundle();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Latitude: ");
                sb2.append(latitude);
                sb2.append(" Longitude: ");
                sb2.append(longitude);
                sb2.append("\n Unable to get address for this lat-long.");
                bundle.putString("address", sb2.toString());
                obtain.setData(bundle);
                obtain.sendToTarget();
                throw th;
            }
            // Reached only after a normal result or an IOException, so exactly one message is sent
            // per call on these paths.
            Message obtain2 = Message.obtain();
            Intrinsics.checkNotNullExpressionValue(obtain2, "obtain()");
            obtain2.setTarget(handler);
            if (str != null) {
                obtain2.what = 1;
                Bundle bundle2 = new Bundle();
                StringBuilder sb3 = new StringBuilder();
                sb3.append("Latitude: ");
                sb3.append(latitude);
                sb3.append(" Longitude: ");
                sb3.append(longitude);
                sb3.append("\n\nAddress:\n");
                sb3.append(str);
                bundle2.putString("address", sb3.toString());
                obtain2.setData(bundle2);
            } else {
                // what is 1 on both branches, so a receiver can tell success from failure only by
                // the text.
                obtain2.what = 1;
                Bundle bundle3 = new Bundle();
                StringBuilder sb4 = new StringBuilder();
                sb4.append("Latitude: ");
                sb4.append(latitude);
                sb4.append(" Longitude: ");
                sb4.append(longitude);
                sb4.append("\n Unable to get address for this lat-long.");
                bundle3.putString("address", sb4.toString());
                obtain2.setData(bundle3);
            }
            obtain2.sendToTarget();
        }
    };
        thread.start();
    }
}
