/*
 * Per-field validation messages for phone and email, either of which may be null.
 */
package com.LanveVio.TaskTracker.GeneralClass

data class ValidationMessages(val phone: String?, val email: String?)
