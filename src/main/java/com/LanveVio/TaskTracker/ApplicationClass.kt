package com.LanveVio.TaskTracker

import android.app.Application
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.evtetro.sdk.maps.Evtetro
import com.evtetro.sdk.services.account.EvtetroAccountManager

class ApplicationClass : Application() {

    private fun getMapSDKKey(): String {
        return "YOUR_MAP_SDK_KEY"
    }

    private fun getRestAPIKey(): String {
        return "YOUR_REST_API_KEY"
    }

    private fun getAtlasClientId(): String {
        return "YOUR_ATLAS_CLIENT_ID"
    }

    private fun getAtlasClientSecret(): String {
        return "YOUR_ATLAS_CLIENT_SECRET"
    }

    override fun onCreate() {
        super.onCreate()
        // Firebase's init provider may not run first on every host (Robolectric), so start it here.
        FirebaseApp.initializeApp(this)

        // Firebase Crashlytics Code
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Set any custom keys or attributes
        crashlytics.setCustomKeys {
            // Crashlytics keys are taken once at app start, so a login or logout later in the
            // session is not reflected until the next launch. toString() turns a missing
            // preference into the text "null".
            key("user_id", MyPreference.getUserId(applicationContext).toString())
            key("user_email", MyPreference.getEmail(applicationContext).toString())
            key("user_name", MyPreference.getName(applicationContext).toString())
            key("company_name", MyPreference.getCompanyName(applicationContext).toString())
        }

        // The account manager must hold every key before Evtetro.getInstance is called, so these
        // assignments come first.
        EvtetroAccountManager.getInstance().restAPIKey = getRestAPIKey()
        EvtetroAccountManager.getInstance().mapSDKKey = getMapSDKKey()
        EvtetroAccountManager.getInstance().atlasClientId = getAtlasClientId()
        EvtetroAccountManager.getInstance().atlasClientSecret = getAtlasClientSecret()
        // Initialises the map SDK with the application context so it outlives any activity.
        Evtetro.getInstance(this)
    }

}
