/*
 * Shows employees as tappable names, with a tick next to each one that is selected, and narrows
 * them by a text filter. The shown `list` stays empty until `addData` or a filter result replaces
 * it, while filtering always searches the constructor's `empList`. A tap flips `isChecked` on the
 * shared `Data` object, so a selection survives later filtering. The tap then reports the
 * position, the new state and the id to the click interface.
 */
package com.LanveVio.TaskTracker.GeneralClass

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data

import lanvevio.TaskTracker.R

class AssignToRecyclerAdapter(
    private val empList: ArrayList<Data>,
    private val recyclerClickInterface: RecyclerClickInterface
) : RecyclerView.Adapter<AssignToRecyclerAdapter.MyViewHolder>(), Filterable {
    var list = arrayListOf<Data>()
    private var tagListData = arrayListOf<Data>()

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val assignToNameTv: AppCompatTextView = view.findViewById(R.id.checkTv)
        val tickImage: AppCompatImageView = view.findViewById(R.id.tick_img)
    }

    fun addData(data: ArrayList<Data>) {
        // This keeps the caller's list itself as the shown list. It does not redraw anything by
        // itself.
        list = data
    }

    fun clearTagList() {
        tagListData.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_checked, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = list[position]
        holder.assignToNameTv.text = data.fname + " " + data.lname
        holder.tickImage.visibility = if (data.isChecked) View.VISIBLE else View.GONE
        // The position is captured when the row is bound. It is the index within the currently
        // shown list, not within `empList`.
        holder.assignToNameTv.setOnClickListener { handleItemClick(this, position, holder, data, it) }
    }

    override fun getItemCount(): Int = list.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults = FilterResults().apply {
            val text = constraint?.toString()?.trim() ?: ""
            // Matching ignores case and compares against the first name, a space, then the last
            // name. For example, "a b" keeps a person named A B. Empty or whitespace-only text
            // brings back the whole of `empList`. Filtering builds a new list, but it holds the
            // same `Data` objects.
            values = if (text.isEmpty()) empList else ArrayList(empList.filter { (it.fname + " " + it.lname).contains(text, true) })
        }

        @SuppressLint("NotifyDataSetChanged")
        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A null result falls back to an empty list. Every row is redrawn, because filtered
            // rows no longer line up with the old positions.
            list = results?.values as ArrayList<Data>? ?: arrayListOf()
            notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        fun handleItemClick(adapter: AssignToRecyclerAdapter, position: Int, holder: MyViewHolder, data: Data, view: View?) {
            // The change is made on the `Data` object and also shown directly on the tick. This
            // means a tap needs no rebind.
            data.isChecked = !data.isChecked
            holder.tickImage.visibility = if (data.isChecked) View.VISIBLE else View.GONE
            adapter.recyclerClickInterface.recyclerClickInterface(position, data.isChecked, data.id)
        }
    }
}
