/*
 * Shows a searchable employee list in a RecyclerView and lets the user tick or untick each person
 * as a tag, with a cap based on the size of myTagArray. Rows come from employeeListFiltered, which
 * addTagData fills and the filter replaces with matches from the constructor's empList. A tick
 * flips isTagChecked on the shared Data objects themselves, so it survives changes to the search
 * text. Each click reports the position, the new state and a running count i to TagClickInterface.
 * myTagArray is only read here, so the cap follows whatever list the caller last assigned to it.
 */
package com.LanveVio.TaskTracker.GeneralClass

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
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

class TagNameRecyclerAdapter(
    private val empList: ArrayList<Data>,
    private val tagClickInterface: TagClickInterface,
    private val context: Context,
    var myTagArray: List<String?>
) : RecyclerView.Adapter<TagNameRecyclerAdapter.MyViewHolder>(), Filterable {
    /**
     * The list currently displayed and indexed by position; getTagList returns this same object.
     */
    var employeeListFiltered = arrayListOf<Data>()
    // net number of members tagged or untagged through clicks
    var i = 0
    var employeeList = arrayListOf<Data>()
    /**
     * The cast needs an ArrayList at runtime, and afterwards the displayed list and employeeList
     * are one object. No notify call is made, so the rows change only when the caller notifies the
     * adapter or a filter publishes.
     */
    fun addTagData(list: List<Data>) {
        this.employeeList = list as ArrayList<Data>
        employeeListFiltered = employeeList
    }

    init {
        // The stable ids are only positions; see getItemId.
        setHasStableIds(true)
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val assignToNameTv: AppCompatTextView = view.findViewById(R.id.checkTv)
        val tickImage: AppCompatImageView = view.findViewById(R.id.tick_img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_checked, parent, false)
        return MyViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.setIsRecyclable(true)

        holder.assignToNameTv.text =
            employeeListFiltered[position].fname + " " + employeeListFiltered[position].lname
        if (employeeListFiltered[position].isTagChecked) {
            holder.tickImage.visibility = View.VISIBLE
        } else {
            holder.tickImage.visibility = View.GONE
        }

        Log.d("TAGIDDDDD", employeeListFiltered[position].isTagChecked.toString())

        // position is captured at bind time. Every filter publish calls notifyDataSetChanged,
        // which rebinds the rows so the captured index matches the current list.
        holder.assignToNameTv.setOnClickListener {
            // With fewer than four entries in myTagArray a click toggles freely. At exactly four,
            // only unticking works and ticking shows the toast. Above four, every click shows the
            // toast and changes nothing.
            if (employeeListFiltered[position].isTagChecked && myTagArray.size < 4) {
                holder.tickImage.visibility = View.GONE
                employeeListFiltered[position].isTagChecked = false
                i--
            } else if (!employeeListFiltered[position].isTagChecked && myTagArray.size < 4) {
                holder.tickImage.visibility = View.VISIBLE
                employeeListFiltered[position].isTagChecked = true
                i++
            } else if (employeeListFiltered[position].isTagChecked && myTagArray.size == 4) {
                holder.tickImage.visibility = View.GONE
                employeeListFiltered[position].isTagChecked = false
                i--
            } else {
                context.toast(context.resources.getString(R.string.you_can_tag_only_two_members))
            }

            // Also called after the toast branch, with the unchanged state and count.
            tagClickInterface.tagClickInterface(
                position,
                employeeListFiltered[position].isTagChecked,
                i.toString()
            )
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint counts as empty and yields empList itself, not a copy.
                val filterString = (constraint?.toString() ?: "").lowercase()
                val filtered: ArrayList<Data>
                if (filterString.isEmpty()) {
                    filtered = empList
                } else {
                    val resultList = ArrayList<Data>()
                    val resultFirstList = ArrayList<Data>()
                    for (row in empList) {
                        // Names are lowercased and trimmed before matching, but the query is only
                        // lowercased. For example, "jo" matches John Smith through "john smith",
                        // while " jo" with a leading space does not.
                        val fullName =
                            (row.fname.lowercase().trim() + " " + row.lname.lowercase().trim())
                        if (fullName.contains(
                                "${constraint!!.toString().lowercase()}"
                            )
                        ) {
                            resultFirstList.add(row)
                        }
                    }
                    // The matches keep empList order.
                    for (it in resultFirstList) {
                        resultList.add(it)
                    }

                    filtered = resultList
                }
                Log.d("MYCONST", "constraints = ${constraint}")
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A null result shows an empty list; otherwise the displayed list becomes the
                // filter's result object.
                employeeListFiltered = if (results?.values == null) arrayListOf()
                else results.values as ArrayList<Data>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return employeeListFiltered.size
    }


    /**
     * Ids equal positions, so an item's id changes when filtering moves it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()

    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position
    }

    /**
     * Returns the displayed list, so members hidden by the current search are left out.
     */
    fun getTagList(): ArrayList<Data> {
        return employeeListFiltered
    }

}
