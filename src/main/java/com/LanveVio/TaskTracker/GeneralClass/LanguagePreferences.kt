/*
 * Stores the chosen language code in a private preferences file under the key "language".
 * `getLanguage` returns null until `setLanguage` has stored a value. `apply` writes to disk in the
 * background, but a read right afterwards in the same process already sees the new value.
 */
package com.LanveVio.TaskTracker.GeneralClass

import android.content.Context

class LanguagePreferences {
    companion object {
        private const val NAME = "language_preferences"

        fun getLanguage(context: Context): String? =
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString("language", null)

        fun setLanguage(language: String, context: Context) {
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString("language", language).apply()
        }
    }
}
