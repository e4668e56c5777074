/*
 * A fragment that only inflates the search layout. It passes `attachToRoot` false because the
 * fragment manager adds the view to `container`.
 */
package com.LanveVio.TaskTracker.Dashboard.Search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import lanvevio.TaskTracker.R

class SearchFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }
}
