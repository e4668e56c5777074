/*
 * Sends a multipart task update through UpdateTaskRepo and reports the outcome on two LiveData
 * streams. A successful reply's body goes to updateResponseList. Any HTTP error or network failure
 * becomes a single string on errorMessage. Each call fills exactly one of the two, so observers
 * must watch both.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.UpdateButtonClick;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdateViewModel extends ViewModel {
    private final UpdateTaskRepo repo;
    private final MutableLiveData<UpdateResponse> updateResponseList = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public UpdateViewModel(UpdateTaskRepo repo) {
        this.repo = repo;
    }

    public MutableLiveData<UpdateResponse> getUpdateResponseList() {
        return updateResponseList;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * The call is asynchronous. setValue is only legal on the main thread, and that holds because
     * Retrofit on Android delivers callbacks there by default.
     */
    public void updateTask(String token, MultipartBody body) {
        repo.updateTask(token, body).enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (response.isSuccessful()) {
                    updateResponseList.setValue(response.body());
                    return;
                }
                try {
                    // With no error body, Gson is handed null and returns null, so the HTTP status
                    // message is used. A body that is not valid JSON throws JsonParseException,
                    // and that exception's text is reported instead.
                    ValidationResponse error = new Gson().fromJson(response.errorBody() == null ? null : response.errorBody().string(), ValidationResponse.class);
                    errorMessage.setValue(error == null ? response.message() : error.getMessage());
                } catch (IOException | JsonParseException e) {
                    errorMessage.setValue(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                errorMessage.setValue(t.getMessage());
            }
        });
    }
}
