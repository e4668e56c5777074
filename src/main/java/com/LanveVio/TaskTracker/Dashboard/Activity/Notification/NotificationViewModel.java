/*
 * Holds notification data for a screen as LiveData and fills it from network calls made through
 * NotificationRepo. Each fetch method enqueues a Retrofit call. On success the body goes into the
 * matching LiveData; on an HTTP error or a transport failure a message goes into errorMessage,
 * which both fetches share. The String overloads start a fetch, while the no-argument getters
 * return the LiveData to observe.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Notification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.TotalChatCountResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotiCountModel.NotificationCountResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationListModel.NotificationListResponse;
import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationViewModel extends ViewModel {
   private final NotificationRepo notificationRepo;
   @NotNull
   private final MutableLiveData<NotificationCountResponse> notificationCount;
   @NotNull
   private final MutableLiveData<TotalChatCountResponse> totalNotificationCount;
   @NotNull
   private final MutableLiveData<NotificationListResponse> notificationList;
   /**
    * Shared by both fetches, so an observer cannot tell from the value alone which request failed.
    */
   @NotNull
   private final MutableLiveData<String> errorMessage;

   @NotNull
   public final MutableLiveData<NotificationCountResponse> getNotificationCount() {
      return this.notificationCount;
   }

   @NotNull
   public final MutableLiveData<TotalChatCountResponse> getTotalNotificationCount() {
      return this.totalNotificationCount;
   }

   @NotNull
   public final MutableLiveData<NotificationListResponse> getNotificationList() {
      return this.notificationList;
   }

   @NotNull
   public final MutableLiveData<String> getErrorMessage() {
      return this.errorMessage;
   }

   /**
    * Overloads the getter of the same name: this one sends the request, and the other returns the
    * LiveData where its result lands. setValue is usable because Retrofit on Android delivers
    * enqueue callbacks on the main thread.
    */
   public final void getNotificationCount(@NotNull String token) {
      Call<NotificationCountResponse> request = this.notificationRepo.getNotificationCount(token);
      Callback<NotificationCountResponse> callback = new Callback<NotificationCountResponse>() {
         public void onResponse(@NotNull Call<NotificationCountResponse> call, @NotNull Response<NotificationCountResponse> response) {
            try {
               if (response.isSuccessful()) {
                  NotificationViewModel.this.getNotificationCount().setValue(response.body());
               } else {
                  Gson gson = new Gson();
                  ResponseBody errorBody = response.errorBody();
                  // A missing, empty or non-JSON error body falls back to the HTTP status message.
                  String errorJson = errorBody != null ? errorBody.string() : null;
                  ValidationResponse validationResponse = null;
                  try {
                     // Gson returns null for a null or empty input, and that null selects the
                     // status-message fallback below.
                     validationResponse = gson.fromJson(errorJson, ValidationResponse.class);
                  } catch (JsonParseException ignored) {
                  }
                  // For example, an error body that parses into ValidationResponse shows its
                  // message field; otherwise the HTTP reason phrase from response.message() is
                  // used.
                  NotificationViewModel.this.getErrorMessage().setValue(validationResponse != null ? validationResponse.getMessage() : response.message());
               }
            } catch (IOException e) {
               // Reading the error body can throw IOException; it is rethrown unchecked from the
               // callback rather than reported through errorMessage.
               throw sneakyThrow(e);
            }

         }

         public void onFailure(@NotNull Call<NotificationCountResponse> call, @NotNull Throwable t) {
            // Failures with no HTTP response, such as no connection or a timeout, report the
            // throwable's message, which may be null.
            NotificationViewModel.this.getErrorMessage().setValue(t.getMessage());
         }
      };
      request.enqueue(callback);
   }

   /**
    * Follows the same flow as the count fetch, but a successful body lands in notificationList.
    */
   public final void getNotification(@NotNull String token) {
      Call<NotificationListResponse> request = this.notificationRepo.getNotification(token);
      Callback<NotificationListResponse> callback = new Callback<NotificationListResponse>() {
         public void onResponse(@NotNull Call<NotificationListResponse> call, @NotNull Response<NotificationListResponse> response) {
            try {
               if (response.isSuccessful()) {
                  NotificationViewModel.this.getNotificationList().setValue(response.body());
               } else {
                  Gson gson = new Gson();
                  ResponseBody errorBody = response.errorBody();
                  // string() consumes the body, so it is read into one local and only that copy is
                  // parsed.
                  String errorJson = errorBody != null ? errorBody.string() : null;
                  ValidationResponse validationResponse = null;
                  try {
                     validationResponse = gson.fromJson(errorJson, ValidationResponse.class);
                  } catch (JsonParseException ignored) {
                  }
                  NotificationViewModel.this.getErrorMessage().setValue(validationResponse != null ? validationResponse.getMessage() : response.message());
               }
            } catch (IOException e) {
               throw sneakyThrow(e);
            }

         }

         public void onFailure(@NotNull Call<NotificationListResponse> call, @NotNull Throwable t) {
            NotificationViewModel.this.getErrorMessage().setValue(t.getMessage());
         }
      };
      request.enqueue(callback);
   }

   /**
    * Every LiveData starts empty, so observers receive nothing until the first response arrives.
    */
   public NotificationViewModel(@NotNull NotificationRepo notificationRepo) {
      super();
      this.notificationRepo = notificationRepo;
      this.notificationCount = new MutableLiveData();
      this.totalNotificationCount = new MutableLiveData();
      this.notificationList = new MutableLiveData();
      this.errorMessage = new MutableLiveData();
   }

   // Rethrows a checked exception unchanged, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
