/*
 * Creates NotificationViewModel instances for a ViewModelProvider, each built around the one
 * NotificationRepo given to the constructor.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Notification;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

public final class NotificationFactory implements ViewModelProvider.Factory {
   private final NotificationRepo notificationRepo;

   @NotNull
   @Override
   @SuppressWarnings("unchecked")
   public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
      // modelClass is not checked: a NotificationViewModel is returned for any requested class, so
      // asking for another type fails only where the result is used as that type.
      return (T) new NotificationViewModel(this.notificationRepo);
   }

   public NotificationFactory(@NotNull NotificationRepo notificationRepo) {
      super();
      this.notificationRepo = notificationRepo;
   }
}
