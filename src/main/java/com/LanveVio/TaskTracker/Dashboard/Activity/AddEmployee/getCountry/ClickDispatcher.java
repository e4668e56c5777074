package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.getCountry;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoCompleteRecyclerAdapter;
import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoOpenItem.Data;
import com.LanveVio.TaskTracker.GeneralClass.TagNameRecyclerAdapter;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which adapter's click handler runs
    public final int classId;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object data;

    /**
     * Used by country rows; it fixes classId at 0 so onClick takes the country branch.
     */
    public ClickDispatcher(CountryListAdapter countryListAdapter, CountryData countryData, int position) {
        this.classId = 0;
        this.adapter = countryListAdapter;
        this.data = countryData;
        this.position = position;
    }

    /**
     * classId must match the real types of adapter and data, because onClick casts them for that
     * branch and throws ClassCastException on a mismatch. For ids other than 0 and 1, data must be
     * the row's MyViewHolder, not a data item.
     */
    public ClickDispatcher(RecyclerView.Adapter adapter, int position, Object data, int classId) {
        this.classId = classId;
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        int i2 = this.position;
        Object object = this.data;
        RecyclerView.Adapter adapter2 = this.adapter;
        switch (i) {
            case 0:
                CountryListAdapter.dispatchItemClick((CountryListAdapter) adapter2, (CountryData) object, i2, view);
                return;
            case 1:
                ((TodoCompleteRecyclerAdapter) adapter2).getTodoClickInterface().clickInterface(i2, (Data) object, "completed");
                return;
            default:
                ((TagNameRecyclerAdapter.MyViewHolder) object).getAssignToNameTv().performClick();
                return;
        }
    }
}
