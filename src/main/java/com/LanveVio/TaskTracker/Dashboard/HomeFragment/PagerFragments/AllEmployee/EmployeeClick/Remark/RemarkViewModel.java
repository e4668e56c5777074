package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark;

import android.support.v4.media.b;

import androidx.lifecycle.a0;
import androidx.lifecycle.t0;

import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.GetRemark.GetRemarkResponse;
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.PostRemark.RemarkPostResponse;
import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import com.google.firebase.messaging.o;
import com.google.gson.f;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each request publishes its result to its own holder, and every failure of either request goes to
 * the shared errorMessage holder.
 */
public final class RemarkViewModel extends t0 {
    private final RemarkRepo remarkRepo;
    private final a0 remarkDataList = new a0();
    private final a0 remarkPostList = new a0();
    private final a0 errorMessage = new a0();

    public RemarkViewModel(RemarkRepo remarkRepo) {
        o.h("remarkRepo", remarkRepo);
        this.remarkRepo = remarkRepo;
    }

    public final a0 getErrorMessage() {
        return this.errorMessage;
    }

    public final void getRemark(String token, String taskId) {
        o.h("token", token);
        o.h("taskId", taskId);
        // Enqueued asynchronously; the result arrives through the callback, not as a return value.
        this.remarkRepo.getRemark(token, taskId).enqueue(new Callback<GetRemarkResponse>() {
            @Override
            public void onFailure(Call<GetRemarkResponse> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                // Network failures publish the throwable's message, which may be null.
                RemarkViewModel.this.getErrorMessage().f(t.getMessage());
            }

            @Override
            public void onResponse(Call<GetRemarkResponse> call, Response<GetRemarkResponse> response) {
                try {
                    // Non-successful responses fall to the else branch, where the error body is
                    // parsed as a ValidationResponse.
                    if (b.A("call", call, "response", response)) {
                        RemarkViewModel.this.getRemarkDataList().f(response.body());
                    } else {
                        f gson = new f();
                        okhttp3.t0 errorBody = response.errorBody();
                        // With no error body the JSON passed on is null.
                        String errorJson = errorBody != null ? errorBody.string() : null;
                        // If the body is null or maps to nothing, validationResponse can be null
                        // and the next line throws.
                        ValidationResponse validationResponse = (ValidationResponse) gson.c(ValidationResponse.class, errorJson);
                        RemarkViewModel.this.getErrorMessage().f(validationResponse.getMessage());
                    }
                } catch (IOException e) {
                    // A failed read of the error body is rethrown unchecked from inside the
                    // callback.
                    throw sneakyThrow(e);
                }
            }
        });
    }

    public final a0 getRemarkDataList() {
        return this.remarkDataList;
    }

    public final a0 getRemarkPostList() {
        return this.remarkPostList;
    }

    public final void postRemark(String token, String taskId, String comment) {
        o.h("token", token);
        o.h("taskId", taskId);
        o.h("comment", comment);
        this.remarkRepo.postRemark(token, taskId, comment).enqueue(new Callback<RemarkPostResponse>() {
            @Override
            public void onFailure(Call<RemarkPostResponse> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                RemarkViewModel.this.getErrorMessage().f(t.getMessage());
            }

            @Override
            public void onResponse(Call<RemarkPostResponse> call, Response<RemarkPostResponse> response) {
                try {
                    if (b.A("call", call, "response", response)) {
                        // Successful post responses go to their own holder, apart from the remark
                        // list.
                        RemarkViewModel.this.getRemarkPostList().f(response.body());
                    } else {
                        f gson = new f();
                        okhttp3.t0 errorBody = response.errorBody();
                        String errorJson = errorBody != null ? errorBody.string() : null;
                        // Same error-body handling as getRemark; a non-JSON error body fails in
                        // parsing.
                        ValidationResponse validationResponse = (ValidationResponse) gson.c(ValidationResponse.class, errorJson);
                        RemarkViewModel.this.getErrorMessage().f(validationResponse.getMessage());
                    }
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
        });
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
