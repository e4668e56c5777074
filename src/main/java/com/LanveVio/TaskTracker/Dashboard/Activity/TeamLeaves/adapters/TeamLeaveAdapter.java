/*
 * Binds a list of team leave records to rows of the team_leave_item layout. onCreateViewHolder
 * inflates a row, and ViewHolder looks up its eleven views once. onBindViewHolder then fills those
 * views from the Data at that position: it adds a half-day or full-day label to the day count,
 * shows or hides the reject reason and colours the status button by leave status, and reformats
 * the from, to and apply dates. Tapping a row hands its Data to the Clicked callback given at
 * construction. The list and context can be swapped through setters, which trigger no refresh of
 * their own.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.model.Data;
import com.google.android.material.button.MaterialButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import lanvevio.TaskTracker.R;

public final class TeamLeaveAdapter extends RecyclerView.Adapter<TeamLeaveAdapter.ViewHolder> {
    /**
     * Receives the Data of a tapped row; it is set once in the constructor and has no setter.
     */
    private Clicked clicked;
    /**
     * Used both to inflate rows and to resolve the status button colours.
     */
    private Context context;
    /**
     * Held by reference, so changes the caller makes to this list show up in getItemCount and
     * binding.
     */
    private ArrayList<Data> leaveList;

    public interface Clicked {
        void onItemClicked(Data leave);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView actionTv;
        private AppCompatTextView applyDate;
        private AppCompatTextView days;
        private AppCompatTextView fromDate;
        private AppCompatTextView name;
        private AppCompatTextView reason;
        private AppCompatTextView rejectReason;
        private AppCompatTextView rejectReasonT;
        private AppCompatTextView requestTo;
        private MaterialButton status;
        private AppCompatTextView toDate;

        /**
         * Each lookup is checked at once, so a layout missing any of these ids fails here instead
         * of at bind time. The cast also fails if a view has a different type.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            View fromDateView = itemView.findViewById(R.id.from_date);
            Intrinsics.checkNotNullExpressionValue(fromDateView, "itemView.findViewById(R.id.from_date)");
            this.fromDate = (AppCompatTextView) fromDateView;
            View toDateView = itemView.findViewById(R.id.to_date);
            Intrinsics.checkNotNullExpressionValue(toDateView, "itemView.findViewById(R.id.to_date)");
            this.toDate = (AppCompatTextView) toDateView;
            View statusView = itemView.findViewById(R.id.status);
            Intrinsics.checkNotNullExpressionValue(statusView, "itemView.findViewById(R.id.status)");
            this.status = (MaterialButton) statusView;
            View reasonView = itemView.findViewById(R.id.reason);
            Intrinsics.checkNotNullExpressionValue(reasonView, "itemView.findViewById(R.id.reason)");
            this.reason = (AppCompatTextView) reasonView;
            View nameView = itemView.findViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.name)");
            this.name = (AppCompatTextView) nameView;
            View rejectReasonView = itemView.findViewById(R.id.reject_reason);
            Intrinsics.checkNotNullExpressionValue(rejectReasonView, "itemView.findViewById(R.id.reject_reason)");
            this.rejectReason = (AppCompatTextView) rejectReasonView;
            View rejectReasonTView = itemView.findViewById(R.id.reject_reason_tv);
            Intrinsics.checkNotNullExpressionValue(rejectReasonTView, "itemView.findViewById(R.id.reject_reason_tv)");
            this.rejectReasonT = (AppCompatTextView) rejectReasonTView;
            View requestToView = itemView.findViewById(R.id.request_to);
            Intrinsics.checkNotNullExpressionValue(requestToView, "itemView.findViewById(R.id.request_to)");
            this.requestTo = (AppCompatTextView) requestToView;
            View daysView = itemView.findViewById(R.id.days);
            Intrinsics.checkNotNullExpressionValue(daysView, "itemView.findViewById(R.id.days)");
            this.days = (AppCompatTextView) daysView;
            View applyDateView = itemView.findViewById(R.id.apply_date);
            Intrinsics.checkNotNullExpressionValue(applyDateView, "itemView.findViewById(R.id.apply_date)");
            this.applyDate = (AppCompatTextView) applyDateView;
            // actionTv is bound to the view with id assigned_const.
            View actionTvView = itemView.findViewById(R.id.assigned_const);
            Intrinsics.checkNotNullExpressionValue(actionTvView, "itemView.findViewById(R.id.assigned_const)");
            this.actionTv = (AppCompatTextView) actionTvView;
        }

        public final AppCompatTextView getActionTv() {
            return this.actionTv;
        }

        public final AppCompatTextView getApplyDate() {
            return this.applyDate;
        }

        public final AppCompatTextView getDays() {
            return this.days;
        }

        public final AppCompatTextView getFromDate() {
            return this.fromDate;
        }

        public final AppCompatTextView getName() {
            return this.name;
        }

        public final AppCompatTextView getReason() {
            return this.reason;
        }

        public final AppCompatTextView getRejectReason() {
            return this.rejectReason;
        }

        public final AppCompatTextView getRejectReasonT() {
            return this.rejectReasonT;
        }

        public final AppCompatTextView getRequestTo() {
            return this.requestTo;
        }

        public final MaterialButton getStatus() {
            return this.status;
        }

        public final AppCompatTextView getToDate() {
            return this.toDate;
        }

        /**
         * Each setter rejects null immediately through the Kotlin parameter check.
         */
        public final void setActionTv(AppCompatTextView appCompatTextView) {
            Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
            this.actionTv = appCompatTextView;
        }

        public final void setApplyDate(AppCompatTextView appCompatTextView) {
            Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
            this.applyDate = appCompatTextView;
        }

        public final void setDays(AppCompatTextView appCompatTextView) {
            Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
            this.days = appCompatTextView;
        }

        public final void setFromDate(AppCompatTextView appCompatTextView) {
            Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
            this.fromDate = appCompatTextView;
        }

        public final void setName(AppCompatTextView appCompatTextView) {
            Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
            this.name = appCompatTextView;
        }

        public final void setReason(AppCompatTextView appCompatTextView) {
            Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
            this.reason = appCompatTextView;
        }

        public final void setRejectReason(AppCompatTextView appCompatTextView) {
            Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
            this.rejectReason = appCompatTextView;
        }

        public final void setRejectReasonT(AppCompatTextView appCompatTextView) {
            Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
            this.rejectReasonT = appCompatTextView;
        }

        public final void setRequestTo(AppCompatTextView appCompatTextView) {
            Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
            this.requestTo = appCompatTextView;
        }

        public final void setStatus(MaterialButton materialButton) {
            Intrinsics.checkNotNullParameter(materialButton, "<set-?>");
            this.status = materialButton;
        }

        public final void setToDate(AppCompatTextView appCompatTextView) {
            Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
            this.toDate = appCompatTextView;
        }
    }

    /**
     * All three arguments are checked for null before being stored.
     */
    public TeamLeaveAdapter(Clicked clicked, Context context2, ArrayList<Data> leaveList2) {
        Intrinsics.checkNotNullParameter(clicked, "clicked");
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(leaveList2, "leaveList");
        this.clicked = clicked;
        this.context = context2;
        this.leaveList = leaveList2;
    }

    /**
     * Runs on a row tap and forwards the Data captured when the row was bound.
     */
    public static final void onBindViewHolder$lambda$0(TeamLeaveAdapter this$0, Data leave, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(leave, "$leave");
        this$0.clicked.onItemClicked(leave);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.leaveList.size();
    }

    public final ArrayList<Data> getLeaveList() {
        return this.leaveList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position comes from RecyclerView and stays below getItemCount, so the get does not
        // go out of range while the list is unchanged.
        Data data = this.leaveList.get(position);
        Intrinsics.checkNotNullExpressionValue(data, "leaveList[position]");
        Data leave = data;
        holder.getStatus().setText(leave.getLeavestatus());
        holder.getReason().setText(leave.getLeavereason());
        holder.getRequestTo().setText(leave.getActionedByName());
        // The match is exact and case-sensitive, and a null leave type simply matches nothing. For
        // example, days 2 with type FirstHalf shows "2 (First Half)". Any other type leaves the
        // days view unchanged.
        if (StringsKt.equals(leave.getLeaveType(), "SecondHalf", false)) {
            AppCompatTextView days = holder.getDays();
            days.setText(leave.getDays() + " (Second Half)");
        } else if (StringsKt.equals(leave.getLeaveType(), "FirstHalf", false)) {
            AppCompatTextView days2 = holder.getDays();
            days2.setText(leave.getDays() + " (First Half)");
        } else if (StringsKt.equals(leave.getLeaveType(), "FullDay", false)) {
            AppCompatTextView days3 = holder.getDays();
            days3.setText(leave.getDays() + " (Full Day)");
        }
        // The raw apply date is shown first. It is replaced by the formatted one below only if
        // every date parses.
        holder.getApplyDate().setText(leave.getApplydate());
        holder.getName().setText(leave.getFullname());
        // A new listener is set on each bind, so a reused row never reports the Data of its
        // earlier position.
        holder.itemView.setOnClickListener(view -> onBindViewHolder$lambda$0(this, leave, view));
        String leavestatus = leave.getLeavestatus();
        // Every branch sets the visibility of both reject views and the status colour. Without
        // that, a reused row could still show the reject reason or colour of a rejected record. A
        // null or unknown status takes the last branch.
        if (Intrinsics.areEqual(leavestatus, "Rejected")) {
            // For rejected leaves, the text from getLeaveaction is shown as the reject reason.
            holder.getRejectReason().setText(leave.getLeaveaction());
            holder.getRejectReason().setVisibility(View.VISIBLE);
            holder.getRejectReasonT().setVisibility(View.VISIBLE);
            holder.getStatus().setBackgroundColor(this.context.getResources().getColor(R.color.late_btn));
        } else if (Intrinsics.areEqual(leavestatus, "Approved")) {
            holder.getRejectReason().setVisibility(View.GONE);
            holder.getRejectReasonT().setVisibility(View.GONE);
            holder.getStatus().setBackgroundColor(this.context.getResources().getColor(R.color.green));
        } else {
            holder.getRejectReason().setVisibility(View.GONE);
            holder.getRejectReasonT().setVisibility(View.GONE);
            holder.getStatus().setBackgroundColor(this.context.getResources().getColor(R.color.close_late_btn));
        }
        // The two parse formats use the default locale. The output format uses UK month names, so
        // a from date in yyyy-MM-dd form comes out as a three-letter month, a two-digit day, a
        // comma and a four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfs = new SimpleDateFormat("MMM dd, yyyy", Locale.UK);
        String fromdate;
        String todate;
        String applydate;
        // A malformed or missing date ends the bind early, so none of the three date views
        // is updated for that row.
        try {
            // A null date makes parse throw NullPointerException, which the catch below handles.
            fromdate = sdfs.format(sdf.parse(leave.getFromdate()));
            todate = sdfs.format(sdf.parse(leave.getTodate()));
            // The apply date must include the time part. A date-only value throws ParseException
            // here, which also drops the already-parsed from and to dates.
            applydate = sdfs.format(sdf2.parse(leave.getApplydate()));
        } catch (ParseException | NullPointerException e) {
            // The row keeps its other fields and skips the dates
            return;
        }
        // These views are reached only once all three dates have parsed.
        holder.getFromDate().setText(fromdate);
        holder.getToDate().setText(todate);
        holder.getApplyDate().setText(applydate);
    }

    /**
     * The row is inflated with the adapter's context and not attached to parent, because
     * RecyclerView adds it itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.team_leave_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

    /**
     * Later binds use the new context for inflation and colours.
     */
    public final void setContext(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "<set-?>");
        this.context = context2;
    }

    /**
     * No notify call is made, so the caller must refresh the RecyclerView before the new list is
     * shown.
     */
    public final void setLeaveList(ArrayList<Data> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.leaveList = arrayList;
    }
}
