/*
 * Supplies a RecyclerView with rows inflated from the table_list_item layout, with the row count
 * taken from a list of MovieModel entries.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Manage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import lanvevio.TaskTracker.R;

public final class ManageTeamRecylerAdapter extends RecyclerView.Adapter<ManageTeamRecylerAdapter.RowViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, and its size is read on each getItemCount call,
     * so the count follows later changes to that list.
     */
    private final List<MovieModel> movieList;

    private final void setContentBg(View view) {
        view.setBackgroundResource(R.drawable.table_content_cell_bg);
    }

    private final void setHeaderBg(View view) {
        view.setBackgroundResource(R.drawable.table_header_cell_bg);
    }

    public final class RowViewHolder extends RecyclerView.ViewHolder {
        public RowViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    public ManageTeamRecylerAdapter(List<MovieModel> list) {
        // A null list is rejected with an exception before any field is set.
        Intrinsics.checkNotNullParameter(list, "movieList");
        this.movieList = list;
    }

    /**
     * For example, three movies give four rows, and an empty list still gives one.
     */
    @Override
    public int getItemCount() {
        // one extra row for the header
        return this.movieList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RowViewHolder rowViewHolder, int i) {
        Intrinsics.checkNotNullParameter(rowViewHolder, "holder");
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent resolves the row's layout params, and attachToRoot false leaves
        // attaching the view to the RecyclerView itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.table_list_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new RowViewHolder(inflate);
    }
}
