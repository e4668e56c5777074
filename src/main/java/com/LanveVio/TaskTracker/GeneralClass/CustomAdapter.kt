package com.LanveVio.TaskTracker.GeneralClass

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.Data
import com.squareup.picasso.Picasso

import lanvevio.TaskTracker.R

/**
 * Lists employees with a photo and a label, and narrows them by text. `shownList` starts as the
 * full `list`, and `filter` rebuilds it from `list` every time, so narrowing never loses entries.
 * Each label is the item's `toString()`, which is also the text that `filter` matches against.
 */
class CustomAdapter(private val context: Context, private val list: ArrayList<Data>, private val filePath: String) : BaseAdapter() {
    /**
     * This is the only list that the count, item and view methods read.
     */
    private var shownList: List<Data> = list

    override fun getCount(): Int = shownList.size

    override fun getItem(position: Int): Any = shownList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.layout_attendance_custom_adapter, parent, false)
        view.findViewById<AppCompatTextView>(R.id.emp_name_tv).text = shownList[position].toString()
        Picasso.with(context).load(filePath + "/" + shownList[position].photo).into(view.findViewById<AppCompatImageView>(R.id.emp_image))
        return view
    }

    fun filter(text: CharSequence) {
        // Matching ignores case on the trimmed text. Empty or whitespace-only text matches
        // everything, because every string contains "".
        shownList = list.filter { it.toString().contains(text.trim(), true) }
        notifyDataSetChanged()
    }
}
