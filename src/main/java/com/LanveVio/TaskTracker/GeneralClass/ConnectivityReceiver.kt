package com.LanveVio.TaskTracker.GeneralClass

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Passes every connectivity broadcast on to a single listener, reporting the result of
 * `isConnected` for the receiving context. The listener lives in the companion, so all receiver
 * instances share it and setting a new one replaces the old.
 */
class ConnectivityReceiver : BroadcastReceiver() {
    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // The intent's contents are not read. When no listener is set, the broadcast is dropped.
        listener?.onNetworkConnectionChanged(isConnected(context))
    }

    companion object {
        private var listener: ConnectivityReceiverListener? = null

        fun setConnectivityReceiverListener(listener: ConnectivityReceiverListener?) {
            Companion.listener = listener
        }
    }
}
