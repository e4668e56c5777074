/*
 * Shows buckets as RecyclerView rows and reports taps through ClickInterface. Each row shows the
 * project name and a label made from the first letter of each of its words. The row layout gets a
 * RoutingClickListener with handler id 6. onItemClick is a static entry point that forwards a tap
 * to notifyItemClick, which reports the holder's current adapter position.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.RoutingClickListener;
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;


import lanvevio.TaskTracker.R;

public final class BucketRecyclerAdapter extends RecyclerView.Adapter {
    private final ClickInterface clickInterface;
    /**
     * Held by reference, not copied. Changes to the list appear only after the adapter is
     * notified.
     */
    private final ArrayList<Data> dataList;

    /**
     * Caches the three views of a layout_bucket_list row, looked up once when the holder is
     * created.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView bucketName;
        private final ConstraintLayout constraintLayout;
        private final AppCompatTextView textView;

        public MyViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.textView = view.findViewById(R.id.textview);
            // The project name goes into the view with id apply_date.
            this.bucketName = view.findViewById(R.id.apply_date);
            this.constraintLayout = view.findViewById(R.id.layout_bucket_constraint);
        }

        public final AppCompatTextView getBucketName() {
            return this.bucketName;
        }

        public final ConstraintLayout getConstraintLayout() {
            return this.constraintLayout;
        }

        public final AppCompatTextView getTextView() {
            return this.textView;
        }
    }

    public BucketRecyclerAdapter(ArrayList<Data> dataList, ClickInterface clickInterface) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Intrinsics.checkNotNullParameter(clickInterface, "clickInterface");
        this.dataList = dataList;
        this.clickInterface = clickInterface;
    }

    public static void onItemClick(BucketRecyclerAdapter adapter, MyViewHolder holder, View view) {
        notifyItemClick(adapter, holder, view);
    }

    // Returns the last space-separated word of the given text.
    private final String getChar(String text) {
        // Splitting on a single space keeps empty pieces. "Mobile App Team" returns "Team", while
        // "Mobile App " and "" both return "".
        List words = StringsKt.split(text, new String[]{" "}, false, 0);
        int size = words.size();
        String lastWord = "";
        for (int index = 0; index < size; index++) {
            lastWord = (String) words.get(index);
        }
        return lastWord;
    }

    private static final void notifyItemClick(BucketRecyclerAdapter bucketRecyclerAdapter, MyViewHolder myViewHolder, View view) {
        Intrinsics.checkNotNullParameter(bucketRecyclerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(myViewHolder, "$holder");
        // Uses the holder's current adapter position, so inserts or removals after binding are
        // reflected. It is RecyclerView.NO_POSITION (-1) while the row is being removed or a
        // layout is pending. The second argument is always empty.
        bucketRecyclerAdapter.clickInterface.clickInterface(myViewHolder.getAdapterPosition(), "");
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_bucket_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bridges the raw-typed adapter callback to the typed overload below.
        onBindViewHolder((MyViewHolder) holder, position);
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        Intrinsics.checkNotNullParameter(myViewHolder, "holder");
        Object obj = this.dataList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "dataList[position]");
        Data data = (Data) obj;
        try {
            // Initials: first letter of each word of the project name.
            StringBuilder initials = new StringBuilder();
            // The name is trimmed first, so outer spaces add no empty words. For example, " Mobile
            // App Team " gives "MAT".
            List words = StringsKt.split(StringsKt.trim((CharSequence) data.getProject_name()).toString(), new String[]{" "}, false, 0);
            int size = words.size();
            for (int index = 0; index < size; index++) {
                // A run of inner spaces yields an empty word whose charAt(0) throws, so the catch
                // below skips setting the label.
                initials.append(String.valueOf(((String) words.get(index)).charAt(0)));
            }
            myViewHolder.getTextView().setText(initials);
        } catch (Exception e) {
            // A failure while building the label is only logged. Binding continues, so the name
            // and the click listener are still set.
            e.printStackTrace();
        }
        myViewHolder.getBucketName().setText(data.getProject_name());
        myViewHolder.getConstraintLayout().setOnClickListener(new RoutingClickListener(this, 6, myViewHolder));
    }
}
