/*
 * Binds each entry of an attendance response's data list to a row that shows a name, a photo
 * loaded with Picasso from the response's image path, and a status view colored from the entry's
 * status, supplement status and late flag. onCreateViewHolder inflates the row and stores the
 * parent's context. onBindViewHolder then reads that context through getContext, so binding
 * depends on creation having run first. A tap on a row goes through an AdapterClickListener built
 * with this adapter and the bound position, and onLayoutClick passes it on to the ClickInterface.
 * Each holder is marked non-recyclable while it is bound.
 */
package com.LanveVio.TaskTracker.Dashboard.MyAttendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.AdapterClickListener;
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface;
import com.LanveVio.TaskTracker.GeneralClass.DiagonalColorDrawable;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.squareup.picasso.Picasso;


import lanvevio.TaskTracker.R;

public final class AttendanceListRecyclerAdapter extends RecyclerView.Adapter<AttendanceListRecyclerAdapter.MyViewHolder> {
    /**
     * Response whose getData() list supplies one row per entry and whose getImgpath() is the
     * prefix of every photo URL; the constructor stores the reference it is given as is.
     */
    private final AttendanceDetailResponse attendanceList;
    private final ClickInterface clickInterface;
    /**
     * Stays null until onCreateViewHolder sets it, and getContext throws if it is read before
     * then.
     */
    public Context context;

    /**
     * Caches the four child views of one row, looked up once by id, so that binding does not
     * search the view tree on every call.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        private final ShapeableImageView empImage;
        private final AppCompatTextView empNameTv;
        private final ConstraintLayout layout;
        private final ShapeableImageView statusBtn;

        public MyViewHolder(View view) {
            super(view);
            this.empImage = view.findViewById(R.id.emp_image);
            this.empNameTv = view.findViewById(R.id.emp_name_tv);
            this.statusBtn = view.findViewById(R.id.status_btn);
            this.layout = view.findViewById(R.id.constraint_layout);
        }

        public final ShapeableImageView getEmpImage() {
            return this.empImage;
        }

        public final AppCompatTextView getEmpNameTv() {
            return this.empNameTv;
        }

        public final ConstraintLayout getLayout() {
            return this.layout;
        }

        public final ShapeableImageView getStatusBtn() {
            return this.statusBtn;
        }
    }

    public AttendanceListRecyclerAdapter(AttendanceDetailResponse attendanceDetailResponse, ClickInterface clickInterface) {
        this.attendanceList = attendanceDetailResponse;
        this.clickInterface = clickInterface;
    }

    // Entry point used by the shared click listener
    public static void onLayoutClick(AttendanceListRecyclerAdapter attendanceListRecyclerAdapter, int position, View view) {
        // Delegates to the private handler below, which reports the tapped position to
        // clickInterface with an empty string as its second argument.
        onBindViewHolder$lambda$0(attendanceListRecyclerAdapter, position, view);
    }

    private static final void onBindViewHolder$lambda$0(AttendanceListRecyclerAdapter attendanceListRecyclerAdapter, int position, View view) {
        attendanceListRecyclerAdapter.clickInterface.clickInterface(position, "");
    }

    /**
     * Returns the stored context. If onCreateViewHolder has not run yet, it throws Kotlin's
     * uninitialized-property exception naming "context"; the throw null that follows is never
     * reached, because the call before it always throws.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override
    public int getItemCount() {
        // The row count equals the size of the response's data list.
        return this.attendanceList.getData().size();
    }

    /**
     * Picks the status colors in three tiers: a null status, a status with no supplement status,
     * and a status with one. Status and supplement codes are compared case-insensitively after
     * String.valueOf, while the late flag is compared case-sensitively against "1" or "0".
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DiagonalColorDrawable diagonalColorDrawable;
        DiagonalColorDrawable absentStatusDrawable;
        DiagonalColorDrawable holidayStatusDrawable;
        DiagonalColorDrawable presentStatusDrawable;
        DiagonalColorDrawable otherStatusDrawable;
        // Marks the holder non-recyclable, so each position gets a freshly inflated view. This
        // matters because the branches below set only the background, only the image, or both, and
        // a reused view would keep whatever an earlier binding left in the other.
        holder.setIsRecyclable(false);
        Object obj = this.attendanceList.getData().get(position);
        Data data = (Data) obj;
        holder.getEmpNameTv().setText(data.getFullname());
        // The photo URL is the image path, a slash, then the entry's photo name; for example, path
        // "p" and photo "a.jpg" give "p/a.jpg".
        Picasso.with(getContext()).load(this.attendanceList.getImgpath() + "/" + data.getPhoto()).into(holder.getEmpImage());
        // Hands this adapter and the position bound here to the shared listener, so a later tap
        // reports the position captured at bind time.
        holder.getLayout().setOnClickListener(new AdapterClickListener(this, position, 5));
        // A missing status sets only the absent background color and leaves the image untouched.
        if (data.getStatus() == null) {
            holder.getStatusBtn().setBackgroundColor(getContext().getResources().getColor(R.color.absent));
        } else if (data.getAttSupplementStatus() == null) {
            data.getStatus();
            if (StringsKt.equals(String.valueOf(data.getStatus()), "A", true)) {
                diagonalColorDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.absent), getContext().getResources().getColor(R.color.absent));
                holder.getStatusBtn().setImageDrawable(diagonalColorDrawable);
                holder.getStatusBtn().setBackgroundColor(getContext().getResources().getColor(R.color.absent));
            } else if (StringsKt.equals(String.valueOf(data.getStatus()), "ho", true)) {
                diagonalColorDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.holiday), getContext().getResources().getColor(R.color.holiday));
                holder.getStatusBtn().setImageDrawable(diagonalColorDrawable);
                holder.getStatusBtn().setBackgroundColor(getContext().getResources().getColor(R.color.holiday));
            } else if (StringsKt.equals(String.valueOf(data.getStatus()), "P", true)) {
                // A late flag of "1" puts the late color on both the drawable and the background.
                // Any other value, including null, sets only the present background.
                if (StringsKt.equals(data.isLate(), "1", false)) {
                    diagonalColorDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.late), getContext().getResources().getColor(R.color.late));
                    holder.getStatusBtn().setImageDrawable(diagonalColorDrawable);
                    holder.getStatusBtn().setBackgroundColor(getContext().getResources().getColor(R.color.late));
                } else {
                    holder.getStatusBtn().setBackgroundColor(getContext().getResources().getColor(R.color.present));
                }
            } else if (StringsKt.equals(String.valueOf(data.getStatus()), "L", true)) {
                // Code L sets only the image drawable here, not the background.
                diagonalColorDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.leave), getContext().getResources().getColor(R.color.leave));
                holder.getStatusBtn().setImageDrawable(diagonalColorDrawable);
            } else {
                // Any unmatched code falls back to the present color on both the image and the
                // background.
                diagonalColorDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.present), getContext().getResources().getColor(R.color.present));
                holder.getStatusBtn().setImageDrawable(diagonalColorDrawable);
                holder.getStatusBtn().setBackgroundColor(getContext().getResources().getColor(R.color.present));
            }

            if (data.getStatus() == null) {
                holder.getStatusBtn().setBackgroundColor(getContext().getResources().getColor(R.color.absent));
            }
        } else {
            // With a supplement status, HF1 and HF2 build drawables from two different colors: the
            // leave color is the first argument for HF1 and the second for HF2. Other supplement
            // values fall back to the status's single color.
            data.getStatus();
            if (StringsKt.equals(String.valueOf(data.getStatus()), "A", true)) {
                if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF1", true)) {
                    absentStatusDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.leave), getContext().getResources().getColor(R.color.absent));
                    holder.getStatusBtn().setImageDrawable(absentStatusDrawable);
                } else if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF2", true)) {
                    absentStatusDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.absent), getContext().getResources().getColor(R.color.leave));
                    holder.getStatusBtn().setImageDrawable(absentStatusDrawable);
                } else {
                    absentStatusDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.absent), getContext().getResources().getColor(R.color.absent));
                    holder.getStatusBtn().setImageDrawable(absentStatusDrawable);
                    holder.getStatusBtn().setBackgroundColor(getContext().getResources().getColor(R.color.absent));
                }
            } else if (StringsKt.equals(String.valueOf(data.getStatus()), "ho", true)) {
                if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF1", true)) {
                    holidayStatusDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.leave), getContext().getResources().getColor(R.color.holiday));
                    holder.getStatusBtn().setImageDrawable(holidayStatusDrawable);
                } else if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF2", true)) {
                    holidayStatusDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.holiday), getContext().getResources().getColor(R.color.leave));
                    holder.getStatusBtn().setImageDrawable(holidayStatusDrawable);
                } else {
                    holder.getStatusBtn().setBackgroundColor(getContext().getResources().getColor(R.color.holiday));
                }
            } else if (StringsKt.equals(String.valueOf(data.getStatus()), "P", true)) {
                // The supplement and the late flag are tested together. For example, status "p",
                // supplement "hf2" and late "1" fail the first test and pass the second, giving
                // late then leave. A late flag other than "1" or "0" fails all four paired tests.
                if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF1", true) && StringsKt.equals(data.isLate(), "1", false)) {
                    presentStatusDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.leave), getContext().getResources().getColor(R.color.late));
                    holder.getStatusBtn().setImageDrawable(presentStatusDrawable);
                } else if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF2", true) && StringsKt.equals(data.isLate(), "1", false)) {
                    presentStatusDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.late), getContext().getResources().getColor(R.color.leave));
                    holder.getStatusBtn().setImageDrawable(presentStatusDrawable);
                } else if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF1", true) && StringsKt.equals(data.isLate(), "0", false)) {
                    presentStatusDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.leave), getContext().getResources().getColor(R.color.present));
                    holder.getStatusBtn().setImageDrawable(presentStatusDrawable);
                } else if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF2", true) && StringsKt.equals(data.isLate(), "0", false)) {
                    presentStatusDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.present), getContext().getResources().getColor(R.color.leave));
                    holder.getStatusBtn().setImageDrawable(presentStatusDrawable);
                } else if (StringsKt.equals(data.isLate(), "1", false)) {
                    // Reached when the supplement is neither HF1 nor HF2, or when the late flag is
                    // neither "1" nor "0"; from here only the late flag decides the color.
                    presentStatusDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.late), getContext().getResources().getColor(R.color.late));
                    holder.getStatusBtn().setImageDrawable(presentStatusDrawable);
                    holder.getStatusBtn().setBackgroundColor(getContext().getResources().getColor(R.color.late));
                } else {
                    presentStatusDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.present), getContext().getResources().getColor(R.color.present));
                    holder.getStatusBtn().setImageDrawable(presentStatusDrawable);
                    holder.getStatusBtn().setBackgroundColor(getContext().getResources().getColor(R.color.present));
                }
            } else if (StringsKt.equals(String.valueOf(data.getStatus()), "L", true)) {
                // Code L with a supplement sets only the leave background, whatever the supplement
                // value is.
                holder.getStatusBtn().setBackgroundColor(getContext().getResources().getColor(R.color.leave));
            } else if (StringsKt.equals(String.valueOf(data.getStatus()), "M", true)) {
                // Code M pairs leave with white for HF1 or HF2, and otherwise shows absent on both
                // the image and the background.
                if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF1", true)) {
                    otherStatusDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.leave), getContext().getResources().getColor(R.color.white));
                    holder.getStatusBtn().setImageDrawable(otherStatusDrawable);
                } else if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF2", true)) {
                    otherStatusDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.white), getContext().getResources().getColor(R.color.leave));
                    holder.getStatusBtn().setImageDrawable(otherStatusDrawable);
                } else {
                    otherStatusDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.absent), getContext().getResources().getColor(R.color.absent));
                    holder.getStatusBtn().setImageDrawable(otherStatusDrawable);
                    holder.getStatusBtn().setBackgroundColor(getContext().getResources().getColor(R.color.absent));
                }
            } else {
                // Unmatched codes show the absent color in the image only, so the background stays
                // as it was inflated.
                otherStatusDrawable = new DiagonalColorDrawable(getContext().getResources().getColor(R.color.absent), getContext().getResources().getColor(R.color.absent));
                holder.getStatusBtn().setImageDrawable(otherStatusDrawable);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        // Passes false so the row is not attached to the parent at inflation, since RecyclerView
        // adds the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attendance_detail, parent, false);
        Context context = parent.getContext();
        // Each creation overwrites the stored context with this parent's context, and every color
        // lookup during binding reads it back through getContext.
        setContext(context);
        return new MyViewHolder(inflate);
    }

    public final void setContext(Context context) {
        this.context = context;
    }
}
