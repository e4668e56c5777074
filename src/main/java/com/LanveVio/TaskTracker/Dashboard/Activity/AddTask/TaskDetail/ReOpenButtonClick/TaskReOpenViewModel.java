/*
 * Asks the server to reopen a task and exposes the result through two LiveData streams, one for
 * the parsed success response and one for error text. An observer subscribes to getTaskReopenList
 * and getErrorMessage, then calls taskReOpen with a token and task id. The Retrofit callback later
 * fills one of the streams, unless handling the error body throws.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.ReOpenButtonClick;


import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TaskReOpenViewModel extends ViewModel {
    private final TaskReOpenRepo taskReOpenRepo;
    /**
     * Set to the body of each 2xx response, which can be null when the server sends no content.
     */
    private final MutableLiveData<TaskRepOpenResponse> taskReopenList;
    private final MutableLiveData<String> errorMessage;

    public TaskReOpenViewModel(TaskReOpenRepo taskReOpenRepo) {
        Intrinsics.checkNotNullParameter(taskReOpenRepo, "taskReOpenRepo");
        this.taskReOpenRepo = taskReOpenRepo;
        this.taskReopenList = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
    }

    public MutableLiveData<TaskRepOpenResponse> getTaskReopenList() {
        return taskReopenList;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public void taskReOpen(String token, String taskId) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        taskReOpenRepo.taskReOpen(token, taskId).enqueue(new Callback<TaskRepOpenResponse>() {
            @Override
            public void onResponse(Call<TaskRepOpenResponse> call, Response<TaskRepOpenResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // LiveData.setValue must run on the main thread, where Retrofit's Android
                        // callbacks arrive by default.
                        taskReopenList.setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        String errorBodyStr;
                        if (errorBody != null) {
                            // The body can be read only once, and reading it can throw
                            // IOException.
                            errorBodyStr = errorBody.string();
                        } else {
                            errorBodyStr = null;
                        }
                        // A null body string makes Gson return null, so a 404 without an error
                        // body, for example, reports the HTTP status message.
                        ValidationResponse errorResponse = gson.fromJson(errorBodyStr, ValidationResponse.class);
                        errorMessage.setValue(errorResponse != null ? errorResponse.getMessage() : response.message());
                    }
                } catch (Throwable throwable) {
                    // Failures while reading or parsing the error body are rethrown out of
                    // onResponse rather than reported, so errorMessage stays unset for them.
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void onFailure(Call<TaskRepOpenResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Network and response-conversion failures end here with the throwable's message,
                // which may be null.
                errorMessage.setValue(t.getMessage());
            }

            // Rethrows checked exceptions (e.g. from reading the error body) without declaring them
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
