/*
 * Binds a list of employee records into rows that show the full name and a photo loaded by Picasso
 * from a shared base path, and reports row taps through a ClickInterface. onCreateViewHolder
 * inflates each row and stores the parent's Context, which onBindViewHolder later hands to
 * Picasso, so binding relies on a holder having been created first. Each row's layout gets a
 * RoutingClickListener, and dispatchItemClick forwards to onItemClick, which reports the row's
 * current adapter position with an empty tag.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.RoutingClickListener;
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import lanvevio.TaskTracker.R;

public final class AllEmpRecyclerView extends RecyclerView.Adapter<AllEmpRecyclerView.MyViewHolder> {
    /**
     * Left unset until the first onCreateViewHolder call; getContext throws if it is read before
     * then.
     */
    public Context context;
    private final ArrayList<Data> dataList;
    private final String imagePath;
    private final ClickInterface clickInterface;
    /**
     * A null argument throws at once through Kotlin's Intrinsics checks. The list is stored as
     * given, not copied, so the caller's later edits show up after a notify call.
     */
    public AllEmpRecyclerView(ArrayList<Data> list, String imagePath, ClickInterface clickInterface) {
        Intrinsics.checkNotNullParameter(list, "dataList");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        Intrinsics.checkNotNullParameter(clickInterface, "clickInterface");
        this.dataList = list;
        this.imagePath = imagePath;
        this.clickInterface = clickInterface;
    }

    @Override
    public AllEmpRecyclerView.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_all_emp, parent, false);
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Stored here because onBindViewHolder has no parent to read the Context from.
        setContext(context);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads the item by the holder's adapter position rather than the position argument; the
        // two agree during a normal bind.
        Object obj = dataList.get(holder.getAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(obj, "dataList[holder.adapterPosition]");
        final Data model = (Data) obj;
        String imagePath = this.imagePath;
        String fname = model.getFname();
        String lname = model.getLname();

        // Joins first and last name with one space; a null part shows as the text "null".
        holder.getEmpNameTv().setText(fname + " " + lname);
        holder.getAllEmpLayout().setOnClickListener(new RoutingClickListener(this, 5, holder));

        // The URL is the base path, a slash and the photo name: base "imgs" and photo "a.png" give
        // "imgs/a.png". The Context comes from getContext, which onCreateViewHolder has already
        // set.
        Picasso.with(getContext()).load(imagePath + "/" + model.getPhoto()).into(holder.getEmpImageView());
        Log.d("TESTING", "filepath = " + imagePath + " ==== imagePath = " + model.getPhoto());
    }

    /**
     * Public entry point so a row listener can reach the private handler below.
     */
    public static void dispatchItemClick(AllEmpRecyclerView adapter, MyViewHolder holder, View view) {
        onItemClick(adapter, holder, view);
    }

    private static final void onItemClick(AllEmpRecyclerView this$0, MyViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The position is read at click time, so it follows moves made since binding. It is
        // RecyclerView.NO_POSITION (-1) while a layout is pending. The empty string marks a plain
        // row tap.
        this$0.clickInterface.clickInterface(holder.getAdapterPosition(), "");
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        // Throws an UninitializedPropertyAccessException that names "context". The throw null
        // after it is never reached and only satisfies Java's rule that the method must not fall
        // through.
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout allEmpLayout;
        private final ShapeableImageView empImageView;
        private final AppCompatTextView empNameTv;

        /**
         * Looks up the three views by id once per holder, so binding does not repeat the
         * findViewById calls.
         */
        public MyViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.allEmpLayout = view.findViewById(R.id.all_emp_layout);
            this.empImageView = view.findViewById(R.id.emp_image);
            this.empNameTv = view.findViewById(R.id.emp_name_tv);
        }

        public final ConstraintLayout getAllEmpLayout() {
            return this.allEmpLayout;
        }

        public final ShapeableImageView getEmpImageView() {
            return this.empImageView;
        }

        public final AppCompatTextView getEmpNameTv() {
            return this.empNameTv;
        }
    }

}
