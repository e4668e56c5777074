/*
 * Holds one recurrence option; toString returns recdays, so adapters show that text.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring

data class Data(val recdays: String, val recvalue: String) {
    override fun toString(): String {
        return recdays
    }
}
