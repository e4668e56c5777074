/*
 * Sign-in reply holding just a status and a message string.
 */
package com.LanveVio.TaskTracker.UserAuthentication.UserRegister

data class SignInResponse(val status: String, val message: String)
