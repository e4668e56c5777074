/*
 * Fetches a page of tasks through MyTaskRepo and publishes the outcome on two LiveData streams:
 * parsed responses on myTaskClickList and error text on errorMessage. myTask enqueues the call,
 * and Retrofit's callback then fills one stream or the other. For an unsuccessful HTTP response,
 * the error body is parsed as a ValidationResponse with Gson, with the HTTP status message as the
 * fallback.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MyTaskViewModel extends ViewModel {
    /**
     * Receives the body of each successful response, which may be null if the server sent none.
     */
    private final MutableLiveData<EmployeeClickResponse> myTaskClickList;
    private final MutableLiveData<String> errorMessage;
    private final MyTaskRepo myTaskRepo;

    public MyTaskViewModel(MyTaskRepo myTaskRepo) {
        Intrinsics.checkNotNullParameter(myTaskRepo, "myTaskRepo");
        this.myTaskRepo = myTaskRepo;
        this.myTaskClickList = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
    }

    public final MutableLiveData<EmployeeClickResponse> getMyTaskClickList() {
        return this.myTaskClickList;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Each call starts a new request and earlier requests are not cancelled, so responses can land
     * in any order and the last one to arrive wins.
     */
    public final void myTask(String token, String taskId, int i) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        this.myTaskRepo.myTask(token, taskId, i).enqueue(new Callback<EmployeeClickResponse>() {

            @Override
            public void onFailure(Call<EmployeeClickResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Network and conversion failures post the throwable's message, which can itself
                // be null.
                getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<EmployeeClickResponse> call, Response<EmployeeClickResponse> response) {
                try {
                    if (!response.isSuccessful()) {
                        Gson parser = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        // Throws NullPointerException if an unsuccessful response has no error
                        // body.
                        Intrinsics.checkNotNull(errorBody);
                        // The error body can only be read once
                        String errorString = errorBody.string();
                        Log.d("ERRORBODY", errorString);
                        ValidationResponse validationResponse = null;
                        try {
                            // A body that is not valid JSON is logged and leaves
                            // validationResponse null.
                            validationResponse = parser.fromJson(errorString, ValidationResponse.class);
                        } catch (JsonParseException e) {
                            Log.d("ERRORBODY", "Unparseable error body", e);
                        }
                        // A parsed ValidationResponse has its message posted even when that
                        // message is null; only a failed parse falls back to response.message().
                        getErrorMessage().setValue(validationResponse != null ? validationResponse.getMessage() : response.message());
                        return;
                    }
                    // setValue must run on the main thread, and Retrofit on Android runs enqueue
                    // callbacks there by default.
                    getMyTaskClickList().setValue(response.body());
                } catch (IOException e) {
                    // An IOException from reading the body escapes the callback unchecked.
                    throw rethrow(e);
                }
            }

            // Throws a checked exception without declaring or wrapping it
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
