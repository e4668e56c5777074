/*
 * Gson-mapped id and fullname pair whose toString yields fullname, or the text "null" when
 * fullname is missing.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.model

import com.google.gson.annotations.SerializedName

data class Data2(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("fullname")
    var fullname: String? = null
){
    override fun toString(): String {
        return fullname.toString()
    }
}
