/*
 * Shows a searchable list of chat team members and lets the user tick any number of them,
 * reporting each click with the member's id. Rows come from employeeListFiltered, which addData
 * sets and the filter replaces with matches from the constructor's empList. Ticks are stored in
 * isChecked on the member objects, so they survive search changes. Separately, tagListData is
 * updated as a side effect of binding: unticked members are added and ticked ones removed. It
 * therefore reflects only rows bound since the last clearTagList.
 */
package com.LanveVio.TaskTracker.GeneralClass

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatTeamMemberData

import lanvevio.TaskTracker.R

class TeamRecyclerAdapter (
    private val empList: ArrayList<ChatTeamMemberData>,
    private val recyclerClickInterface: RecyclerClickInterface
) : RecyclerView.Adapter<TeamRecyclerAdapter.MyViewHolder>(), Filterable {

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val assignToNameTv: AppCompatTextView = view.findViewById(R.id.checkTv)
        val tickImage: AppCompatImageView = view.findViewById(R.id.tick_img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_checked, parent, false)
        return MyViewHolder(view)
    }
    /**
     * The list currently shown and indexed by position.
     */
    var employeeListFiltered = arrayListOf<ChatTeamMemberData>()
    var employeeList = arrayListOf<ChatTeamMemberData>()

    /**
     * Shows the given list itself, without copying it or notifying the adapter; tagListData is not
     * touched.
     */
    fun addData(list: ArrayList<ChatTeamMemberData>) {
        this.employeeList = list
        employeeListFiltered = list
    }
    var tagListData = arrayListOf<ChatTeamMemberData>()

    init {
        // This runs after the property initializers above, so tagListData takes the initial empty
        // list. addData later replaces employeeListFiltered but not tagListData, so the two then
        // stay separate lists.
        tagListData = employeeListFiltered
        setHasStableIds(true)
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.setIsRecyclable(true)
        // Captured once per bind and used for the id sent by the click callback.
        val dataItems = employeeListFiltered[position]

        holder.assignToNameTv.text = employeeListFiltered[position].fname + " " + employeeListFiltered[position].lname
        // tagListData is updated on every bind, so it collects unchecked members, each at most once.
        if (employeeListFiltered[position].isChecked) {
            holder.tickImage.visibility = View.VISIBLE
            tagListData.remove(employeeListFiltered[position])
        } else {
            holder.tickImage.visibility = View.GONE
            // contains and remove compare members with the member class's equals.
            if (!tagListData.contains(employeeListFiltered[position])) {
                tagListData.add(employeeListFiltered[position])
            }
        }

        // A click updates the tick and isChecked but not tagListData, which catches up only when
        // this row is bound again.
        holder.assignToNameTv.setOnClickListener {
            if (!employeeListFiltered[position].isChecked) {
                holder.tickImage.visibility = View.VISIBLE
                employeeListFiltered[position].isChecked = true
            } else {
                holder.tickImage.visibility = View.GONE
                employeeListFiltered[position].isChecked = false
            }
            // Reports the position, the new checked state and the member id as text.
            recyclerClickInterface.recyclerClickInterface(
                position,
                employeeListFiltered[position].isChecked,
                dataItems.id.toString()
            )
        }

    }

    fun getList(): ArrayList<ChatTeamMemberData> {
        return employeeListFiltered
    }

    /**
     * May still hold members that were ticked by a click after their last bind.
     */
    fun getTagList(): ArrayList<ChatTeamMemberData> {
        return tagListData
    }

    /**
     * Clears the members collected during binding.
     */
    fun clearTagList() {
        tagListData.clear()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterString = (constraint?.toString() ?: "").lowercase()
                val filteredList: ArrayList<ChatTeamMemberData>
                if (filterString.isEmpty()) {
                    // An empty or null query yields empList itself.
                    filteredList = empList
                } else {
                    val resultList = ArrayList<ChatTeamMemberData>()
                    val resultFirstList = ArrayList<ChatTeamMemberData>()
                    for (row in empList) {
                        // Both name parts are lowercased and trimmed, while the query is only
                        // lowercased. For example, "ann" matches Anna Lee through "anna lee".
                        val fullName =
                            (row.fname?.lowercase()?.trim() + " " + row.lname?.lowercase()?.trim())
                        if (fullName.contains(
                                "${constraint!!.toString().lowercase()}"
                            )
                        ) {
                            resultFirstList.add(row)
                        }
                    }
                    for (it in resultFirstList) {
                        resultList.add(it)
                    }

                    filteredList = resultList
                }
                Log.d("MYCONST", "constraints = ${constraint}")
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A null result shows an empty list; otherwise the shown list is replaced by the
                // filter's result object.
                employeeListFiltered = if (results?.values == null) arrayListOf()
                else results.values as ArrayList<ChatTeamMemberData>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return employeeListFiltered.size
    }

    /**
     * Ids are positions, so they shift when the filter changes the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()

    }

    override fun getItemViewType(position: Int): Int {
        // With one view type per position, holders are reused only at the same position.
        return position
    }
}
