/*
 * Callback with the same shape as NewClickInterFace, declared separately with a PunchOut-named
 * method.
 */
package com.LanveVio.TaskTracker.GeneralClass;

import com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.Data;

import java.util.ArrayList;

public interface NewClickInterFacePunchOut {
    void newClickInterfacePunchOut(int i, ArrayList<Data> arrayList);
}
