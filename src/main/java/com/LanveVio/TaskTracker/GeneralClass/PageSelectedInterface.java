/*
 * Callback notified with the position of a selected page.
 */
package com.LanveVio.TaskTracker.GeneralClass;

public interface PageSelectedInterface {
    void onPageSelected(int position);
}
