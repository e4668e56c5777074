/*
 * Reply holding a message and a status, both kept as strings.
 */
package com.LanveVio.TaskTracker.UserAuthentication.UserRegister

data class ValidationResponse(val message: String, val status: String)
