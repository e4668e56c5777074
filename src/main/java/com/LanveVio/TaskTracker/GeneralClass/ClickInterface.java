/*
 * Callback that passes a clicked item's numeric id and name to a listener.
 */
package com.LanveVio.TaskTracker.GeneralClass;

public interface ClickInterface {
    void clickInterface(int id, String name);
}
