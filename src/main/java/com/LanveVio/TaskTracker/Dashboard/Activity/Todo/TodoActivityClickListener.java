package com.LanveVio.TaskTracker.Dashboard.Activity.Todo;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoOpenItem.Data;
import com.LanveVio.TaskTracker.GeneralClass.AssignToRecyclerAdapter;
import com.LanveVio.TaskTracker.GeneralClass.TeamRecyclerAdapter;

/**
 * Shared click listener; {@code which} selects the handler the captured values are passed to.
 */
public final class TodoActivityClickListener implements View.OnClickListener {
    /**
     * Handler selector: the first constructor always sets 0, and the second stores whatever value
     * the caller passes.
     */
    public final int which;
    public final Object first;
    public final Object second;
    public final Object item;
    public final int position;

    public TodoActivityClickListener(AppCompatEditText appCompatEditText, TodoActivity todoActivity, Data data, int i) {
        this.which = 0;
        this.first = appCompatEditText;
        this.second = todoActivity;
        this.item = data;
        this.position = i;
    }

    /**
     * which must match the objects passed in. For 1, adapter must be an AssignToRecyclerAdapter,
     * holder its MyViewHolder and item an EmployeeGet.Data. For any value other than 0 and 1, only
     * holder is used, and it must be a TeamRecyclerAdapter.MyViewHolder, or the cast in onClick
     * throws.
     */
    public TodoActivityClickListener(RecyclerView.Adapter<?> adapter, int i, RecyclerView.ViewHolder holder, Object item, int which) {
        this.which = which;
        this.first = adapter;
        this.position = i;
        this.second = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                // Casts back to the types the first constructor stored and hands the clicked view
                // on unchanged.
                new TodoActivity.UpdateSaveClickListener((AppCompatEditText) this.first, (TodoActivity) this.second, (Data) this.item, this.position).onClick(view);
                return;
            case 1:
                AssignToRecyclerAdapter.handleItemClick((AssignToRecyclerAdapter) this.first, this.position,
                        (AssignToRecyclerAdapter.MyViewHolder) this.second,
                        (com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data) this.item, view);
                return;
            default:
                ((TeamRecyclerAdapter.MyViewHolder) this.second).getAssignToNameTv().performClick();
                return;
        }
    }
}
