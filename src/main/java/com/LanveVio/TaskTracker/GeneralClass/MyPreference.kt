/*
 * Stores and reads the signed-in user's profile, session flags and a premium value through Android
 * SharedPreferences, using companion functions that each take a Context. saveLoginPreference
 * writes the whole profile in one editor batch into the my_preference file. Each getter reopens
 * that file and reads one key, returning its default when the key was never written. The value set
 * by setPremium lives in a separate premium file under its own key, so getPremium never sees the
 * is_premium written at login. Writes use apply(), so readers in the same process see new values
 * at once while the disk write finishes in the background.
 */
package com.LanveVio.TaskTracker.GeneralClass

import android.content.Context

class MyPreference {
    companion object {
        /**
         * File that holds the profile, the login flag and the storage-permission flag.
         */
        const val MY_PREFERENCE_NAME = "my_preference"
        /**
         * Separate file used only by setPremium and getPremium.
         */
        const val MY_PREFERENCE_NAME1 = "premium"


        /**
         * Writes every profile field in one batch. The login flag is not part of it and is set
         * separately through setUserLoggedIn.
         */
        fun saveLoginPreference(
            context: Context,
            id: String,
            fullname: String,
            email: String,
            phone: String,
            role: String,
            status: String,
            company_name: String,
            user_type: String,
            token:String,
            filePath:String,
            userImage:String,
            companyName:String,
            attendance:String,
            is_premium: Int
        ) {
            val sharedPreferences =
                context.getSharedPreferences(MY_PREFERENCE_NAME, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("id", id)
            editor.putString("fullname", fullname)
            editor.putString("email", email)
            editor.putString("phone", phone)
            editor.putString("role", role)
            editor.putString("status", status)
            editor.putString("company_name", company_name)
            editor.putString("user_type", user_type)
            editor.putString("token", token)
            editor.putString("file_path", filePath)
            editor.putString("user_image", userImage)
            editor.putString("company_name", companyName)
            editor.putString("attendance", attendance)
            // Written to the main file under is_premium; getPremium reads the premium file and the
            // is_premium1 key instead, so it does not return this value.
            editor.putInt("is_premium", is_premium)

            // apply() updates the in-memory values at once and writes to disk asynchronously, so
            // no result or failure is reported to the caller.
            editor.apply()
        }


        fun getName(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences(MY_PREFERENCE_NAME, Context.MODE_PRIVATE)
            // Returns null when no profile has been saved, as most getters here do.
            return sharedPreferences.getString("fullname", null)
        }

        fun getAttendance(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences(MY_PREFERENCE_NAME, Context.MODE_PRIVATE)
            return sharedPreferences.getString("attendance", null)
        }

        fun getUserImage(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences(MY_PREFERENCE_NAME, Context.MODE_PRIVATE)
            return sharedPreferences.getString("user_image", null)
        }

        fun getEmail(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences(MY_PREFERENCE_NAME, Context.MODE_PRIVATE)
            return sharedPreferences.getString("email", null)
        }

        fun getUserId(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences(MY_PREFERENCE_NAME, Context.MODE_PRIVATE)
            // The default here is the four-letter text "null", not a null reference, so with no
            // saved id callers get that text back.
            return sharedPreferences.getString("id", "null")
        }
        fun getRole(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences(MY_PREFERENCE_NAME, Context.MODE_PRIVATE)
            return sharedPreferences.getString("role", null)
        }
        fun getFilePath(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences(MY_PREFERENCE_NAME, Context.MODE_PRIVATE)
            return sharedPreferences.getString("file_path", null)
        }
        fun getToken(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences(MY_PREFERENCE_NAME, Context.MODE_PRIVATE)
            return sharedPreferences.getString("token", null)
        }
        fun getPhoneNumber(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences(MY_PREFERENCE_NAME, Context.MODE_PRIVATE)
            return sharedPreferences.getString("phone", null)
        }

        fun getCompanyName(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences(MY_PREFERENCE_NAME, Context.MODE_PRIVATE)
            // Defaults to an empty string rather than null when no company name is stored.
            return sharedPreferences.getString("company_name", "")
        }


        /**
         * Only ever stores true; no function in this object sets logged_in back to false.
         */
        fun setUserLoggedIn(context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(MY_PREFERENCE_NAME, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean("logged_in", true)
            editor.apply()
        }

        fun getLoggedInStatus(context: Context): Boolean {
            val sharedPreferences =
                context.getSharedPreferences(MY_PREFERENCE_NAME, Context.MODE_PRIVATE)
            // Stays false until setUserLoggedIn has run.
            return sharedPreferences.getBoolean("logged_in", false)
        }

        fun setPremium(context: Context, premium: Int) {
            val sharedPreferences =
                context.getSharedPreferences(MY_PREFERENCE_NAME1, Context.MODE_PRIVATE)
            // The outer apply is Kotlin's scope function on the editor. The inner no-argument
            // apply() resolves to SharedPreferences.Editor.apply, which commits the put.
            sharedPreferences.edit().apply() {
                putInt("is_premium1", premium)
                apply()
            }
        }

        fun getPremium(context: Context): Int {
            val sharedPreferences =
                context.getSharedPreferences(MY_PREFERENCE_NAME1, Context.MODE_PRIVATE)
            // Returns -1 when setPremium has never run, so an unset value can be told apart from a
            // stored one.
            return sharedPreferences.getInt("is_premium1", -1)
        }

        /**
         * Like the login flag, this only ever stores true.
         */
        fun setStoragePermissionSave(context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(MY_PREFERENCE_NAME, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean("save_permission", true)
            editor.apply()
        }

        fun getStoragePermissionStatus(context: Context): Boolean {
            val sharedPreferences =
                context.getSharedPreferences(MY_PREFERENCE_NAME, Context.MODE_PRIVATE)
            // Stays false until setStoragePermissionSave has run.
            return sharedPreferences.getBoolean("save_permission", false)
        }


    }
}
