/*
 * Server reply with a message, a status and nested per-field validation messages.
 */
package com.LanveVio.TaskTracker.UserAuthentication.UserRegister

data class ApiResponse(
    val message: String,
    val status: String,
    val validationMessages: ValidationMessages
)
