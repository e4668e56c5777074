/*
 * Handles a long press on a remark row. It holds the remark data and its view holder, and by
 * handler id calls copyMeRemarkOnLongClick for id 0 or copyOtherRemarkOnLongClick for any other id
 * on RemarkRecyclerAdapter.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick;

import android.view.View;

public final class RemarkLongClickListener implements View.OnLongClickListener {
    public final int handlerId;
    public final com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.GetRemark.Data data;
    public final RemarkRecyclerAdapter.MyViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        int id = this.handlerId;
        RemarkRecyclerAdapter.MyViewHolder myViewHolder = this.holder;
        com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.GetRemark.Data data = this.data;
        switch (id) {
            case 0:
                return RemarkRecyclerAdapter.copyMeRemarkOnLongClick(data, myViewHolder, view);
            default:
                return RemarkRecyclerAdapter.copyOtherRemarkOnLongClick(data, myViewHolder, view);
        }
    }

    public RemarkLongClickListener(com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.GetRemark.Data data, RemarkRecyclerAdapter.MyViewHolder myViewHolder, int handlerId) {
        this.handlerId = handlerId;
        this.data = data;
        this.holder = myViewHolder;
    }
}
