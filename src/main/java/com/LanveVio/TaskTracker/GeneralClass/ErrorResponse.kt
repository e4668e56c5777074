/*
 * An error reply holding only a nullable message.
 */
package com.LanveVio.TaskTracker.GeneralClass

data class ErrorResponse(val message: String?)
