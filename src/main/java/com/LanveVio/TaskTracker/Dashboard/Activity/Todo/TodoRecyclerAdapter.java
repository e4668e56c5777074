package com.LanveVio.TaskTracker.Dashboard.Activity.Todo;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoOpenItem.Data;
import com.LanveVio.TaskTracker.GeneralClass.TodoClickInterface;
import com.google.android.material.radiobutton.MaterialRadioButton;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import lanvevio.TaskTracker.R;

public final class TodoRecyclerAdapter extends RecyclerView.Adapter<TodoRecyclerAdapter.ViewHolder> {
    private final TodoClickInterface clickInterFace;
    /**
     * Final and shared with the caller, so removals keep this same object and only change its
     * contents.
     */
    private final ArrayList<Data> taskList;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView convertTaskImage;
        private final AppCompatTextView taskName;
        private final MaterialRadioButton taskRadioButton;

        public ViewHolder(View view) {
            super(view);
            View taskNameView = view.findViewById(R.id.my_task_name);
            Intrinsics.checkNotNullExpressionValue(taskNameView, "view.findViewById(R.id.my_task_name)");
            this.taskName = (AppCompatTextView) taskNameView;
            View taskRadioView = view.findViewById(R.id.my_task_radio);
            Intrinsics.checkNotNullExpressionValue(taskRadioView, "view.findViewById(R.id.my_task_radio)");
            this.taskRadioButton = (MaterialRadioButton) taskRadioView;
            View convertTaskView = view.findViewById(R.id.contvert_task_image);
            Intrinsics.checkNotNullExpressionValue(convertTaskView, "view.findViewById(R.id.contvert_task_image)");
            this.convertTaskImage = (AppCompatImageView) convertTaskView;
        }

        public final AppCompatImageView getConvertTaskImage() {
            return this.convertTaskImage;
        }

        public final AppCompatTextView getTaskName() {
            return this.taskName;
        }

        public final MaterialRadioButton getTaskRadioButton() {
            return this.taskRadioButton;
        }
    }

    public TodoRecyclerAdapter(ArrayList<Data> taskList2, TodoClickInterface clickInterFace2) {
        Intrinsics.checkNotNullParameter(taskList2, "taskList");
        Intrinsics.checkNotNullParameter(clickInterFace2, "clickInterFace");
        this.taskList = taskList2;
        this.clickInterFace = clickInterFace2;
    }

    /**
     * Runs when the radio's checked state changes. Only a change to checked continues past the
     * first test.
     */
    private static final void onBindViewHolder$lambda$0(TodoRecyclerAdapter this$0, int position, Data task, ViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "$task");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // Unchecking below fires this listener again
        if (!isChecked) {
            return;
        }
        this$0.clickInterFace.clickInterface(position, task, "");
        // Unchecking resets the radio for reuse. It fires this listener again with false, and the
        // test above ends that second call.
        holder.getTaskRadioButton().setChecked(false);
        // The removal goes through a copy, then the same list object is refilled, so anyone else
        // holding taskList sees the change.
        ArrayList<Data> updateList = new ArrayList<>(this$0.taskList);
        updateList.remove(position);
        this$0.taskList.clear();
        this$0.taskList.addAll(updateList);
        this$0.notifyItemRemoved(position);
        // The rows after the removed one are rebound, which refreshes the positions their
        // listeners captured. For example, checking position 1 of 5 leaves 4 items and rebinds
        // positions 1 to 3.
        this$0.notifyItemRangeChanged(position, this$0.taskList.size() - position);
        Log.d("TestTODO", "my list === " + this$0.taskList + " and pos = " + position);
    }

    private static final void onBindViewHolder$lambda$1(TodoRecyclerAdapter this$0, int position, Data task, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "$task");
        // Tapping the name reports "update" with the position from bind time.
        this$0.clickInterFace.clickInterface(position, task, "update");
        Log.d("TestTODDO", "adapter data id == " + task.getId());
    }

    private static final void onBindViewHolder$lambda$2(TodoRecyclerAdapter this$0, int position, Data task, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "$task");
        this$0.clickInterFace.clickInterface(position, task, "add_task");
    }

    /**
     * The item is appended, so only the new last index is announced.
     */
    public final void addItem(Data item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.taskList.add(item);
        notifyItemInserted(this.taskList.size() - 1);
        Log.d("TestTODDO", "adapter data id == " + item.getId());
    }

    public final TodoClickInterface getClickInterFace() {
        return this.clickInterFace;
    }

    @Override
    public int getItemCount() {
        return this.taskList.size();
    }

    public final ArrayList<Data> getTaskList() {
        return this.taskList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Data data = this.taskList.get(position);
        Intrinsics.checkNotNullExpressionValue(data, "taskList[position]");
        Data task = data;
        // Listeners are replaced on every bind, so a reused holder drops the callbacks and
        // captured position of its earlier row. The radio's checked state is not set from the
        // Data.
        holder.getTaskRadioButton().setOnCheckedChangeListener((buttonView, isChecked) -> onBindViewHolder$lambda$0(this, position, task, holder, buttonView, isChecked));
        holder.getTaskName().setOnClickListener(view -> onBindViewHolder$lambda$1(this, position, task, view));
        holder.getConvertTaskImage().setOnClickListener(view -> onBindViewHolder$lambda$2(this, position, task, view));
        holder.getTaskName().setText(task.getItemdetail());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated with the parent's context and not attached, because RecyclerView
        // adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_todo_items, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }
}
