/*
 * Shows countries in a RecyclerView, one row each, with text built from the phone code and nice
 * name. A phone code of 44 gives text that starts "(+44) " and is followed by the nice name. Each
 * bound row gets a ClickDispatcher with class id 0, which calls dispatchItemClick and then the
 * ItemClicked listener with the row's country and position. filterList swaps in a new list and
 * redraws. setAssignList only swaps the reference, so after it the caller must refresh the view
 * itself.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.getCountry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lanvevio.TaskTracker.R;

public final class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.ViewHolder> {
    private Context context;
    private ArrayList<CountryData> assignList;
    private ItemClicked clicked;

    /**
     * Looks up the row's name TextView once per inflated row, from the assign_name id in
     * country_item, so binding does not search the view tree again.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.assign_name);
            name = (TextView) findViewById;
        }

        public final TextView getName() {
            return this.name;
        }

        public final void setName(TextView textView) {
            this.name = textView;
        }
    }

    /**
     * Implemented by the host screen. It receives the tapped country and the position that row had
     * when it was last bound.
     */
    public interface ItemClicked {

        void onItemClickedOne(CountryData assign, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params apply.
        View cell = LayoutInflater.from(this.getContext()).inflate(R.layout.country_item, parent, false);
        return new ViewHolder(cell);
    }

    @Override
    public int getItemCount() {
        // The current list must be non-null; its size is read directly, so a null list from the
        // constructor or from filterList throws here.
        return this.assignList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object object = this.assignList.get(position);
        holder.getName().setText("(+" + ((CountryData)object).getPhonecode() + ") " + ((CountryData)object).getNicename());
        // A new listener replaces the old one on every bind, so a recycled row reports the item
        // and position of its latest bind, not its first one.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, ((CountryData)object), position));
    }

    public CountryListAdapter(Context context, ArrayList<CountryData> arrayList, ItemClicked itemClicked) {
        super();
        this.context = context;
        this.assignList = arrayList;
        this.clicked = itemClicked;
    }

    /**
     * Static entry point that ClickDispatcher calls; it forwards to the private handler with the
     * same arguments.
     */
    public static void dispatchItemClick(CountryListAdapter adapter, CountryData data, int position, View view) {
        CountryListAdapter.handleItemClick(adapter, data, position, view);
    }

    /**
     * Keeps the caller's list reference rather than copying it, then notifies so every visible row
     * rebinds against the new contents.
     */
    public final void filterList(ArrayList<CountryData> filterdNames) {
        this.assignList = filterdNames;
        this.notifyDataSetChanged();
    }

    public final ArrayList<CountryData> getAssignList() {
        return this.assignList;
    }

    public final ItemClicked getClicked() {
        return this.clicked;
    }

    public final Context getContext() {
        return this.context;
    }

    private static final void handleItemClick(CountryListAdapter adapter, CountryData data, int position, View view) {
        // Reads the listener field at tap time, so a listener set later with setClicked takes
        // effect without rebinding. A null listener throws NullPointerException on tap.
        adapter.clicked.onItemClickedOne(data, position);
    }

    /**
     * Unlike filterList, this does not notify the adapter, so the rows on screen stay stale until
     * something triggers a rebind.
     */
    public final void setAssignList(ArrayList<CountryData> arrayList) {
        this.assignList = arrayList;
    }

    public final void setClicked(ItemClicked itemClicked) {
        this.clicked = itemClicked;
    }

    public final void setContext(Context context) {
        this.context = context;
    }
}
