/*
 * Callback taking an int, a boolean and a string, the same shape as RecyclerClickInterface.
 */
package com.LanveVio.TaskTracker.GeneralClass;

public interface TagClickInterface {
    void tagClickInterface(int i, boolean z, String str);
}
