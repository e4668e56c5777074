/*
 * Shows notification records as rows of layout_notification and reports row taps through a
 * ClickInterface. onBindViewHolder reformats each record's creation time, tints unread rows and
 * wires the tap. MyViewHolder looks up and casts the four views once per inflated row. The list
 * and the listener are fixed at construction, and the list is read directly by position.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Notification;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationListModel.Data;
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface;

import org.jetbrains.annotations.NotNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import lanvevio.TaskTracker.R;

public final class NotificationRecyclerAdapter extends RecyclerView.Adapter<NotificationRecyclerAdapter.MyViewHolder> {
   private final List<Data> dataList;
   private final ClickInterface clickInterface;

   @NotNull
   public NotificationRecyclerAdapter.MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notification, parent, false);
      return new NotificationRecyclerAdapter.MyViewHolder(view);
   }

   public void onBindViewHolder(@NotNull NotificationRecyclerAdapter.MyViewHolder holder, int position) {
      // Holders are kept out of reuse, so the unread tint set below, which no branch clears,
      // cannot carry over to a different record.
      holder.setIsRecyclable(false);
      Data data = this.dataList.get(position);
      @SuppressLint("SimpleDateFormat")
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      @SuppressLint("SimpleDateFormat")
      SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.UK);
      String str;
      try {
         // Converts yyyy-MM-dd HH:mm:ss to an abbreviated UK month, day and year plus a 12-hour
         // time with an AM/PM marker. A value that does not parse escapes bind as a ParseException
         // through sneakyThrow.
         str = formatter.format(format.parse(data.getNotifi_createdon()));
      } catch (ParseException e) {
         throw sneakyThrow(e);
      }
      // A read flag of exactly "0" marks the notification as unread.
      if (data.getStatus_read().equals("0")) {
         holder.getRootLayout().setBackgroundColor(Color.parseColor("#cedbe4"));
      }

      // Passes the position captured at bind time, with an empty string as the second argument.
      holder.getRootLayout().setOnClickListener(view -> this.clickInterface.clickInterface(position, ""));
      holder.getNotificationData().setText(data.getNotification_data());
      holder.getDescriptionTv().setText(data.getDescription());
      holder.getDateTv().setText(str);
   }

   public int getItemCount() {
      return this.dataList.size();
   }

   public NotificationRecyclerAdapter(@NotNull List<Data> dataList, @NotNull ClickInterface clickInterface) {
      super();
      this.dataList = dataList;
      this.clickInterface = clickInterface;
   }

   // Rethrows a checked exception unchanged, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class MyViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      private final AppCompatTextView notificationData;
      @NotNull
      private final AppCompatTextView descriptionTv;
      @NotNull
      private final AppCompatTextView dateTv;
      @NotNull
      private final ConstraintLayout rootLayout;

      @NotNull
      public final AppCompatTextView getNotificationData() {
         return this.notificationData;
      }

      @NotNull
      public final AppCompatTextView getDescriptionTv() {
         return this.descriptionTv;
      }

      @NotNull
      public final AppCompatTextView getDateTv() {
         return this.dateTv;
      }

      @NotNull
      public final ConstraintLayout getRootLayout() {
         return this.rootLayout;
      }

      /**
       * Each lookup is cast to a concrete type, so the layout ids must name views of those types
       * or construction throws ClassCastException.
       */
      public MyViewHolder(@NotNull View itemView) {
         super(itemView);
         View child = itemView.findViewById(R.id.notification_data);
         this.notificationData = (AppCompatTextView)child;
         child = itemView.findViewById(R.id.reason_tv);
         this.descriptionTv = (AppCompatTextView)child;
         child = itemView.findViewById(R.id.date_tv);
         this.dateTv = (AppCompatTextView)child;
         child = itemView.findViewById(R.id.constraint_layout);
         this.rootLayout = (ConstraintLayout)child;
      }
   }
}
