/*
 * Narrows an ArrayAdapter of bucket Data to match whatever text the user types into the watched
 * field.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.Data

class BucketFilterWatcher (val arrayAdapter: ArrayAdapter<Data>) :TextWatcher {

    override fun afterTextChanged(p0: Editable?) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Runs on every change; Filter.filter works off the UI thread and republishes its results,
        // so the list refreshes shortly after typing.
        arrayAdapter.filter.filter(p0)
    }
}
