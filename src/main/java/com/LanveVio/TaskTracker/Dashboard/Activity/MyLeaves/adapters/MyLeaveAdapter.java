/*
 * Binds a list of leave records to rows of the leave_item layout in a RecyclerView. The
 * constructor takes the list and a Context. onCreateViewHolder inflates a row through that
 * Context, and ViewHolder finds its views once. onBindViewHolder then copies one record's status,
 * reason, requester name, day count, decision text and three reformatted dates into those views.
 * getItemCount reports the list size, so whichever list was set here or through setLeaveList is
 * the one every bind reads.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.model.Data;
import com.google.android.material.button.MaterialButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import lanvevio.TaskTracker.R;

public final class MyLeaveAdapter extends RecyclerView.Adapter<MyLeaveAdapter.ViewHolder> {
    /**
     * onBindViewHolder indexes this list directly by adapter position, and getItemCount returns
     * its size.
     */
    private  ArrayList<Data> leaveList;
    /**
     * Used both to inflate rows and to resolve the status button colours.
     */
    private  Context context;
    public MyLeaveAdapter(Context context, ArrayList<Data> leaveList) {
        this.leaveList = leaveList;
        this.context = context;
    }
    @NonNull
    @Override
    public MyLeaveAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are built for it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.leave_item, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull MyLeaveAdapter.ViewHolder holder, int position) {
        Data data = leaveList.get(position);
        holder.status.setText(data.getLeavestatus());
        holder.reason.setText(data.getLeavereason());
        holder.requestTo.setText(data.getFullname());
        // The type string is matched by substring in this order, so the first marker found wins.
        // For example, days "2" with a type containing "FullDay" shows "2 (Full Day)". If none of
        // the three markers appears, the days view keeps whatever text it already had.
        if(data.getLeaveType().contains("SecondHalf")){
            holder.days.setText(data.getDays()+ " (Second Half)");
        }
        else if(data.getLeaveType().contains("FirstHalf")){
            holder.days.setText(data.getDays()+ " (First Half)");
        }
        else if(data.getLeaveType().contains("FullDay")){
            holder.days.setText(data.getDays()+ " (Full Day)");
        }
        // Status is compared by calling equals on the constant, so a null status falls to the last
        // branch rather than throwing. Every branch sets the visibility of both reject views and
        // the button colour, so a reused row never keeps the look of the record it showed before.
        if("Rejected".equals(data.getLeavestatus())){
            // For rejected leave, the decision text from getLeaveaction is shown as the rejection
            // reason.
            holder.rejectReason.setText(data.getLeaveaction());
            holder.rejectReason.setVisibility(View.VISIBLE);
            holder.rejectReasonT.setVisibility(View.VISIBLE);
            holder.status.setBackgroundColor(context.getResources().getColor(R.color.late_btn));
        } else if ("Approved".equals(data.getLeavestatus())) {
            holder.rejectReason.setVisibility(View.GONE);
            holder.rejectReasonT.setVisibility(View.GONE);
            holder.status.setBackgroundColor(context.getResources().getColor(R.color.green));
        }
        else{
            holder.rejectReason.setVisibility(View.GONE);
            holder.rejectReasonT.setVisibility(View.GONE);
            holder.status.setBackgroundColor(context.getResources().getColor(R.color.close_late_btn));
        }
        // From and to dates are expected as yyyy-MM-dd. The apply date must also carry a time, as
        // yyyy-MM-dd HH:mm:ss, or its parse fails.
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat formatdata = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.UK);
        SimpleDateFormat format2 = new SimpleDateFormat("MMM dd, yyyy", Locale.UK);
        SimpleDateFormat format3 = new SimpleDateFormat("MMM dd, yyyy", Locale.UK);
        // All three strings are built before any view is set, so one bad value stops all three
        // updates together.
        try {
            String str= formatter.format(format.parse(data.getFromdate()));
            String str2= format2.format(format.parse(data.getTodate()));
            String str3= format3.format(formatdata.parse(data.getApplydate()));
            holder.fromDate.setText(str);
            holder.toDate.setText(str2);
            holder.applyDate.setText(str3);
        } catch (ParseException | NullPointerException e) {
            // A malformed or missing date leaves the three date views as they are; the row keeps
            // its other fields.
        }
    }
    @Override
    public int getItemCount() {
        return leaveList.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row, so binding does no view searches.
         */
        private AppCompatTextView fromDate,toDate,reason,requestTo,days,applyDate,actionTv,rejectReasonT,rejectReason;
        private MaterialButton status;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            fromDate=itemView.findViewById(R.id.from_date);
            toDate=itemView.findViewById(R.id.to_date);
            status=itemView.findViewById(R.id.status);
            reason=itemView.findViewById(R.id.reason);
            requestTo=itemView.findViewById(R.id.request_to);
            days=itemView.findViewById(R.id.days);
            applyDate=itemView.findViewById(R.id.apply_date);
            rejectReason=itemView.findViewById(R.id.reject_reason);
            rejectReasonT=itemView.findViewById(R.id.reject_reason_tv);
            actionTv =itemView.findViewById(R.id.assigned_const);
        }
        
        public final AppCompatTextView getActionTv() {
            return this.actionTv;
        }
        
        public final void setActionTv(AppCompatTextView actionTv) {
            this.actionTv = actionTv;
        }
        
        public final AppCompatTextView getApplyDate() {
            return this.applyDate;
        }
        
        public final void setApplyDate(AppCompatTextView applyDate) {
            this.applyDate = applyDate;
        }
        
        public final AppCompatTextView getDays() {
            return this.days;
        }
        
        public final void setDays(AppCompatTextView days) {
            this.days = days;
        }
        
        public final AppCompatTextView getFromDate() {
            return this.fromDate;
        }
        
        public final void setFromDate(AppCompatTextView fromDate) {
            this.fromDate = fromDate;
        }
        
        public final AppCompatTextView getReason() {
            return this.reason;
        }
        
        public final void setReason(AppCompatTextView reason) {
            this.reason = reason;
        }
        
        public final AppCompatTextView getRejectReason() {
            return this.rejectReason;
        }
        
        public final void setRejectReason(AppCompatTextView rejectReason) {
            this.rejectReason = rejectReason;
        }
        
        public final AppCompatTextView getRejectReasonT() {
            return this.rejectReasonT;
        }
        
        public final void setRejectReasonT(AppCompatTextView rejectReasonT) {
            this.rejectReasonT = rejectReasonT;
        }
        
        public final AppCompatTextView getRequestTo() {
            return this.requestTo;
        }
        
        public final void setRequestTo(AppCompatTextView requestTo) {
            this.requestTo = requestTo;
        }
        
        public final MaterialButton getStatus() {
            return this.status;
        }
        
        public final void setStatus(MaterialButton status) {
            this.status = status;
        }
        
        public final AppCompatTextView getToDate() {
            return this.toDate;
        }
        
        public final void setToDate(AppCompatTextView toDate) {
            this.toDate = toDate;
        }
    }
    
    /**
     * Returns the same list object the adapter reads, not a copy, so edits made through it change
     * what later binds show.
     */
    public final ArrayList<Data> getLeaveList() {
        return this.leaveList;
    }

    /**
     * Swaps the list read by getItemCount and onBindViewHolder; this method posts no change
     * notification itself.
     */
    public final void setLeaveList( ArrayList<Data> leaveList) {
        this.leaveList = leaveList;
    }
    
    public final Context getContext() {
        return this.context;
    }

    /**
     * Replaces the Context used for later inflation and colour lookups.
     */
    public final void setContext( Context context) {
        this.context = context;
    }
}
