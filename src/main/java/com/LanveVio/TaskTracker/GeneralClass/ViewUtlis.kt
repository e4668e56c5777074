/*
 * Android helpers for toasts, connectivity, GPS state, the current locale and blocking touches.
 * Each is a plain function with an extension form that delegates to it.
 */
package com.LanveVio.TaskTracker.GeneralClass

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.view.WindowManager
import android.widget.Toast
import java.util.Locale

fun toast(context: Context, message: String?) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * Both forms compile to a static toast(Context, String) in the same file class, so the extension
 * needs a different JVM name to avoid the clash.
 */
@JvmName("showToast")
fun Context.toast(message: String?) = toast(this, message)

/**
 * With no active network, activeNetworkInfo is null and the comparison gives false.
 */
@Suppress("DEPRECATION")
fun isConnected(context: Context): Boolean =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

@JvmName("isContextConnected")
fun Context.isConnected(): Boolean = isConnected(this)

/**
 * A property named isX gets a getter called isX(Context), which would clash with both functions
 * above; the explicit name avoids that.
 */
val Context.isConnected: Boolean
    @JvmName("getIsConnected") get() = isConnected(this)

fun isGPSEnabled(context: Context): Boolean =
    (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

fun getCurrentLocale(context: Context): Locale =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales[0]
    else @Suppress("DEPRECATION") context.resources.configuration.locale

/**
 * The flag stays on the window until enableTouch clears it.
 */
fun disableTouch(activity: Activity) {
    activity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

@JvmName("disableActivityTouch")
fun Activity.disableTouch() = disableTouch(this)

fun enableTouch(activity: Activity) {
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}
