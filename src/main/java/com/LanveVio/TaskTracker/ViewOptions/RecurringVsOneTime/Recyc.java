/*
 * Supplies a fixed list of rows built from one layout, where position 0 is drawn as a bold header
 * with a select-all checkbox and every other position as an item row with its own checkbox. Each
 * bind first styles the row through setData and then registers the select-all listener. A change
 * of select-all goes through applySelectAll, which stores the state on the adapter and rebinds
 * every item row, and onBindViewHolder then copies that state into each row's checkbox.
 */
package com.LanveVio.TaskTracker.ViewOptions.RecurringVsOneTime;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskCheckChangeListener;
import kotlin.jvm.internal.Intrinsics;

import lanvevio.TaskTracker.R;

public final class Recyc extends RecyclerView.Adapter<Recyc.MyViewHolder> {
    // The header's select-all state, which every item row's checkbox follows.
    private boolean allSelected;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot is false because the RecyclerView adds the row view to itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_recurring_one_time_task, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        Intrinsics.checkNotNullParameter(myViewHolder, "holder");
        // setData runs before the checked state is applied, so a recycled holder has its checkbox
        // button and visibility restored before the row's value is set.
        myViewHolder.setData(position);
        myViewHolder.setClickListeners();
        // The header's item checkbox is hidden, so only item rows take the stored select-all
        // state.
        if (position != 0) {
            myViewHolder.checkBox.setChecked(this.allSelected);
        }
    }

    /**
     * The context is only null-checked and is not kept.
     */
    public Recyc(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int getItemCount() {
        // The count is fixed with no data source behind it: one header at position 0 plus 19 item
        // rows.
        return 20;
    }

    /**
     * Caches the row's views once per holder, along with the item checkbox's original button
     * drawable and tint, so an item row can restore what a header binding stripped off.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        private AppCompatCheckBox checkBox;
        private TextView actionNameTv;
        private TextView assignedByTv;
        private TextView dueDateTimeTv;
        private TextView priorityTv;
        private TextView taskNameTv;
        private TextView taskTypeTv;
        private TextView statusTv;
        private AppCompatCheckBox selectAllCheckBox;
        private Drawable checkBoxButton;
        private ColorStateList checkBoxTint;

        public MyViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            checkBox = view.findViewById(R.id.action_tv);
            // Read in the constructor, before any setData call, so these are the layout's own
            // drawable and tint.
            checkBoxButton = CompoundButtonCompat.getButtonDrawable(checkBox);
            checkBoxTint = checkBox.getButtonTintList();
            selectAllCheckBox = view.findViewById(R.id.select_all_checkbox);

            taskNameTv = view.findViewById(R.id.task_name_tv);
            actionNameTv = view.findViewById(R.id.action_name_tv);
            assignedByTv = view.findViewById(R.id.assigned_by_tv);
            dueDateTimeTv = view.findViewById(R.id.due_date_time_tv);
            statusTv = view.findViewById(R.id.status_tv);
            priorityTv = view.findViewById(R.id.priority_tv);
            taskTypeTv = view.findViewById(R.id.task_type_tv);
        }

        // Entry point used by the shared check-change listener.
        public static void onSelectAllChanged(MyViewHolder myViewHolder, CompoundButton compoundButton, boolean b) {
            applySelectAll(myViewHolder, compoundButton, b);
        }

        /**
         * Called on the header's holder, so its own checkBox is hidden and the visible effect
         * comes from the adapter rebind.
         */
        private static final void applySelectAll(MyViewHolder myViewHolder, CompoundButton compoundButton, boolean b) {
            Intrinsics.checkNotNullParameter(myViewHolder, "this$0");
            // The item rows follow the select-all state: the adapter keeps it and binds them again.
            myViewHolder.checkBox.setChecked(b);
            Recyc adapter = (Recyc) myViewHolder.getBindingAdapter();
            adapter.allSelected = b;
            // With 20 rows this is notifyItemRangeChanged(1, 19), covering positions 1 to 19 and
            // leaving the header row out.
            adapter.notifyItemRangeChanged(1, adapter.getItemCount() - 1);
        }

        public final void setClickListeners() {
            // Runs on every bind and replaces any earlier listener, so each holder keeps exactly
            // one; item rows get it as well, although their select-all box is GONE.
            selectAllCheckBox.setOnCheckedChangeListener(new AddTaskCheckChangeListener(2, this));
        }

        public final void setData(int position) {
            // Header row: the labels are bolded, and the per-row checkbox is hidden and has its
            // button removed.
            if (position == 0) {
                this.actionNameTv.setTypeface(actionNameTv.getTypeface(), Typeface.BOLD);
                this.taskNameTv.setTypeface(taskNameTv.getTypeface(), Typeface.BOLD);
                this.assignedByTv.setTypeface(assignedByTv.getTypeface(), Typeface.BOLD);
                this.dueDateTimeTv.setTypeface(dueDateTimeTv.getTypeface(), Typeface.BOLD);
                this.statusTv.setTypeface(statusTv.getTypeface(), Typeface.BOLD);
                this.priorityTv.setTypeface(priorityTv.getTypeface(), Typeface.BOLD);
                this.taskTypeTv.setTypeface(taskTypeTv.getTypeface(), Typeface.BOLD);

                actionNameTv.setVisibility(View.GONE);
                checkBox.setVisibility(View.GONE);
                // Besides being GONE, the button is made transparent and removed; the item branch
                // puts back the cached tint and drawable.
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                checkBox.setButtonDrawable(null);
                selectAllCheckBox.setVisibility(View.VISIBLE);
            } else {
                // Item rows undo the header's bold on a recycled holder.
                for (TextView textView : new TextView[]{actionNameTv, taskNameTv, assignedByTv, dueDateTimeTv, statusTv, priorityTv, taskTypeTv}) {
                    textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
                }
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setButtonTintList(checkBoxTint);
                checkBox.setButtonDrawable(checkBoxButton);
                // INVISIBLE keeps the space this label takes in the row, unlike the GONE used for
                // the header.
                this.actionNameTv.setVisibility(View.INVISIBLE);
                selectAllCheckBox.setVisibility(View.GONE);
            }
        }
    }
}
