/*
 * Backs an ExpandableListView with a two-level menu: each entry in mListDataHeader is a group, and
 * its children are found in mListDataChild using that header object as the key. The list view asks
 * for counts and items by position. getGroupView and getChildView reuse or inflate row layouts and
 * fill them with each model's drawable resource and name. Headers whose premium value is 1 are
 * tinted gold, and the drop icon shows only when a group has children.
 */
package com.LanveVio.TaskTracker.Dashboard

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView

import lanvevio.TaskTracker.R

class ExpandableListAdapter(
    private val mContext: Context,
    private val mListDataHeader: List<ExpandedMenuModel>,
    private val mListDataChild: HashMap<ExpandedMenuModel, List<ExpandedMenuModel>>,
    expandableListView: ExpandableListView,
) : BaseExpandableListAdapter() {
    var expandList: ExpandableListView

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // The child list is found by using the header itself as a map key, so lookup depends on
        // ExpandedMenuModel's data-class equality. A header with no map entry throws here, so the
        // child index must stay below getChildrenCount for that group.
        val expandedMenu: ExpandedMenuModel = mListDataChild[mListDataHeader[groupPosition]]!![childPosition]
        return expandedMenu
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child ids are just positions inside their group, and group ids are group positions. This
        // matches hasStableIds returning false: an id does not follow an item when the lists
        // change.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val childTitle = getChild(groupPosition, childPosition) as ExpandedMenuModel
        // A recycled row is reused as it is. Otherwise list_submenu is inflated with no parent, so
        // the layout's root params are not resolved against the list.
        val convertViewchild = convertView ?: (this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.list_submenu,
            null
        )
        val txtListChild = convertViewchild.findViewById(R.id.submenu) as TextView
        val imgicon = convertViewchild.findViewById(R.id.iconimage) as ImageView
        imgicon.setImageResource(childTitle.iconImg)
        txtListChild.text = childTitle.iconName
        return convertViewchild
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A header missing from the map counts as having zero children instead of throwing. For
        // example, a header with no entry returns 0 here, and getGroupView then hides its drop
        // icon.
        return if (mListDataChild[mListDataHeader[groupPosition]] == null) {
            0
        } else mListDataChild[mListDataHeader[groupPosition]]!!
            .size
    }

    override fun getGroup(groupPosition: Int): Any {
        return mListDataHeader[groupPosition]
    }

    override fun getGroupCount(): Int {
        Log.d("GROUPCOUNT",mListDataHeader.size.toString())
        return mListDataHeader.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val headerTitle = getGroup(groupPosition) as ExpandedMenuModel
        if (convertView == null) {
            val infalInflater =
                this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(R.layout.listheader, null)
        }
        val submenu = convertView!!.findViewById(R.id.submenu) as TextView
        val icon = convertView.findViewById(R.id.iconimage) as ImageView
        val dropicon = convertView.findViewById(R.id.drop_icon) as ImageView

        Log.e("Heyy", groupPosition.toString() + "" + headerTitle.iconName)
        // White is set first because a recycled row may still carry the gold tint from a premium
        // header.
        icon.setColorFilter(this.mContext.resources.getColor(R.color.white))
        submenu.setTextColor(this.mContext.resources.getColor(R.color.white))
        if (headerTitle.premium == 1) {
            submenu.setTextColor(Color.parseColor("#d2b524"))
            icon.setColorFilter(Color.parseColor("#d2b524"))
        }
        // This check runs after the premium tint, so an "ADD TASK" header (matched
        // case-insensitively) always gets an untinted icon. Its text still turns gold if it is
        // premium.
        if (headerTitle.iconName.equals("ADD TASK", ignoreCase = true)) {
            icon.setColorFilter(this.mContext.resources.getColor(R.color.transparent))
        }
        submenu.text = headerTitle.iconName

        if (getChildrenCount(groupPosition) == 0) {
            dropicon.visibility = View.GONE
        } else {
            dropicon.visibility = View.VISIBLE
        }
        icon.setImageResource(headerTitle.iconImg)
        return convertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    init {
        expandList = expandableListView
    }
}
