/*
 * The logged-in user's profile as the login reply holds it. Property names such as `company_name`
 * and `is_premium` match the reply's keys directly, and `is_premium` is the only integer.
 */
package com.LanveVio.TaskTracker.UserAuthentication.Login

data class Data(
    val id: String,
    val fullname: String,
    val email: String,
    val phone: String,
    val role: String,
    val status: String,
    val company_name: String,
    val photo: String,
    val attendance: String,
    val is_premium: Int
)
