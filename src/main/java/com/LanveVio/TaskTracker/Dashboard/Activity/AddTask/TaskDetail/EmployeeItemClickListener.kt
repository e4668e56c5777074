/*
 * Handles a pick from the employee list. It copies the chosen item's text and id into the
 * activity, closes the dialog, then rebuilds updatedTagList from tagList without that employee and
 * refreshes the tag adapter.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data

class EmployeeItemClickListener(
    private val arrayAdapter: ArrayAdapter<Data>,
    private val activity: TaskDetailActivity
): AdapterView.OnItemClickListener
{
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, p3: Long) {
        Log.d("TESTINGG", "arrayAdapter = ${arrayAdapter.getItem(position).toString()} ")
        activity.employeeTv.setText(arrayAdapter.getItem(position).toString())
        // If getItem returns null, the safe call yields null and toString stores the text "null".
        activity.employeeId = arrayAdapter.getItem(position)?.id.toString()

        activity.dialog.dismiss()
        Log.d("TESTING", " employee id = ${activity.employeeId}")
        // The list is rebuilt from scratch, so picking another employee brings back the one
        // excluded before.
        activity.updatedTagList.clear()
        for (i in activity.tagList){
            if(i.id != activity.employeeId){
                activity.updatedTagList.add(i)
            }
        }
        activity.tagNameRecyclerAdapter.notifyDataSetChanged()

    }
}
