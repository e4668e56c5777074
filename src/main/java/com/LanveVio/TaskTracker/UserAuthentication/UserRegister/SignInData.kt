/*
 * Registration form values as plain strings: name, email, phone, password and its confirmation,
 * designation and company details.
 */
package com.LanveVio.TaskTracker.UserAuthentication.UserRegister

data class SignInData(
    val userfname: String,
    val userlname: String,
    val useremail: String,
    val userphone: String,
    val userpassword: String,
    val userconfpassword: String,
    val designation: String,
    val compname: String,
    val compwebsite: String
)
