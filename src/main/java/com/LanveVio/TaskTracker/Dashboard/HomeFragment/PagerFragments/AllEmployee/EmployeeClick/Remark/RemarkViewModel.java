/*
 * Holds the remark screen's network state. getRemark and postRemark enqueue Retrofit calls through
 * RemarkRepo and publish the outcome into LiveData. A successful body goes to remarkDataList or
 * remarkPostList. Every failure, whether a transport error or a non-2xx reply, ends up as a string
 * in the shared errorMessage. Observers must watch errorMessage as well as the data stream, and
 * since both calls write to it, a message alone does not show which request produced it.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark;


import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.GetRemark.GetRemarkResponse;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.PostRemark.RemarkPostResponse;
import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RemarkViewModel extends ViewModel {
    private final RemarkRepo remarkRepo;
    /**
     * Holds the last successful getRemark body. Retrofit can hand a null body to a successful
     * reply, and that null is published as is.
     */
    private final MutableLiveData<GetRemarkResponse> remarkDataList = new MutableLiveData<>();
    /**
     * Holds the last successful postRemark body, published the same way.
     */
    private final MutableLiveData<RemarkPostResponse> remarkPostList = new MutableLiveData<>();
    /**
     * Written by both requests. It holds the throwable's message on transport failure, or the
     * parsed or status message on an error reply, and may be set to null when those are null.
     */
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public RemarkViewModel(RemarkRepo remarkRepo) {
        Intrinsics.checkNotNullParameter(remarkRepo, "remarkRepo");
        this.remarkRepo = remarkRepo;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final void getRemark(String token, String taskId) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        // The callback runs later. LiveData.setValue is only allowed on the main thread, so this
        // relies on Retrofit delivering the callback there.
        this.remarkRepo.getRemark(token, taskId).enqueue(new Callback<GetRemarkResponse>() {
            @Override
            public void onFailure(Call<GetRemarkResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Network and conversion failures arrive here rather than in onResponse. The
                // message may be null.
                RemarkViewModel.this.getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<GetRemarkResponse> call, Response<GetRemarkResponse> response) {
                try {
                    // isSuccessful means a status from 200 to 299. Anything else goes to the error
                    // branch.
                    if (response.isSuccessful()) {
                        RemarkViewModel.this.getRemarkDataList().setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        // string() reads the whole error body and can throw IOException, which the
                        // catch below rethrows.
                        String errorJson = errorBody != null ? errorBody.string() : null;
                        // If the body is null, not JSON or maps to nothing, the HTTP status message
                        // is published instead.
                        RemarkViewModel.this.getErrorMessage().setValue(errorMessageOf(gson, errorJson, response.message()));
                    }
                } catch (IOException e) {
                    // onResponse cannot declare IOException, so the exception is rethrown
                    // unchecked.
                    throw sneakyThrow(e);
                }
            }
        });
    }

    public final MutableLiveData<GetRemarkResponse> getRemarkDataList() {
        return this.remarkDataList;
    }

    public final MutableLiveData<RemarkPostResponse> getRemarkPostList() {
        return this.remarkPostList;
    }

    public final void postRemark(String token, String taskId, String comment) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.remarkRepo.postRemark(token, taskId, comment).enqueue(new Callback<RemarkPostResponse>() {
            @Override
            public void onFailure(Call<RemarkPostResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                RemarkViewModel.this.getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<RemarkPostResponse> call, Response<RemarkPostResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // The reply body, possibly null, replaces whatever remarkPostList held.
                        RemarkViewModel.this.getRemarkPostList().setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        String errorJson = errorBody != null ? errorBody.string() : null;
                        // Same error-body handling as getRemark; a non-JSON error body falls back
                        // to the HTTP status message.
                        RemarkViewModel.this.getErrorMessage().setValue(errorMessageOf(gson, errorJson, response.message()));
                    }
                } catch (IOException e) {
                    // Same unchecked rethrow as in getRemark.
                    throw sneakyThrow(e);
                }
            }
        });
    }

    // Reads the message from an error body, or returns the fallback when it is not a ValidationResponse.
    private static String errorMessageOf(Gson gson, String errorJson, String fallback) {
        // Gson returns null for a null or empty string, so a missing body yields the fallback.
        // Example: a plain-text body such as oops is read where an object is expected, throws, and
        // the fallback status message is returned.
        try {
            ValidationResponse validationResponse = gson.fromJson(errorJson, ValidationResponse.class);
            // An object that parses but whose getMessage() is null yields null, not the fallback.
            return validationResponse != null ? validationResponse.getMessage() : fallback;
        } catch (JsonParseException e) {
            return fallback;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed. The
        // cast is erased, so the original exception propagates with its own type. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler
        // treats that branch as ending.
        throw (T) thrown;
    }
}
