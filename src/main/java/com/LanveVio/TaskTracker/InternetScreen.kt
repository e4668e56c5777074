/*
 * Shows an offline screen in the stored language and leaves it for DashboardActivity as soon as a
 * network with internet capability is seen. onResume registers the activity as the
 * ConnectivityReceiver listener and checks the network at once. Later receiver callbacks lead to
 * the same hand-off. The retry button only closes the screen when connected, and otherwise shows a
 * toast.
 */
package com.LanveVio.TaskTracker

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.LanveVio.TaskTracker.Dashboard.DashboardActivity
import com.LanveVio.TaskTracker.GeneralClass.ConnectivityReceiver
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.toast
import java.util.Locale
import lanvevio.TaskTracker.R

class InternetScreen : AppCompatActivity(), ConnectivityReceiver.ConnectivityReceiverListener {

    private lateinit var tryAgain : AppCompatButton

    /**
     * The retry button calls this. When a connection is found it just finishes this activity,
     * rather than opening the dashboard as onResume and the listener do.
     */
    private fun moveToSetting() {
        if (isConnected()) {
            finish()
        } else {
            val noInternetFound = resources.getString(R.string.no_internet_found)
            toast(this, noInternetFound)
        }
    }

    /**
     * Returns true only when an active network exists and its capabilities include
     * NET_CAPABILITY_INTERNET. A null network or null capabilities give false, and any exception
     * is printed and also gives false.
     */
    fun isConnected(): Boolean {
        var connected = false
        try {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val nw = cm.activeNetwork
            val actNw = cm.getNetworkCapabilities(nw)
            connected =
                actNw != null && actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            return connected
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return connected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before setContentView, so the layout inflates in the stored language.
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
        setContentView(R.layout.activity_internet_screen)
        tryAgain = findViewById(R.id.try_again)
        tryAgain.setOnClickListener { moveToSetting() }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            val intent = Intent(this, DashboardActivity::class.java)
            // Same hand-off as onResume: the activity finishes, so this offline screen is not kept
            // once connectivity returns.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
        Log.d("NETWORKOL", "is Connected == " + isConnected())
        Log.d("NETWORKOL", "is Connected 2 == $isConnected")
    }

    override fun onRestart() {
        super.onRestart()
        Log.d("NETWORKOL", "onRestart InternetScreen")

    }

    override fun onResume() {
        super.onResume()
        // Registering here refreshes the listener each time the screen comes to the front. The
        // immediate check covers a connection that came back while the screen was paused.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        if (isConnected()) {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
        Log.d("NETWORKOL", "onResume InternetScreen")

    }

    /**
     * Builds a Locale from the stored code, sets it on the application's configuration object and
     * pushes that configuration into the given context's resources with updateConfiguration, so
     * later string and layout lookups use it.
     */
    fun setAppLocale(context: Context, localeCode: String) {
        val config: Configuration
        val resources: Resources
        val locale = Locale(localeCode)
        config = applicationContext.resources.configuration
        resources = context.resources
        config.setLocale(locale)
        context.createConfigurationContext(config)
        resources.updateConfiguration(config, applicationContext.resources.displayMetrics)
    }
}
