/*
 * Shows each Data entry's fullname in a RecyclerView row and narrows the rows with a name search.
 * approvalDataList is never changed; rows are drawn from myOldList, which the filter replaces with
 * a matching subset before all rows are redrawn. Tapping a name passes its position and the list
 * on screen to NewClickInterFace.
 */
package com.LanveVio.TaskTracker.Dashboard.AttendanceApproval

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.GeneralClass.NewClickInterFace
import lanvevio.TaskTracker.R
import java.util.Locale

class AttendanceApprovalRecyclerAdapter (val context: Context, val approvalDataList : ArrayList<Data>, val newClickInterFace : NewClickInterFace):

    RecyclerView.Adapter<AttendanceApprovalRecyclerAdapter.MyViewHolder>(), Filterable {
    /**
     * Starts as the same list object as approvalDataList, so every entry shows until a filter
     * result replaces it.
     */
    var myOldList = approvalDataList

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val approvalNameTv: TextView = view.findViewById(R.id.assign_name)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.country_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.approvalNameTv.text = myOldList[position].fullname
        holder.approvalNameTv.setOnClickListener {
            // The position indexes the list on screen, which may be filtered, not
            // approvalDataList.
            newClickInterFace.newClickInterface(position, myOldList)
        }
    }

    override fun getItemCount(): Int {
        return myOldList.size
    }

    override fun getFilter(): Filter {
        return approvalFilter
    }

    var approvalFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            val tempList: MutableList<Data> = ArrayList()
            tempList.clear()
            // Always scans the full list, so each query is matched against every entry rather than
            // the previous result; an empty query matches all.
            for (item in approvalDataList) {

                // Case-insensitive substring match on the trimmed name: "ABC Test" becomes "abc
                // test", which contains the query "C T".
                if (item.fullname.lowercase(Locale.ROOT)
                        .trim()
                        .contains(constraint.toString().lowercase(Locale.ROOT))
                ) {
                    tempList.add(item)
                    Log.d("TESTING", "item == " + item.fullname)
                }
            }
            filterResults.values = tempList
            filterResults.count = tempList.size
            return filterResults
        }

        override fun publishResults(sequence: CharSequence?, filterResults: FilterResults) {
            myOldList = filterResults.values as ArrayList<Data>
            notifyDataSetChanged()
            Log.d("TESTING", "results.values == " + filterResults.values)
        }
    }
}
