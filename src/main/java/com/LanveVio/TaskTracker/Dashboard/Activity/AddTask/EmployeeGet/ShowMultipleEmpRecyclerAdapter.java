/*
 * Shows a list of employees as rows holding a full name and a close icon. Each bind attaches an
 * AdapterClickListener with kind 0, which calls onCloseClick, and that forwards the row position
 * to the ClickInterface given at construction. The adapter reads the list it was handed directly,
 * so the owner's changes appear only after the adapter is notified.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.GeneralClass.ClickInterface;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import lanvevio.TaskTracker.R;

public final class ShowMultipleEmpRecyclerAdapter extends RecyclerView.Adapter {
    private final List<Data> empList;
    private final ClickInterface clickInterface;

    // The base adapter is raw, so forward to the typed overload.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((MyViewHolder) holder, position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_multiple_employee, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new MyViewHolder(view);
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Data empData = this.empList.get(position);
        String fname = empData.getFname();
        String lname = empData.getLname();
        // The names are joined with one space; a null lname gives the first name, a space and the
        // text null.
        holder.getEmpNameTv().setText(fname + " " + lname);
        // The listener keeps the position from this bind, so a tap on row 3 reports 3 until that
        // row is rebound; after removals, indices stay right only once the adapter is notified.
        holder.getCloseImg().setOnClickListener(new AdapterClickListener(this, position, 0));
    }

    @Override
    public int getItemCount() {
        return this.empList.size();
    }

    public ShowMultipleEmpRecyclerAdapter(List<Data> empList, ClickInterface clickInterface) {
        super();
        Intrinsics.checkNotNullParameter(empList, "empList");
        Intrinsics.checkNotNullParameter(clickInterface, "clickInterface");
        this.empList = empList;
        this.clickInterface = clickInterface;
    }

    public static void onCloseClick(ShowMultipleEmpRecyclerAdapter adapter, int position, View view) {
        onBindViewHolder$lambda$0(adapter, position, view);
    }

    private static final void onBindViewHolder$lambda$0(ShowMultipleEmpRecyclerAdapter this$0, int $position, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The tapped view is ignored; the callback gets the position and an empty string as its
        // second argument.
        this$0.clickInterface.clickInterface($position, "");
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView closeImg;
        private final AppCompatTextView empNameTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // findViewById returns null if the layout lacks these ids, which would surface only
            // when onBindViewHolder touches the views.
            this.closeImg = itemView.findViewById(R.id.close_img);
            this.empNameTv = itemView.findViewById(R.id.emp_name_tv);
        }

        public final AppCompatImageView getCloseImg() {
            return this.closeImg;
        }

        public final AppCompatTextView getEmpNameTv() {
            return this.empNameTv;
        }
    }
}
