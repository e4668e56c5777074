/*
 * Holds the parsed country-list reply: status and message strings plus a data list of CountryData
 * entries.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.getCountry

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class getCountryResponse(

    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("message")
	var message: String? = null,

	@field:SerializedName("data")
	var data: ArrayList<CountryData> = ArrayList()
)
