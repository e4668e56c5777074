/*
 * Holds the login reply: user data, token, user type, message and file path.
 */
package com.LanveVio.TaskTracker.UserAuthentication.Login

data class LoginResponse(
    val data: Data,
    val file_path: String,
    val message: String,
    val status: String,
    val token: String,
    val user_type: String
)
