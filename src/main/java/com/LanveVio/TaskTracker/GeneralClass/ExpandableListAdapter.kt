/*
 * Feeds an expandable list with string headers and string children. The children are looked up in
 * the map by the header text. Views are reused when a convert view is given, and ids are plain
 * positions, with `hasStableIds` false.
 */
package com.LanveVio.TaskTracker.GeneralClass

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import lanvevio.TaskTracker.R

class ExpandableListAdapter(
    private val context: Context,
    private val listDataHeader: ArrayList<String>,
    private val listDataChild: HashMap<String, List<String>>
) : BaseExpandableListAdapter() {
    override fun getGroupCount(): Int = listDataHeader.size

    /**
     * A header with no entry in the map has zero children. This means `getChild` is never asked
     * for its rows.
     */
    override fun getChildrenCount(groupPosition: Int): Int = listDataChild[listDataHeader[groupPosition]]?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = listDataHeader[groupPosition]

    /**
     * The `!!` is reached only for positions below `getChildrenCount`. Such a position means the
     * key exists. Two equal headers share one child list.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any = listDataChild[listDataHeader[groupPosition]]!![childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.list_group, parent, false)
        // The cast holds because `getGroup` returns an element of the header list, which is typed
        // as strings.
        view.findViewById<TextView>(R.id.lblListHeader).text = getGroup(groupPosition) as String
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.list_item, parent, false)
        view.findViewById<TextView>(R.id.lblListItem).text = getChild(groupPosition, childPosition) as String
        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
}
