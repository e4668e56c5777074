/*
 * Lists each Data fullname and filters it by name in the same way as
 * AttendanceApprovalRecyclerAdapter, but reports taps through NewClickInterFacePunchOut. The full
 * approvalDataList stays fixed while myOldList holds what is shown, and the filter swaps myOldList
 * and redraws.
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
import com.LanveVio.TaskTracker.GeneralClass.NewClickInterFacePunchOut
import lanvevio.TaskTracker.R
import java.util.Locale

class AttendanceApprovalRecyclerAdapterPunchOut (val context: Context, val approvalDataList : ArrayList<Data>, val newClickInterFacePunchOut : NewClickInterFacePunchOut):

    RecyclerView.Adapter<AttendanceApprovalRecyclerAdapterPunchOut.MyViewHolder>(), Filterable {
    /**
     * Shares the approvalDataList object until the first published filter result.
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
            // Sends the bound position together with the list currently shown, so the receiver can
            // index the tapped entry even after filtering.
            newClickInterFacePunchOut.newClickInterfacePunchOut(position, myOldList)
        }
    }

    override fun getItemCount(): Int {
        return myOldList.size
    }

    override fun getFilter(): Filter {
        return approvalFilterPunchOut
    }

    var approvalFilterPunchOut: Filter = object : Filter() {
        // Under Filter's contract this runs off the main thread, and only publishResults touches
        // the adapter's state.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            val tempList: MutableList<Data> = ArrayList()
            tempList.clear()
            // Each query starts again from the complete list, so clearing the query brings back
            // every entry as a new list.
            for (item in approvalDataList) {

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
            // The cast holds because performFiltering always stores an ArrayList, and every row is
            // rebound because no per-item change is computed.
            myOldList = filterResults.values as ArrayList<Data>
            notifyDataSetChanged()
            Log.d("TESTING", "results.values == " + filterResults.values)
        }
    }
}
