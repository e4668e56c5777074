/*
 * A `ViewModelProvider` factory that builds an `AttendanceViewModel` on the given
 * `AttendanceRepo`. Whatever class is requested, it returns that view model.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AttendanceFactory(private val repo: AttendanceRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AttendanceViewModel(repo) as T
}
