package com.LanveVio.TaskTracker.Dashboard.Activity.Manage;

import android.support.v4.media.b;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.o;

import java.util.List;

import lanvevio.TaskTracker.R;

/**
 * Table-style list with one header row ahead of the movie rows, so adapter position i maps to
 * movieList index i - 1.
 */
public final class ManageTeamRecylerAdapter extends RecyclerView.Adapter<ManageTeamRecylerAdapter.RowViewHolder> {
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
            o.h("itemView", view);
        }
    }

    public ManageTeamRecylerAdapter(List<MovieModel> list) {
        o.h("movieList", list);
        this.movieList = list;
    }

    @Override
    public int getItemCount() {
        // one extra row for the header
        return this.movieList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RowViewHolder rowViewHolder, int i) {
        o.h("holder", rowViewHolder);
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row, header included, uses the same table_list_item layout; attachToRoot is false
        // because the RecyclerView attaches the row itself.
        View inflate = b.d("parent", viewGroup).inflate(R.layout.table_list_item, viewGroup, false);
        o.g("itemView", inflate);
        return new RowViewHolder(inflate);
    }
}
