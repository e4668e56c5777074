/*
 * Shows a task's history as rows in a list. The task arrives as JSON in the "task" extra and is
 * parsed with Gson into rows of label, person and date. An anonymous `RecyclerView` adapter then
 * binds each row into three text views. The toolbar's navigation button finishes the screen.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.Data
import com.google.gson.Gson
import lanvevio.TaskTracker.R

/** Lists what the task passed as JSON in "task" carries of its history: created, last updated and closed. */
class TaskHistoryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_history)
        findViewById<Toolbar>(R.id.task_history_toolbar).setNavigationOnClickListener { finish() }
        // Gson returns null when the extra is missing, because the string passed in is then null.
        // That case yields no rows and an empty list.
        val task = Gson().fromJson(intent.getStringExtra("task"), Data::class.java)
        // Each `Triple` holds the label, the person and the date, in that order. The string
        // templates turn a null name into the text "null" rather than leaving it empty. The
        // closing row, labelled with `task_status`, appears only when `task_final_status` is
        // exactly "1". Otherwise `listOfNotNull` drops it and two rows remain.
        val rows = if (task == null) emptyList() else listOfNotNull(
            Triple("Created", "${task.assignedbyname}", task.taskcreatedon),
            Triple("Updated", "${task.modifiedbyname}", task.taskmodifiedon),
            if (task.task_final_status == "1") Triple("${task.task_status}", "${task.taskclosedbyname}", task.donedate) else null
        )
        findViewById<RecyclerView>(R.id.task_history_recycler_view).adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // `RecyclerView.ViewHolder` is abstract, so an empty anonymous subclass wraps each
            // inflated row. The views are looked up again on every bind.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_task_history, parent, false)) {}

            override fun getItemCount() = rows.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val view: View = holder.itemView
                view.findViewById<TextView>(R.id.status_tv).text = rows[position].first
                view.findViewById<TextView>(R.id.updated_by_tv).text = rows[position].second
                view.findViewById<TextView>(R.id.updated_on_tv).text = rows[position].third
            }
        }
    }
}
