package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail;

import androidx.lifecycle.a0;
import androidx.lifecycle.t0;

import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import com.google.firebase.messaging.o;
import com.google.gson.f;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one task's detail and publishes the body to taskDetailList or a message to errorMessage.
 */
public final class TaskDetailViewModel extends t0 {
    private final TaskDetailRepo taskDetailRepo;
    private final a0 taskDetailList;
    private final a0 errorMessage;

    public TaskDetailViewModel(TaskDetailRepo taskDetailRepo) {
        o.h("taskDetailRepo", taskDetailRepo);
        this.taskDetailRepo = taskDetailRepo;
        this.taskDetailList = new a0();
        this.errorMessage = new a0();
    }

    public final a0 getTaskDetailList() {
        return this.taskDetailList;
    }

    public final a0 getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Returns at once; the outcome arrives later on the two holders.
     */
    public final void getTaskDetail(String token, String taskId) {
        o.h("token", token);
        o.h("taskId", taskId);
        this.taskDetailRepo.getTaskDetail(token, taskId).enqueue(new Callback<TaskDetailResponse>() {
            @Override
            public void onFailure(Call<TaskDetailResponse> call, Throwable th) {
                o.h("call", call);
                o.h("t", th);
                // Network or conversion failures post the throwable's message, which can be null.
                TaskDetailViewModel.this.getErrorMessage().f(th.getMessage());
            }

            @Override
            public void onResponse(Call<TaskDetailResponse> call, Response<TaskDetailResponse> response) {
                try {
                    String string;
                    // Otherwise the error body is read as JSON in ValidationResponse form to get a
                    // message.
                    if (android.support.v4.media.b.A("call", call, "response", response)) {
                        TaskDetailViewModel.this.getTaskDetailList().f(response.body());
                        return;
                    }
                    f fVar = new f();
                    okhttp3.t0 errorBody = response.errorBody();
                    // If there is no error body, Gson receives null and getMessage is called on
                    // whatever it returns.
                    TaskDetailViewModel.this.getErrorMessage().f(((ValidationResponse) fVar.c(ValidationResponse.class, (errorBody == null || (string = errorBody.string()) == null) ? null : string)).getMessage());
                } catch (Throwable exception) {
                    // Lets the IOException from reading the error body escape without declaring
                    // it.
                    throw sneakyThrow(exception);
                }
            }

            // Rethrows a checked exception without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
