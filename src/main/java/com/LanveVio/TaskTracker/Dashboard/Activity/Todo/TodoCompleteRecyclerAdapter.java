package com.LanveVio.TaskTracker.Dashboard.Activity.Todo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoOpenItem.Data;
import com.LanveVio.TaskTracker.GeneralClass.TodoClickInterface;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import lanvevio.TaskTracker.R;

public final class TodoCompleteRecyclerAdapter extends RecyclerView.Adapter<TodoCompleteRecyclerAdapter.ViewHolder> {
    private final ArrayList<Data> taskList;
    private final TodoClickInterface todoClickInterface;

    /**
     * Inner class, so each holder keeps a reference to the adapter that created it.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout mainLayout;

        private final AppCompatTextView taskName;

        public ViewHolder(View view) {
            super(view);
            // Both lookups are checked right away, so a layout without either id fails when the
            // holder is created.
            View taskNameView = view.findViewById(R.id.my_task_name);
            Intrinsics.checkNotNullExpressionValue(taskNameView, "view.findViewById(R.id.my_task_name)");
            this.taskName = (AppCompatTextView) taskNameView;
            View mainLayoutView = view.findViewById(R.id.main_constraint_todo_complete);
            Intrinsics.checkNotNullExpressionValue(mainLayoutView, "view.findViewById(R.id.m\u2026constraint_todo_complete)");
            this.mainLayout = (ConstraintLayout) mainLayoutView;
        }

        public final ConstraintLayout getMainLayout() {
            return this.mainLayout;
        }

        public final AppCompatTextView getTaskName() {
            return this.taskName;
        }
    }

    /**
     * The given list is stored itself, not copied, so addItem changes the caller's list in place.
     */
    public TodoCompleteRecyclerAdapter(ArrayList<Data> taskList2, TodoClickInterface todoClickInterface2) {
        Intrinsics.checkNotNullParameter(taskList2, "taskList");
        Intrinsics.checkNotNullParameter(todoClickInterface2, "todoClickInterface");
        this.taskList = taskList2;
        this.todoClickInterface = todoClickInterface2;
    }

    /**
     * The position is the one captured at bind time and is passed along with the Data.
     */
    private static final void onBindViewHolder$lambda$0(TodoCompleteRecyclerAdapter this$0, int position, Data task, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "$task");
        this$0.todoClickInterface.clickInterface(position, task, "completed");
    }

    /**
     * The item goes at the end, so notifying only that index is enough. For example, with three
     * items the new one is announced at index 3.
     */
    public final void addItem(Data item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.taskList.add(item);
        notifyItemInserted(this.taskList.size() - 1);
    }

    @Override
    public int getItemCount() {
        return this.taskList.size();
    }

    public final ArrayList<Data> getTaskList() {
        return this.taskList;
    }

    public final TodoClickInterface getTodoClickInterface() {
        return this.todoClickInterface;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Data data = this.taskList.get(position);
        Intrinsics.checkNotNullExpressionValue(data, "taskList[position]");
        Data task = data;
        AppCompatTextView taskName = holder.getTaskName();
        taskName.setText(task.getItemdetail());
        // Bit 16 is ORed into the current paint flags, keeping the other flags. The bit is never
        // cleared, and every row of this adapter sets it.
        holder.getTaskName().setPaintFlags(holder.getTaskName().getPaintFlags() | 16);
        // The click target is the whole row layout, not just the text.
        holder.getMainLayout().setOnClickListener(view -> onBindViewHolder$lambda$0(this, position, task, view));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent's context is used for inflation, and the row is left unattached because
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_todo_complete_items, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }
}
