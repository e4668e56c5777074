/*
 * Narrows an ArrayAdapter of employee Data to match the text typed into the watched field, one
 * filter call per change.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data

class EmployeeFilterWatcher (val arrayAdapter: ArrayAdapter<Data>) :TextWatcher {

    override fun afterTextChanged(p0: Editable?) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Filter.filter runs asynchronously, so the list updates just after the keystroke.
        arrayAdapter.filter.filter(p0)
    }
}
