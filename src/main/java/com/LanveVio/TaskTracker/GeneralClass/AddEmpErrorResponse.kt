/*
 * An error reply for adding an employee. `validation_messages` maps to per-field messages for
 * phone and email.
 */
package com.LanveVio.TaskTracker.GeneralClass

import com.google.gson.annotations.SerializedName

data class AddEmpErrorResponse(
    val message: String?,
    @SerializedName("validation_messages") val validationMessages: ValidationMessages?
)
