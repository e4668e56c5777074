/*
 * Binds a GetRemarkResponse's data list into a RecyclerView as a chat-style thread. Every row
 * inflates one layout holding two cards. onBindViewHolder shows the second card for remarks whose
 * userid matches the stored user id, and the first card, with the author's name, for everyone
 * else. Times are reformatted from the server pattern into a readable one. A long press on either
 * card copies that remark's comment to the clipboard through the companion helpers and shows a
 * toast.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.GetRemark.Data
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.GetRemark.GetRemarkResponse
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import java.text.SimpleDateFormat
import java.util.Locale
import lanvevio.TaskTracker.R

class RemarkRecyclerAdapter(private val remarkList: GetRemarkResponse) : RecyclerView.Adapter<RemarkRecyclerAdapter.MyViewHolder>() {
    /**
     * Captured in onCreateViewHolder; binding always follows the creation of a holder, so it is
     * set before onBindViewHolder reads it.
     */
    private lateinit var context: Context

    /**
     * Caches the views of both cards; each row holds both layouts, and binding toggles which one
     * is visible.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardOne: RelativeLayout = itemView.findViewById(R.id.card_1)
        val cardTwo: RelativeLayout = itemView.findViewById(R.id.card_2)
        val remarkTvOther: AppCompatTextView = itemView.findViewById(R.id.remark_tv)
        val remarkTvMe: AppCompatTextView = itemView.findViewById(R.id.remark_tv_me)
        val byTvMe: AppCompatTextView = itemView.findViewById(R.id.by_tv_me)
        val byTvOther: AppCompatTextView = itemView.findViewById(R.id.by_tv)
        val dateTimeTvMe: AppCompatTextView = itemView.findViewById(R.id.date_time_tv_me)
        val dateTimeTvOther: AppCompatTextView = itemView.findViewById(R.id.date_time_tv)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_remark_other, parent, false)
        context = parent.context
        return MyViewHolder(view)
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // position runs from 0 until getItemCount, so it indexes data directly.
        val data = remarkList.data[position]
        // A commented_date not matching this pattern makes parse throw ParseException, which
        // nothing here catches.
        val sdfIn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Own remarks are shown in the second card, everyone else's in the first
        if (data.userid == MyPreference.getUserId(context).toString()) {
            // Example: an input time of 13:05:00 is printed as 01:05 followed by the afternoon
            // marker, after the abbreviated month, day and year.
            val sdfOut = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.UK)
            val inputDate = sdfIn.parse(data.commented_date)
            val outputDate = sdfOut.format(inputDate)
            // Both cards' visibility is set in each branch because holders are recycled; a row
            // last used for another author would otherwise keep showing the wrong card.
            holder.cardOne.visibility = View.GONE
            holder.cardTwo.visibility = View.VISIBLE
            holder.remarkTvMe.text = data.comment
            // Own remarks carry no author line.
            holder.byTvMe.visibility = View.GONE
            holder.dateTimeTvMe.text = outputDate
        }
        else {
            val sdfOut = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.UK)
            val inputDate = sdfIn.parse(data.commented_date)
            val outputDate = sdfOut.format(inputDate)
            holder.remarkTvOther.text = data.comment
            holder.cardTwo.visibility = View.GONE
            holder.cardOne.visibility = View.VISIBLE
            holder.byTvOther.text = data.username
            // The other author's name appears twice, in byTvOther and as a prefix to the time.
            holder.dateTimeTvOther.text = "${data.username}, $outputDate"
        }
        // Listeners are reset on every bind so a recycled card copies the current row's remark;
        // both handlers copy data.comment.
        holder.cardOne.setOnLongClickListener { v -> copyMeRemarkOnLongClick(data, holder, v) }
        holder.cardTwo.setOnLongClickListener { v -> copyOtherRemarkOnLongClick(data, holder, v) }
    }
    override fun getItemCount(): Int {
        // The row count follows data exactly; an empty list shows no rows.
        return remarkList.data.size
    }
    companion object {
        @JvmStatic
        fun copyOtherRemarkOnLongClick(data: Data, holder: MyViewHolder, v: View): Boolean {
            val textToCopy = data.comment
            val clipboard =
                holder.remarkTvOther.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", textToCopy)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(holder.remarkTvOther.context,
                "Text copied to clipboard",
                Toast.LENGTH_SHORT).show()
            // Returning true consumes the long press, so no click follows it.
            return true
        }
        @JvmStatic
        fun copyMeRemarkOnLongClick(data: Data, holder: MyViewHolder, v: View): Boolean {
            val textToCopy = data.comment
            val clipboard =
                holder.remarkTvMe.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", textToCopy)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(holder.remarkTvMe.context,
                "Text copied to clipboard",
                Toast.LENGTH_SHORT).show()
            return true
        }
    }
}
