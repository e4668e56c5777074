/*
 * Sends a task-close request through CloseRepo and publishes the outcome on two LiveData streams:
 * the parsed response on success, or readable text on an HTTP error or network failure. Callers
 * observe getCloseTaskList and getErrorMessage, then call closeTask. Each call enqueues a fresh
 * request, and the result arrives later on the Retrofit callback.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;

public final class CloseTaskViewModel extends ViewModel {
    private final CloseRepo closeRepo;
    /**
     * Holds the latest successful response; each new success replaces it, and a 2xx with no
     * content stores null.
     */
    private final MutableLiveData<CloseTaskResponse> closeTaskList;
    /**
     * Receives server error text, failures to read or parse an error body, and transport failures,
     * so one observer covers every error path.
     */
    private final MutableLiveData<String> errorMessage;

    public CloseTaskViewModel(CloseRepo closeRepo) {
        Intrinsics.checkNotNullParameter(closeRepo, "closeRepo");
        this.closeRepo = closeRepo;
        this.closeTaskList = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
    }

    public MutableLiveData<CloseTaskResponse> getCloseTaskList() {
        return closeTaskList;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public void closeTask(String token, @Body MultipartBody body) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(body, "body");
        closeRepo.closeTask(token, body).enqueue(new Callback<CloseTaskResponse>() {
            @Override
            public void onResponse(Call<CloseTaskResponse> call, Response<CloseTaskResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // setValue may only run on the main thread, which is where Retrofit
                        // delivers callbacks on Android by default.
                        closeTaskList.setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        String errorBodyStr;
                        if (errorBody != null) {
                            // string() reads the whole body and closes it, so it can be consumed
                            // only once. It may throw IOException, which the catch below turns
                            // into an error message.
                            errorBodyStr = errorBody.string();
                        } else {
                            errorBodyStr = null;
                        }
                        // Gson returns null for a null input, so a 500 with no error body yields a
                        // null errorResponse and the HTTP status message is used instead.
                        ValidationResponse errorResponse = gson.fromJson(errorBodyStr, ValidationResponse.class);
                        errorMessage.setValue(errorResponse != null ? errorResponse.getMessage() : response.message());
                    }
                } catch (Throwable throwable) {
                    // Reading or parsing the error body can fail; its message is reported on the
                    // error stream instead.
                    errorMessage.setValue(throwable.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CloseTaskResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                errorMessage.setValue(t.getMessage());
            }

            // Rethrows checked exceptions (e.g. from reading the error body) without declaring them
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
