/*
 * Per-field validation texts for the email and phone values, one string each.
 */
package com.LanveVio.TaskTracker.UserAuthentication.UserRegister

data class ValidationMessages(
    val useremail: String,
    val userphone: String
)
