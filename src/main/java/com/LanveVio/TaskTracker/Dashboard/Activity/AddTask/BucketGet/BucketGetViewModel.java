package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet;

import android.support.v4.media.b;

import androidx.lifecycle.a0;
import androidx.lifecycle.t0;

import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import com.google.firebase.messaging.o;
import com.google.gson.f;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Publishes bucket results and error text as two separate observables; a request ends by setting
 * exactly one of them.
 */
public final class BucketGetViewModel extends t0 {
    private final BucketGetRepo bucketGetRepo;
    private final a0 bucketDataList;
    private final a0 errorMessage;

    public BucketGetViewModel(BucketGetRepo bucketGetRepo) {
        super();
        o.h("bucketGetRepo", bucketGetRepo);
        this.bucketGetRepo = bucketGetRepo;
        this.bucketDataList = new a0();
        this.errorMessage = new a0();
    }

    public final a0 getBucketDataList() {
        return this.bucketDataList;
    }

    public final a0 getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Each call starts a new request, and results arrive asynchronously in completion order, so a
     * later call can be overtaken by an earlier one.
     */
    public final void getProject(String token) {
        o.h("token", token);
        this.bucketGetRepo.getProject(token).enqueue(new Callback<BucketDataModel>() {
            @Override
            public void onFailure(Call<BucketDataModel> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                // Network or parse failures report the throwable's message, which can be null.
                getErrorMessage().f(t.getMessage());
            }

            @Override
            public void onResponse(Call<BucketDataModel> call, Response<BucketDataModel> response) {
                try {
                    // The true branch sets the list from the body, which may be null.
                    if (b.A("call", call, "response", response)) {
                        getBucketDataList().f(response.body());
                    } else {
                        okhttp3.t0 errorBody = response.errorBody();
                        // Non-success responses are expected to carry a JSON body shaped like
                        // ValidationResponse; with no error body null is parsed instead.
                        ValidationResponse errorResponse = (ValidationResponse) (new f()).c(ValidationResponse.class, errorBody != null ? errorBody.string() : null);
                        getErrorMessage().f(errorResponse.getMessage());
                    }
                } catch (Throwable e) {
                    // Checked exceptions from reading the error body escape the callback
                    // unchanged.
                    throw sneakyRethrow(e);
                }
            }

            // Rethrows checked exceptions (e.g. from string()) without wrapping them.
            private <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
