/*
 * Binds task records into rows that show created and due dates, project name, description,
 * priority, status, assigner and assignee, and reports taps through a ClickInterface. Date strings
 * arrive as text and are reparsed with SimpleDateFormat into UK-style display forms; a
 * ParseException is rethrown unchecked through rethrow rather than declared. Each row gets three
 * MyTaskAdapterClickListener objects that carry the bound position and the codes 0, 1 and 2. The
 * dispatch methods forward to handlers that report a position with the tags "", "check_box" or
 * "chat". The constructor's Context supplies string resources and the current user id.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick;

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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;


import lanvevio.TaskTracker.R;

public final class MyTaskRecyclerAdapter extends RecyclerView.Adapter<MyTaskRecyclerAdapter.MyViewHolder> {
    private final List<Data> myTaskList;
    private final ClickInterface clickInterface;
    /**
     * Used for string resources and for MyPreference lookups of the current user id; rows are
     * inflated from the parent's Context instead.
     */
    private final Context context;

    public MyTaskRecyclerAdapter(List<Data> list, ClickInterface clickInterface, Context context) {
        Intrinsics.checkNotNullParameter(list, "myTaskList");
        Intrinsics.checkNotNullParameter(clickInterface, "clickInterface");
        Intrinsics.checkNotNullParameter(context, "context");
        this.myTaskList = list;
        this.clickInterface = clickInterface;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_task, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new MyViewHolder(view);
    }

    /**
     * Returns the same list instance the adapter renders, so edits made through it change what is
     * shown after a notify call.
     */
    public final List<Data> getList() {
        return this.myTaskList;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Data item = this.myTaskList.get(position);
            // f parses a bare date and f2 a full timestamp with seconds. Both use the default
            // locale and are created anew on every bind.
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat f2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Keeps the first ten characters, the yyyy-MM-dd part. A shorter string throws
            // StringIndexOutOfBoundsException, which the ParseException catch does not handle.
            String substring = item.getTask_created_date().substring(0, 10);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            // The due date text is expected as yyyy-MM-dd HH:mm:ss; the branches below replace it
            // with its display form.
            String taskDueDate = item.getDuedatecopy();
            // A due time of 23:59:59 is shown as a date only
            if (StringsKt.contains(taskDueDate, "23:59:59", false)) {
                String substring2 = taskDueDate.substring(0, 10);
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // For a value whose time is 23:59:59, only the date part is parsed, and it is
                // shown as month abbreviation, day and year with no time.
                taskDueDate = new SimpleDateFormat("MMM dd, yyyy", Locale.UK).format(f.parse(substring2));
                Intrinsics.checkNotNullExpressionValue(taskDueDate, "SimpleDateFormat(\"MMM dd\u2026atter.parse(taskDueDate))");
            } else {
                // Any other time is parsed in full and shown with a 12-hour clock and a day-half
                // marker. A value that does not match f2 throws ParseException.
                taskDueDate = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.UK).format(f2.parse(item.getDuedatecopy()));
                Intrinsics.checkNotNullExpressionValue(taskDueDate, "SimpleDateFormat(\"MMM dd\u2026.parse(item.duedatecopy))");
            }
            // The created date is always shown without its time, built from the ten-character
            // prefix.
            String substring3 = new SimpleDateFormat("MMM dd, yyyy", Locale.UK).format(f.parse(substring));
            Log.d("TESTING", " created task = " + item.getTask_created_date() + " == " + substring3);
            Log.d("TESTING", " duedate task = " + item.getDuedatecopy() + " == " + taskDueDate);
            Log.d("TESTING", " taskCreatedDate substring = " + substring);
            Log.d("TESTING", "assigner dto = " + item);
            new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.UK).format(f2.parse(item.getTask_created_date()));
            holder.getAssignDateTv().setText(substring3);
            // Uppercases the marker when the formatter produced a lowercase one. StringsKt.replace
            // swaps every match, and only one of the two branches runs.
            if (StringsKt.contains(taskDueDate, "am", false)) {
                taskDueDate = StringsKt.replace(taskDueDate, "am", "AM", false);
            } else if (StringsKt.contains(taskDueDate, "pm", false)) {
                taskDueDate = StringsKt.replace(taskDueDate, "pm", "PM", false);
            }
            holder.getDueDateTv().setText(taskDueDate);
            holder.getBucketNameTv().setText(item.getProject_name());
            holder.getDescriptionTv().setText(item.getDescription());
            // Priority codes "1", "2" and "3" map to low, medium and high, each with its own
            // background colour. Any other code leaves the button's text and colour as the holder
            // last had them.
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
            // Status "1" means closed and shows the logo_small icon. Every other value, "0"
            // included, shows as open with check_icon.
            if (item.getTask_status().equals("1")) {
                holder.getTaskStatusButton().setText(this.context.getResources().getString(R.string.closed));
                holder.getCheckBoxIcon().setImageResource(R.drawable.logo_small);
            } else {
                holder.getTaskStatusButton().setText(this.context.getResources().getString(R.string.open));
                holder.getCheckBoxIcon().setImageResource(R.drawable.check_icon);
            }
            // The colour comes from a string in the record, which Color.parseColor needs in a form
            // such as "#RRGGBB". A form it does not know throws IllegalArgumentException.
            holder.getTaskStatusButton().setBackgroundColor(Color.parseColor(item.getTaskhealth_color().toString()));
            holder.getAssignedToTv().setText(item.getUsername());
            // Each listener keeps the position passed to this bind until the row is bound again.
            // Code 0 goes on the row layout, 1 on the check-box icon and 2 on the chat icon.
            holder.getMyTaskConstraintLayout().setOnClickListener(new MyTaskAdapterClickListener(this, position, 0));
            holder.getCheckBoxIcon().setOnClickListener(new MyTaskAdapterClickListener(this, position, 1));

            // The chat icon changes only when both remark fields are present; otherwise it keeps
            // the icon from this holder's last bind.
            if (item.getRemark_status() != null && item.getRemarkcreatedby() != null) {
                // A blue icon marks a remark with status "0" written by someone other than the
                // current user. The user's own remarks, and any other status, get the plain icon.
                if (item.getRemark_status().equals("0") && !item.getRemarkcreatedby().equals(MyPreference.Companion.getUserId(this.context))) {
                    holder.getChatIcon().setImageResource(R.drawable.msg_blue);
                } else {
                    holder.getChatIcon().setImageResource(R.drawable.msg);
                }
            }
            Log.d("TESTING", "sender intent taskid = " + MyPreference.Companion.getUserId(this.context));
            holder.getChatIcon().setOnClickListener(new MyTaskAdapterClickListener(this, position, 2));
        } catch (ParseException e) {
            throw rethrow(e);
        }
    }

    /**
     * These three public dispatch methods let outside listeners reach the private handlers below.
     */
    public static void dispatchItemClick(MyTaskRecyclerAdapter adapter, int i, View view) {
        onItemClick(adapter, i, view);
    }

    public static void dispatchCheckBoxClick(MyTaskRecyclerAdapter adapter, int i, View view) {
        onCheckBoxClick(adapter, i, view);
    }

    public static void dispatchChatClick(MyTaskRecyclerAdapter adapter, int i, View view) {
        onChatClick(adapter, i, view);
    }

    private static final void onItemClick(MyTaskRecyclerAdapter this$0, int i, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The empty tag marks a tap on the whole row; "check_box" and "chat" mark the two icons.
        this$0.clickInterface.clickInterface(i, "");
    }

    private static final void onCheckBoxClick(MyTaskRecyclerAdapter this$0, int i, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.clickInterface.clickInterface(i, "check_box");
    }

    private static final void onChatClick(MyTaskRecyclerAdapter this$0, int i, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.clickInterface.clickInterface(i, "chat");
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call, and RecyclerView calls this often.
        Log.d("TASKDATA", "data === " + this.myTaskList.size());
        return this.myTaskList.size();
    }

    // Throws a checked exception without declaring or wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so nothing is converted at run time and the original exception
        // type reaches the caller. The declared return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView assignDateTv;
        private final AppCompatTextView dueDateTv;
        private final AppCompatTextView descriptionTv;
        private final AppCompatTextView bucketNameTv;
        private final AppCompatTextView assignedToTv;
        private final AppCompatImageView checkBoxIcon;
        private final AppCompatImageView chatIcon;
        private final AppCompatButton priorityButton;
        private final AppCompatButton taskStatusButton;
        private final AppCompatTextView assignedTv;
        private final ConstraintLayout myTaskConstraintLayout;
        /**
         * The layout ids do not match the field names: from_date holds the assign date, to_date
         * the due date, reason_tv the description, apply_date the project name, days the assignee
         * and request_to the assigner.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.assignDateTv = itemView.findViewById(R.id.from_date);
            this.dueDateTv = itemView.findViewById(R.id.to_date);
            this.descriptionTv = itemView.findViewById(R.id.reason_tv);
            bucketNameTv = itemView.findViewById(R.id.apply_date);
            this.assignedToTv = itemView.findViewById(R.id.days);
            this.checkBoxIcon = itemView.findViewById(R.id.check_icon);
            this.chatIcon = itemView.findViewById(R.id.chat_icon);
            this.priorityButton = itemView.findViewById(R.id.priority_button);
            this.taskStatusButton = itemView.findViewById(R.id.status);
            this.assignedTv = itemView.findViewById(R.id.request_to);
            this.myTaskConstraintLayout = itemView.findViewById(R.id.constraint_layout_my_task);
        }

        public final AppCompatTextView getAssignDateTv() {
            return this.assignDateTv;
        }

        public final AppCompatTextView getDueDateTv() {
            return this.dueDateTv;
        }


        public final AppCompatTextView getDescriptionTv() {
            return this.descriptionTv;
        }

        public final AppCompatTextView getBucketNameTv() {
            return this.bucketNameTv;
        }


        public final AppCompatTextView getAssignedToTv() {
            return this.assignedToTv;
        }

        public final AppCompatImageView getCheckBoxIcon() {
            return this.checkBoxIcon;
        }

        public final AppCompatImageView getChatIcon() {
            return this.chatIcon;
        }

        public final AppCompatButton getPriorityButton() {
            return this.priorityButton;
        }

        public final AppCompatButton getTaskStatusButton() {
            return this.taskStatusButton;
        }




        public final AppCompatTextView getAssignedTv() {
            return this.assignedTv;
        }


        public final ConstraintLayout getMyTaskConstraintLayout() {
            return this.myTaskConstraintLayout;
        }

    }
}
