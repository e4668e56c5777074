package com.LanveVio.TaskTracker.GeneralClass

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.LanveVio.TaskTracker.Dashboard.MyAttendance.Data
import com.squareup.picasso.Picasso

import lanvevio.TaskTracker.R

/**
 * Lists attendance records, each as a name and a photo loaded with Picasso, and filters them by
 * name. The `ArrayAdapter` is given a copy of `list`, so filtering can clear and refill what is
 * shown while `list` itself stays whole. Every filter therefore starts from the full set again.
 */
class AttendanceCustomAdapter(context: Context, private val list: ArrayList<Data>, private val imagePath: String) :
    ArrayAdapter<Data>(context, R.layout.layout_attendance_custom_adapter, ArrayList(list)) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.layout_attendance_custom_adapter, parent, false)
        view.findViewById<AppCompatTextView>(R.id.emp_name_tv).text = getItem(position)?.fullname
        // The image address joins the path and the photo with a slash. For example, a path of
        // "files" and a photo of "a.jpg" give "files/a.jpg".
        Picasso.with(context).load(imagePath + "/" + getItem(position)?.photo).into(view.findViewById<AppCompatImageView>(R.id.emp_image))
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults = FilterResults().apply {
            // This runs on the filter's background thread. The match ignores case on the trimmed
            // text, and null or empty text keeps every record, since every name contains "".
            values = list.filter { it.fullname.contains(constraint?.trim() ?: "", true) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // `clear` and `addAll` work on the adapter's copy only, and each of them triggers a
            // redraw.
            clear()
            addAll(results?.values as List<Data>)
        }
    }
}
