/*
 * Shows or hides a blocking progress dialog on a dialog the caller supplies.
 */
package com.LanveVio.TaskTracker.GeneralClass

import android.app.Dialog
import android.widget.ProgressBar

object AppUtils {
    @JvmStatic
    fun showDialog(dialog: Dialog, hide: Boolean) {
        // Passing true only dismisses the dialog. The caller keeps the same `Dialog` and calls
        // again with true to close what a false call opened.
        if (hide) {
            dialog.dismiss()
        } else {
            dialog.setContentView(ProgressBar(dialog.context))
            // The dialog is not cancelable, so the back key cannot close the spinner while work is
            // running.
            dialog.setCancelable(false)
            dialog.show()
        }
    }
}
