/*
 * Callback receiving a count, a boolean flag and a string.
 */
package com.LanveVio.TaskTracker.GeneralClass;

public interface RecyclerClickInterface {
    void recyclerClickInterface(int count, boolean flag, String string);
}
