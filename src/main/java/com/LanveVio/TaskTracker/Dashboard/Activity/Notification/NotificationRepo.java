/*
 * Passes notification requests straight through to ApiCall. Each method hands the token to the
 * matching ApiCall method and returns its Retrofit Call unexecuted, leaving the caller to enqueue
 * or execute it. getTotalNotificationCount reuses the chat count response type.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Notification;

import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.TotalChatCountResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotiCountModel.NotificationCountResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationListModel.NotificationListResponse;
import com.LanveVio.TaskTracker.Networking.ApiCall;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public final class NotificationRepo {
   private final ApiCall apiCall;

   @NotNull
   public final Call<NotificationCountResponse> getNotificationCount(@NotNull String token) {
      return this.apiCall.getNotificationCount(token);
   }

   @NotNull
   public final Call<NotificationListResponse> getNotification(@NotNull String token) {
      return this.apiCall.getNotification(token);
   }

   @NotNull
   public final Call<TotalChatCountResponse> getTotalNotificationCount(@NotNull String token) {
      return this.apiCall.getTotalNotificationCount(token);
   }

   public NotificationRepo(@NotNull ApiCall apiCall) {
      super();
      this.apiCall = apiCall;
   }
}
