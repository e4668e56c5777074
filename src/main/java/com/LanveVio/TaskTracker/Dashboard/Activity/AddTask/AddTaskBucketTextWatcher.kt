/*
 * Filters a bucket ArrayAdapter as the user types by passing each new text to the adapter's
 * Filter.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask

import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter

class AddTaskBucketTextWatcher(private val arrayAdapter: ArrayAdapter<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.Data>): TextWatcher {

    // after text changed
    override fun afterTextChanged(s: Editable?) {

    }
    // before text changed
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
    // on text changed
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // onTextChanged already carries the full current text, so the other two callbacks need do
        // nothing.
        arrayAdapter.filter.filter(s)
    }

}
