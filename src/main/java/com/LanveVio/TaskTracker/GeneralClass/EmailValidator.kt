package com.LanveVio.TaskTracker.GeneralClass

import android.util.Patterns

/**
 * Checks a whole string against the platform's email pattern. Because `matches` needs the entire
 * input, text added before or after an address makes the check fail.
 */
object EmailValidator {
    @JvmStatic
    fun isValidString(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
