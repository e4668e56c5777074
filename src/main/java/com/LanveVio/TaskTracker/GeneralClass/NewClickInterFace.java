/*
 * Single-method callback receiving an int and an ArrayList of AttendanceApproval Data.
 */
package com.LanveVio.TaskTracker.GeneralClass;

import com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.Data;

import java.util.ArrayList;

public interface NewClickInterFace {
    void newClickInterface(int i, ArrayList<Data> arrayList);
}
