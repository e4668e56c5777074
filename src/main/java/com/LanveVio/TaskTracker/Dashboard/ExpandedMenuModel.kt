/*
 * Holds one menu entry's id, label, drawable resource and premium flag.
 */
package com.LanveVio.TaskTracker.Dashboard

data class ExpandedMenuModel(
    var id: Int,
    var iconName: String,
    var iconImg: Int,
    var premium: Int
)
