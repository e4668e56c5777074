/*
 * A fragment that only inflates the notification layout. It passes `attachToRoot` false because
 * the fragment manager attaches the returned view to `container`.
 */
package com.LanveVio.TaskTracker.Dashboard.Notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import lanvevio.TaskTracker.R

class NotificationFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification, container, false)
    }
}
