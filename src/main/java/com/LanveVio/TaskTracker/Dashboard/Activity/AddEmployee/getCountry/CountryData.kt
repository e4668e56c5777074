/*
 * Holds one country record that Gson fills from the JSON keys id, nicename and phonecode; absent
 * keys stay null.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.getCountry

import com.google.gson.annotations.SerializedName

data class CountryData(

        @field:SerializedName("id")
        var id: String? = null,

        @field:SerializedName("nicename")
        var nicename: String? = null,

        @field:SerializedName("phonecode")
        var phonecode: String? = null
)
