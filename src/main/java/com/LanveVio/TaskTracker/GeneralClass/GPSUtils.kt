/*
 * Asks the user to turn on location at high accuracy when settings fall short. It checks the
 * settings and, on a resolvable failure, opens the system prompt. The result comes back to the
 * activity's `onActivityResult` under `REQUEST_CHECK_SETTINGS`.
 */
package com.LanveVio.TaskTracker.GeneralClass

import android.app.Activity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

class GPSUtils(private val activity: Activity) {
    fun turnOnGPS() {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
            .setAlwaysShow(true).build()
        LocationServices.getSettingsClient(activity).checkLocationSettings(request).addOnFailureListener { e ->
            if (e is ResolvableApiException) e.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
        }
    }

    companion object {
        const val REQUEST_CHECK_SETTINGS = 1001

        @JvmStatic
        fun invokeSuccessCallback(callback: Function1<Any?, Any?>, result: Any?) {
            callback.invoke(result)
        }
    }
}
