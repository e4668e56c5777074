/*
 * An error reply with a single nullable error text.
 */
package com.LanveVio.TaskTracker.GeoFencing

data class EvtetroErrorResponse(val error: String?)
