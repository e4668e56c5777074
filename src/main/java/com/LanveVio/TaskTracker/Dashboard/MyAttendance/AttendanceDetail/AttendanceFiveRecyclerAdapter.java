/*
 * Binds a list of daily attendance records to RecyclerView rows, one row per Data entry.
 * onCreateViewHolder inflates the row layout and keeps the parent's Context. onBindViewHolder
 * later uses that Context to look up colors and strings, while MyViewHolder caches the row's views
 * so binding only sets text and drawables. Binding reformats the record's date and shows the in
 * and out times and punch addresses. It then picks a status label and either a two-color
 * DiagonalColorDrawable or a flat background from the status code, the supplement status and the
 * late flag.
 */
package com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetail;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.GeneralClass.DateTimeConverter;
import com.LanveVio.TaskTracker.GeneralClass.DiagonalColorDrawable;
import com.LanveVio.TaskTracker.Test;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import lanvevio.TaskTracker.R;

public final class AttendanceFiveRecyclerAdapter extends RecyclerView.Adapter<AttendanceFiveRecyclerAdapter.MyViewHolder> {

    /**
     * The caller's own list is kept, not a copy, so later changes to it show up in getItemCount
     * and in binding.
     */
    private final List<Data> dataList;
    /**
     * Set in onCreateViewHolder. RecyclerView creates a holder before it binds one, so
     * onBindViewHolder can read colors and strings through it.
     */
    private Context context;

    /**
     * Holds the seven views of one attendance row so binding doesn't search the view tree again
     * for each record.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView dateTv;

        private final AppCompatTextView inTimeTv;

        private final AppCompatTextView statusTv;

        private final AppCompatTextView outTimeTv;

        private final AppCompatTextView inLocation;

        private final AppCompatTextView outLocation;

        private final ShapeableImageView statusBtn;

        /**
         * Each lookup runs once per inflated row. The ids must exist in
         * layout_attendance_5_detail, otherwise findViewById yields null and binding fails on that
         * view.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            this.dateTv = itemView.findViewById(R.id.date_tv);
            this.inTimeTv = itemView.findViewById(R.id.in_time_tv);
            this.statusTv = itemView.findViewById(R.id.status_tv);
            this.outTimeTv = itemView.findViewById(R.id.out_time_tv);
            this.inLocation = itemView.findViewById(R.id.in_location_tv);
            this.outLocation = itemView.findViewById(R.id.out_location_tv);
            this.statusBtn = itemView.findViewById(R.id.status_btn);
        }

        public final AppCompatTextView getDateTv() {
            return this.dateTv;
        }

        public final AppCompatTextView getInLocation() {
            return this.inLocation;
        }

        public final AppCompatTextView getInTimeTv() {
            return this.inTimeTv;
        }

        public final AppCompatTextView getOutLocation() {
            return this.outLocation;
        }

        public final AppCompatTextView getOutTimeTv() {
            return this.outTimeTv;
        }

        public final ShapeableImageView getStatusBtn() {
            return this.statusBtn;
        }

        public final AppCompatTextView getStatusTv() {
            return this.statusTv;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the layout params are resolved.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_attendance_5_detail, parent, false);
        Context context = parent.getContext();
        this.context = context;
        return new MyViewHolder(viewInflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i10) {
        try {
            Data data = this.dataList.get(i10);
            // The record's date must be in year-month-day form. It is re-rendered as an
            // abbreviated month, a two-digit day and a four-digit year, with UK locale month
            // names. A parse failure throws a checked ParseException, which the catch below
            // rethrows unchanged.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
            Date date = simpleDateFormat.parse(data.getDate());
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMM dd, yyyy", Locale.UK);
            String dateString = simpleDateFormat2.format(date);
            holder.getDateTv().setText(dateString);
            // This raw in-time is only provisional; one of the two branches below always replaces
            // it.
            holder.getInTimeTv().setText(data.getIntime());
            // A null, empty or "-" in-time shows a plain dash. Any other value goes through
            // hour12Format, so it must be in the format that converter reads.
            if (data.getIntime() == null || data.getIntime().length() == 0 ||
                    data.getIntime().equals("-") || data.getIntime() == null) {
                holder.getInTimeTv().setText("-");
            } else {
                holder.getInTimeTv().setText(new DateTimeConverter().hour12Format(data.getIntime()));
            }
            // For a null, empty or "-" out-time, the value is set as it stands, with no dash put
            // in its place.
            if (data.getOuttime() == null || data.getOuttime().length() == 0 ||
                    data.getOuttime().equals("-")) {
                holder.getOutTimeTv().setText(data.getOuttime());
            } else {
                holder.getOutTimeTv().setText(new DateTimeConverter().hour12Format(data.getOuttime()));
            }

            holder.getInLocation().setText(data.getPunch_in_address());
            holder.getOutLocation().setText(data.getPunch_out_address());

            // A null status comes before every other check: the image is cleared, the button gets
            // a flat absent background and the label reads absent.
            if (data.getStatus() == null) {
                holder.getStatusBtn().setImageDrawable(null);
                holder.getStatusBtn().setBackgroundColor(this.context.getResources().getColor(R.color.absent));
                holder.getStatusTv().setText(this.context.getResources().getString(R.string.absent));
            } else if (data.getAttSupplementStatus() == null) {
                data.getStatus();
                if (StringsKt.equals(data.getStatus().toString(), "A", true)) {
                    DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.absent), this.context.getResources().getColor(R.color.absent));
                    holder.getStatusBtn().setImageDrawable(shapeDrawable);

                    holder.getStatusTv().setText(this.context.getResources().getString(R.string.absent));
                } else if (StringsKt.equals(data.getStatus().toString(), "ho", true)) {
                    DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.holiday), this.context.getResources().getColor(R.color.holiday));
                    holder.getStatusBtn().setImageDrawable(shapeDrawable);

                    holder.getStatusTv().setText(this.context.getResources().getString(R.string.holiday));
                } else if (StringsKt.equals(data.getStatus().toString(), "P", true)) {
                    if (data.is_late().equals("1")) {
                        DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.late), this.context.getResources().getColor(R.color.late));
                        holder.getStatusBtn().setImageDrawable(shapeDrawable);

                        holder.getStatusTv().setText(this.context.getResources().getString(R.string.late));
                    } else {
                        holder.getStatusBtn().setImageDrawable(null);
                        holder.getStatusBtn().setBackgroundColor(this.context.getResources().getColor(R.color.present));
                        holder.getStatusTv().setText(this.context.getResources().getString(R.string.present));
                    }
                } else if (StringsKt.equals(data.getStatus().toString(), "L", true)) {
                    DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.leave), this.context.getResources().getColor(R.color.leave));
                    holder.getStatusBtn().setImageDrawable(shapeDrawable);

                    holder.getStatusTv().setText(this.context.getResources().getString(R.string.leave));
                } else {
                    DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.present), this.context.getResources().getColor(R.color.present));
                    holder.getStatusBtn().setImageDrawable(shapeDrawable);

                    holder.getStatusTv().setText(this.context.getResources().getString(R.string.present));
                }
                if (data.getStatus() == null) {
                    holder.getStatusBtn().setBackgroundColor(this.context.getResources().getColor(R.color.absent));
                    holder.getStatusTv().setText(this.context.getResources().getString(R.string.absent));
                }
            } else {
                data.getStatus();
                if (StringsKt.equals(data.getStatus().toString(), "A", true)) {
                    // Example: status "A" with supplement "hf1" matches here and gives leave then
                    // absent colors with the first_half_absent label. "HF2" gives absent then
                    // leave with second_half_absent, and any other supplement gives solid absent.
                    if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF1", true)) {
                        DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.leave), this.context.getResources().getColor(R.color.absent));
                        holder.getStatusBtn().setImageDrawable(shapeDrawable);
                        holder.getStatusTv().setText(this.context.getResources().getString(R.string.first_half_absent));
                    } else {
                        if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF2", true)) {
                            DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.absent), this.context.getResources().getColor(R.color.leave));//Absent,Leave
                            holder.getStatusBtn().setImageDrawable(shapeDrawable);
                            holder.getStatusTv().setText(this.context.getResources().getString(R.string.second_half_absent));
                        } else {
                            DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.absent), this.context.getResources().getColor(R.color.absent));
                            holder.getStatusBtn().setImageDrawable(shapeDrawable);
                            holder.getStatusTv().setText(this.context.getResources().getString(R.string.absent));
                        }
                    }
                } else if (StringsKt.equals(data.getStatus().toString(), "ho", true)) {
                    // On a holiday, HF1 reuses the first_half_absent label with leave and holiday
                    // colors. HF2 uses first_half_leave_second_half_absent with holiday and leave.
                    if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF1", true)) {
                        DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.leave), this.context.getResources().getColor(R.color.holiday));//leave,holiday
                        holder.getStatusBtn().setImageDrawable(shapeDrawable);
                        holder.getStatusTv().setText(this.context.getResources().getString(R.string.first_half_absent));
                    } else {
                        if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF2", true)) {
                            DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.holiday), this.context.getResources().getColor(R.color.leave));//holiday,leave
                            holder.getStatusBtn().setImageDrawable(shapeDrawable);
                            holder.getStatusTv().setText(this.context.getResources().getString(R.string.first_half_leave_second_half_absent));
                        } else {
                            // For any other supplement only the background color is set; the image
                            // drawable is left as it is.
                            holder.getStatusBtn().setBackgroundColor(this.context.getResources().getColor(R.color.holiday));
                            holder.getStatusTv().setText(this.context.getResources().getString(R.string.holiday));
                        }
                    }
                } else if (StringsKt.equals(data.getStatus().toString(), "P", true)) {

                    // The checks run in order: HF1 with late, HF2 with late, HF1 on time, HF2 on
                    // time, then late alone. Example: supplement "HF1" with is_late "0" reaches
                    // the third test, giving leave then present colors. If is_late is neither "0"
                    // nor "1", HF1 and HF2 both skip to the final present case.
                    if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF1", true) && data.is_late().equals("1")) {
                        DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.leave), this.context.getResources().getColor(R.color.late));//leave,late
                        holder.getStatusBtn().setImageDrawable(shapeDrawable);
                        holder.getStatusTv().setText(this.context.getResources().getString(R.string.first_half_leave_second_half_late));
                    } else if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF2", true) && data.is_late().equals("1")) {
                        DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.late), this.context.getResources().getColor(R.color.leave));//late,leave
                        holder.getStatusBtn().setImageDrawable(shapeDrawable);
                        holder.getStatusTv().setText(this.context.getResources().getString(R.string.first_half_late_second_half_leave));
                    } else if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF1", true) && data.is_late().equals("0")) {
                        DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.leave), this.context.getResources().getColor(R.color.present));//leave,present
                        holder.getStatusBtn().setImageDrawable(shapeDrawable);
                        holder.getStatusTv().setText(this.context.getResources().getString(R.string.first_half_leave_second_half_present));
                    } else if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF2", true) && data.is_late().equals("0")) {
                        DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.present), this.context.getResources().getColor(R.color.leave));//present,leave
                        holder.getStatusBtn().setImageDrawable(shapeDrawable);
                        holder.getStatusTv().setText(this.context.getResources().getString(R.string.first_half_present_second_half_leave));
                        new Test(this.context, null, 0);
                    } else if (data.is_late().equals("1")) {
                        DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.late), this.context.getResources().getColor(R.color.late));
                        holder.getStatusBtn().setImageDrawable(shapeDrawable);
                        holder.getStatusTv().setText(this.context.getResources().getString(R.string.late));
                    } else {
                        // Here the solid present drawable is set and the background is also set to
                        // present.
                        DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.present), this.context.getResources().getColor(R.color.present));
                        holder.getStatusBtn().setImageDrawable(shapeDrawable);
                        holder.getStatusBtn().setBackgroundColor(this.context.getResources().getColor(R.color.present));
                        holder.getStatusTv().setText(this.context.getResources().getString(R.string.present));
                    }
                } else if (StringsKt.equals(data.getStatus().toString(), "L", true)) {
                    // Leave with a supplement ignores the supplement: the image is cleared and the
                    // background is flat leave.
                    holder.getStatusBtn().setImageDrawable(null);
                    holder.getStatusBtn().setBackgroundColor(this.context.getResources().getColor(R.color.leave));
                    holder.getStatusTv().setText(this.context.getResources().getString(R.string.leave));
                } else if (StringsKt.equals(data.getStatus().toString(), "M", true)) {
                    // For code "M", the half that is not leave is drawn in white, with leave first
                    // for HF1 and second for HF2. Any other supplement shows solid absent.
                    if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF1", true)) {
                        DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.leave), this.context.getResources().getColor(R.color.white));
                        holder.getStatusBtn().setImageDrawable(shapeDrawable);
                        holder.getStatusTv().setText(this.context.getResources().getString(R.string.first_half_leave_second_half_absent));
                    } else if (StringsKt.equals(String.valueOf(data.getAttSupplementStatus()), "HF2", true)) {
                        DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.white), this.context.getResources().getColor(R.color.leave));
                        holder.getStatusBtn().setImageDrawable(shapeDrawable);
                        holder.getStatusTv().setText(this.context.getResources().getString(R.string.first_half_absent_second_half_leave));
                    } else {
                        DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.absent), this.context.getResources().getColor(R.color.absent));
                        holder.getStatusBtn().setImageDrawable(shapeDrawable);
                        holder.getStatusTv().setText(this.context.getResources().getString(R.string.absent));
                    }
                } else {
                    // Any other code with a supplement status is shown as solid absent.
                    DiagonalColorDrawable shapeDrawable = new DiagonalColorDrawable(this.context.getResources().getColor(R.color.absent), this.context.getResources().getColor(R.color.absent));
                    holder.getStatusBtn().setImageDrawable(shapeDrawable);
                    holder.getStatusTv().setText(this.context.getResources().getString(R.string.absent));
                }
            }
            // Logging runs only after a bind succeeds. It prints the whole record through its
            // toString, then the late flag and the status.
            Log.d("TESTING", "is late = " + data);
            Log.d("DATAAA", "is late =  " + data.is_late() + " and status == " + data.getStatus());
        } catch (Throwable thrown) {
            // Catching Throwable and rethrowing it through sneakyThrow lets the checked
            // ParseException pass out of an override that declares no checked exceptions, without
            // being wrapped. The throw keyword tells the compiler the method ends here.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * The list is required at construction because getItemCount reads it with no null check.
     */
    public AttendanceFiveRecyclerAdapter(List<Data> dataList) {
        super();
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // The row count is the list's current size, so every index from zero up to size minus one
        // must exist when it is bound.
        return this.dataList.size();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast does nothing and the original throwable is thrown
        // as it is. The method never returns normally.
        throw (T) thrown;
    }

}
