/*
 * A team-leave reply: a non-null list of leave records plus a nullable message and status.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.model

data class TeamLeaveList(val data: ArrayList<Data>, val message: String?, val status: String?)
