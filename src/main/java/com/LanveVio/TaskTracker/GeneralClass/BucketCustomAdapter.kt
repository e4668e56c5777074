package com.LanveVio.TaskTracker.GeneralClass

import android.content.Context
import android.widget.ArrayAdapter

import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.Data

import lanvevio.TaskTracker.R

/**
 * A drop-down adapter for bucket items in the `drop_down_item2` layout. As with any plain
 * `ArrayAdapter`, each row shows the item's `toString()` in that layout's text view.
 */
class BucketCustomAdapter(context: Context, list: ArrayList<Data>) :
    ArrayAdapter<Data>(context, R.layout.drop_down_item2, list)
