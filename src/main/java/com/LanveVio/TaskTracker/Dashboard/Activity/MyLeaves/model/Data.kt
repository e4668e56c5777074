/*
 * Holds one leave record parsed by Gson from the leave-list response, with each SerializedName
 * annotation mapping a JSON key to its property.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to null, so a key missing from the JSON stays
 * null. Dates, the day count and the status values are kept as the raw text received and are not
 * parsed.
 */
data class Data(

	@field:SerializedName("user_id")
	var userId: String? = null,

	@field:SerializedName("fullname")
	var fullname: String? = null,

	@field:SerializedName("email")
	var email: String? = null,

	@field:SerializedName("phone")
	var phone: String? = null,

	@field:SerializedName("leaveid")
	var leaveid: String? = null,

	@field:SerializedName("applydate")
	var applydate: String? = null,

	@field:SerializedName("fromdate")
	var fromdate: String? = null,

	@field:SerializedName("todate")
	var todate: String? = null,

	@field:SerializedName("days")
	var days: String? = null,

	@field:SerializedName("leavereason")
	var leavereason: String? = null,

	@field:SerializedName("lstatus")
	var lstatus: String? = null,

	@field:SerializedName("leavestatus")
	var leavestatus: String? = null,

	@field:SerializedName("leaveaction")
	var leaveaction: String? = null,

	@field:SerializedName("attachment")
	var attachment: String? = null,

	@field:SerializedName("assignedto")
	var assignedto: String? = null,

	@field:SerializedName("createdby")
	var createdby: String? = null,

	@field:SerializedName("leave_type")
	var leaveType: String? = null
)
