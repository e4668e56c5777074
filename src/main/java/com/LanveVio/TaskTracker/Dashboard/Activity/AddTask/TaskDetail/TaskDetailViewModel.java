/*
 * Loads one task's details from the server and reports the result through two LiveData holders:
 * taskDetailList receives a successful body, and errorMessage receives text for transport failures
 * or non-2xx replies. getTaskDetail only enqueues the request via TaskDetailRepo and returns. The
 * callback runs later and posts with setValue, which requires the main thread that Retrofit on
 * Android delivers callbacks to by default.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TaskDetailViewModel extends ViewModel {
    private final TaskDetailRepo taskDetailRepo;
    /**
     * Despite the name, it holds a single TaskDetailResponse, the last successful one. A 2xx reply
     * without a body stores null.
     */
    private final MutableLiveData<TaskDetailResponse> taskDetailList;
    private final MutableLiveData<String> errorMessage;

    public TaskDetailViewModel(TaskDetailRepo taskDetailRepo) {
        Intrinsics.checkNotNullParameter(taskDetailRepo, "taskDetailRepo");
        this.taskDetailRepo = taskDetailRepo;
        this.taskDetailList = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
    }

    public final MutableLiveData<TaskDetailResponse> getTaskDetailList() {
        return this.taskDetailList;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final void getTaskDetail(String token, String taskId) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        // Calls for different task ids are independent requests, and whichever finishes last sets
        // the value. An older task's reply can therefore replace a newer one if it arrives later.
        this.taskDetailRepo.getTaskDetail(token, taskId).enqueue(new Callback<TaskDetailResponse>() {
            @Override
            public void onFailure(Call<TaskDetailResponse> call, Throwable th) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                // Covers connection errors, timeouts and body-conversion failures. getMessage may
                // return null, which is posted unchanged.
                TaskDetailViewModel.this.getErrorMessage().setValue(th.getMessage());
            }

            @Override
            public void onResponse(Call<TaskDetailResponse> call, Response<TaskDetailResponse> response) {
                try {
                    String string;
                    if (response.isSuccessful()) {
                        TaskDetailViewModel.this.getTaskDetailList().setValue(response.body());
                        return;
                    }
                    Gson gson = new Gson();
                    ResponseBody errorBody = response.errorBody();
                    // The error body is read as text, mapped to ValidationResponse by Gson, and
                    // its getMessage value is posted. string() consumes the body, so it can be
                    // read only once.
                    TaskDetailViewModel.this.getErrorMessage().setValue((gson.fromJson((errorBody == null || (string = errorBody.string()) == null) ? null : string, ValidationResponse.class)).getMessage());
                } catch (Exception exception) {
                    // An unreadable or empty error body falls back to the HTTP status message.
                    TaskDetailViewModel.this.getErrorMessage().setValue(response.message());
                }
            }
        });
    }
}
