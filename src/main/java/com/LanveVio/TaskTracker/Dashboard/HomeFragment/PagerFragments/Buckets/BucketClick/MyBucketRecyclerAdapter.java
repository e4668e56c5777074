/*
 * Shows a list of task records as rows of the layout_my_task layout and turns taps on a row, its
 * check icon or its chat icon into calls on a ClickInterface. onCreateViewHolder inflates a row,
 * and MyViewHolder finds its views once. onBindViewHolder then formats the item's dates, maps its
 * priority and status codes to labels and colors, picks the chat icon and attaches a
 * MyBucketRecyclerAdapterClickListener to each tappable view. That listener calls the static
 * onRowClick, onCheckBoxClick or onChatClick forwarders, which report the bound position with a
 * tag naming what was tapped.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.GeneralClass.ClickInterface;
import com.LanveVio.TaskTracker.GeneralClass.MyPreference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;


import lanvevio.TaskTracker.R;

public final class MyBucketRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied; getItemCount and every bind read it directly, and getList
     * hands out this same list.
     */
    private final List<Data> dataList;
    /**
     * Receives every tap as a position plus a tag: empty for the row, check_box or chat.
     */
    private final ClickInterface clickInterface;
    /**
     * Used only to look up label strings for priority and status.
     */
    private final Context context;

    public MyBucketRecyclerAdapter(List<Data> dataList, ClickInterface clickInterface, Context context) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Intrinsics.checkNotNullParameter(clickInterface, "clickInterface");
        Intrinsics.checkNotNullParameter(context, "context");
        this.dataList = dataList;
        this.clickInterface = clickInterface;
        this.context = context;
    }

    /**
     * Caches the row's views, found by id once at creation, so binding doesn't search the
     * hierarchy again.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView chatIcon;
        private final AppCompatImageView checkBoxIcon;
        private final AppCompatTextView assignedTv;
        private final AppCompatTextView descriptionTv;
        private final AppCompatTextView bucketNameTv;
        private final AppCompatTextView dueDateTv;
        private final AppCompatTextView assignDateTv;
        private final AppCompatButton priorityButton;
        private final AppCompatTextView assignedToTv;
        private final AppCompatButton taskStatusButton;
        private final ConstraintLayout myTaskConstraintLayout;

        public MyViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.chatIcon = view.findViewById(R.id.chat_icon);
            this.checkBoxIcon = view.findViewById(R.id.check_icon);
            this.assignedTv = view.findViewById(R.id.request_to);
            this.descriptionTv = view.findViewById(R.id.reason_tv);
            this.bucketNameTv = view.findViewById(R.id.apply_date);
            this.dueDateTv = view.findViewById(R.id.to_date);
            this.assignDateTv = view.findViewById(R.id.from_date);
            this.priorityButton = view.findViewById(R.id.priority_button);
            this.assignedToTv = view.findViewById(R.id.days);
            this.taskStatusButton = view.findViewById(R.id.status);
            this.myTaskConstraintLayout = view.findViewById(R.id.constraint_layout_my_task);
        }

        public final AppCompatTextView getAssignDateTv() {
            return this.assignDateTv;
        }

        public final AppCompatTextView getAssignedToTv() {
            return this.assignedToTv;
        }

        public final AppCompatTextView getAssignedTv() {
            return this.assignedTv;
        }

        public final AppCompatTextView getBucketNameTv() {
            return this.bucketNameTv;
        }

        public final AppCompatImageView getChatIcon() {
            return this.chatIcon;
        }

        public final AppCompatImageView getCheckBoxIcon() {
            return this.checkBoxIcon;
        }

        public final AppCompatTextView getDescriptionTv() {
            return this.descriptionTv;
        }

        public final AppCompatTextView getDueDateTv() {
            return this.dueDateTv;
        }

        public final ConstraintLayout getMyTaskConstraintLayout() {
            return this.myTaskConstraintLayout;
        }

        public final AppCompatButton getPriorityButton() {
            return this.priorityButton;
        }

        public final AppCompatButton getTaskStatusButton() {
            return this.taskStatusButton;
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_my_task, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only MyViewHolder instances.
        onBindViewHolder((MyViewHolder) holder, position);
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // position must lie within the list, or get throws IndexOutOfBoundsException.
            Data item = this.dataList.get(position);

            // These parsers use the default locale, which suffices for all-numeric patterns; the
            // output formats below fix Locale.UK for month names.
            SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat inputDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // Keeps the first ten characters, the yyyy-MM-dd part, so the assign date drops any
            // time; a shorter string throws StringIndexOutOfBoundsException.
            String taskCreatedDate = item.getTask_created_date().substring(0, 10);

            String finalDueDate = "";
            // A due time of 23:59:59 is shown as a date only; any other time keeps hours and
            // minutes, e.g. 14:30:00 becomes 02:30 PM. That branch needs the full yyyy-MM-dd
            // HH:mm:ss form, or parse throws ParseException.
            if (StringsKt.contains(item.getDuedatecopy(), "23:59:59", false)) {
                String onlyDate = item.getDuedatecopy().substring(0, 10);
                finalDueDate = new SimpleDateFormat("MMM dd, yyyy", Locale.UK).format(inputDate.parse(onlyDate));
            } else {
                finalDueDate = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.UK).format(inputDateTime.parse(item.getDuedatecopy()));
            }

            String taskAssignDate = new SimpleDateFormat("MMM dd, yyyy", Locale.UK).format(inputDate.parse(taskCreatedDate));

            Log.d("TESTING", " created task = " + item.getTask_created_date() + " == " + taskAssignDate);
            Log.d("TESTING", " duedate task = " + item.getDuedatecopy() + " == " + finalDueDate);
            Log.d("TESTING", " taskCreatedDate substring = " + taskCreatedDate);
            String final_time = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.UK).format(inputDateTime.parse(item.getTask_created_date()));
            holder.getAssignDateTv().setText(taskAssignDate);

            // A lowercase marker from the UK format is uppercased here; an uppercase one matches
            // neither case-sensitive check and stays. Only the due date gets this step.
            if (StringsKt.contains(finalDueDate, "am", false)) {
                finalDueDate = StringsKt.replace(finalDueDate, "am", "AM", false);
            } else if (StringsKt.contains(finalDueDate, "pm", false)) {
                finalDueDate = StringsKt.replace(finalDueDate, "pm", "PM", false);
            }
            holder.getDueDateTv().setText(finalDueDate);
            holder.getBucketNameTv().setText(item.getProject_name());
            holder.getDescriptionTv().setText(item.getDescription());

            // Codes 1, 2 and 3 map to low, medium and high, each with its own color. Any other
            // value sets nothing, so a recycled row keeps the previous item's label and color;
            // null throws NullPointerException.
            if (item.getPriority().equals("1")) {
                holder.getPriorityButton().setText(this.context.getResources().getString(R.string.low));
                holder.getPriorityButton().setBackgroundColor(Color.parseColor("#9BD1AD"));
            } else if (item.getPriority().equals("2")) {
                holder.getPriorityButton().setText(this.context.getResources().getString(R.string.medium));
                holder.getPriorityButton().setBackgroundColor(Color.parseColor("#e2c394"));
            } else if (item.getPriority().equals("3")) {
                holder.getPriorityButton().setText(this.context.getResources().getString(R.string.high));
                holder.getPriorityButton().setBackgroundColor(Color.parseColor("#fc558d"));
            }
            holder.getAssignedTv().setText(item.getTask_creater());
            // Status 1 shows closed with logo_small in the check icon; every other value shows
            // open with check_icon.
            if (item.getTask_status().equals("1")) {
                holder.getTaskStatusButton().setText(this.context.getResources().getString(R.string.closed));
                holder.getCheckBoxIcon().setImageResource(R.drawable.logo_small);
            } else {
                holder.getTaskStatusButton().setText(this.context.getResources().getString(R.string.open));
                holder.getCheckBoxIcon().setImageResource(R.drawable.check_icon);
            }
            // The health color must be a form Color.parseColor accepts, such as #RRGGBB, or it
            // throws IllegalArgumentException.
            holder.getTaskStatusButton().setBackgroundColor(Color.parseColor(item.getTaskhealth_color().toString()));
            holder.getAssignedToTv().setText(item.getUsername());

            // When either remark field is null the plain chat icon is shown.
            if (item.getRemark_status() != null && item.getRemarkcreatedby() != null) {
                // Blue appears only for remark status 0 when remarkcreatedby differs from the user
                // id stored in MyPreference; any other combination gets the plain icon.
                if (item.getRemark_status().equals("0") && !item.getRemarkcreatedby().equals(MyPreference.Companion.getUserId(this.context))) {
                    holder.getChatIcon().setImageResource(R.drawable.msg_blue);
                } else {
                    holder.getChatIcon().setImageResource(R.drawable.msg);
                }
            } else {
                holder.getChatIcon().setImageResource(R.drawable.msg);
            }

            // Listeners are replaced on each bind, so a recycled view reports its new position.
            // Codes 0, 1 and 2 select row, check box and chat handling. The position is fixed now,
            // so if the list shifts without a rebind, a tap reports the old index.
            holder.getMyTaskConstraintLayout().setOnClickListener(new MyBucketRecyclerAdapterClickListener(this, position, 0));
            final int checkBoxClickType = 1;
            holder.getCheckBoxIcon().setOnClickListener(new MyBucketRecyclerAdapterClickListener(this, position, checkBoxClickType));
            final int chatClickType = 2;
            holder.getChatIcon().setOnClickListener(new MyBucketRecyclerAdapterClickListener(this, position, chatClickType));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Public entry points for MyBucketRecyclerAdapterClickListener; each forwards to a private
     * helper that reaches the private clickInterface.
     */
    public static void onCheckBoxClick(MyBucketRecyclerAdapter adapter, int position, View view) {
        onCheckBoxClick$lambda$1(adapter, position, view);
    }

    public static void onRowClick(MyBucketRecyclerAdapter adapter, int position, View view) {
        onRowClick$lambda$0(adapter, position, view);
    }

    public static void onChatClick(MyBucketRecyclerAdapter adapter, int position, View view) {
        onChatClick$lambda$2(adapter, position, view);
    }

    private static void onRowClick$lambda$0(MyBucketRecyclerAdapter myBucketRecyclerAdapter, int position, View view) {
        Intrinsics.checkNotNullParameter(myBucketRecyclerAdapter, "this$0");
        // An empty tag marks a tap on the row itself.
        myBucketRecyclerAdapter.clickInterface.clickInterface(position, "");
    }


    private static void onCheckBoxClick$lambda$1(MyBucketRecyclerAdapter myBucketRecyclerAdapter, int position, View view) {
        Intrinsics.checkNotNullParameter(myBucketRecyclerAdapter, "this$0");
        myBucketRecyclerAdapter.clickInterface.clickInterface(position, "check_box");
    }

    private static void onChatClick$lambda$2(MyBucketRecyclerAdapter myBucketRecyclerAdapter, int position, View view) {
        Intrinsics.checkNotNullParameter(myBucketRecyclerAdapter, "this$0");
        myBucketRecyclerAdapter.clickInterface.clickInterface(position, "chat");
    }

    /**
     * Formats the moment of the call, not the passed date, as month abbreviation, two-digit day,
     * year, 12-hour time and marker in the UK locale; the argument only has to be non-null.
     */
    public final String currentDateAndTime(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        String format = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.UK).format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"MMM dd\u2026Locale.UK).format(Date())");
        return format;
    }

    public int getItemCount() {
        return this.dataList.size();
    }

    /**
     * Returns the backing list itself, so callers can read or change what the adapter shows.
     */
    public final List<Data> getList() {
        return this.dataList;
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
