package com.LanveVio.TaskTracker.Dashboard.Activity.AddBucket;

import android.support.v4.media.b;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0;

import com.LanveVio.TaskTracker.GeneralClass.ErrorResponse;
import com.google.firebase.messaging.o;
import com.google.gson.f;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Publishes results through three observables: a successful body, an error message, and progress,
 * which this class never sets.
 */
public final class AddBucketViewModel extends ViewModel {
    private final AddBucketRepository addBucketRepository;
    private final a0 errorMessage;
    private final a0 addBucketResponse;
    private final a0 progressbarObservable;

    public AddBucketViewModel(AddBucketRepository addBucketRepository) {
        o.h("addBucketRepository", addBucketRepository);
        this.addBucketRepository = addBucketRepository;
        this.addBucketResponse = new a0();
        this.errorMessage = new a0();
        this.progressbarObservable = new a0();
    }

    public final void addBucket(String token, String bucketName) {
        o.h("token", token);
        o.h("bucketname", bucketName);
        this.addBucketRepository.apiCall(token, bucketName).enqueue(new Callback<AddBucketResponse>() {
            @Override
            public void onFailure(Call<AddBucketResponse> call, Throwable throwable) {
                o.h("call", call);
                o.h("t", throwable);
                // For a network failure, the exception message is posted and may be null.
                AddBucketViewModel.this.getErrorMessage().g(throwable.getMessage());
            }

            @Override
            public void onResponse(Call<AddBucketResponse> call, Response<AddBucketResponse> response) {
                try {
                    // True only for a successful HTTP response. The body is then posted and may
                    // still be null.
                    if (b.A("call", call, "response", response)) {
                        AddBucketViewModel.this.getAddBucketResponse().g(response.body());
                        Log.d("TESTING", "response code = " + response.code());
                        return;
                    }

                    f gson = new f();
                    ResponseBody errorBody = response.errorBody();
                    // A failing response is parsed as ErrorResponse JSON. An empty error body or
                    // one that does not parse makes errorResponse null and throws at getMessage.
                    ErrorResponse errorResponse = (ErrorResponse) gson.c(ErrorResponse.class, errorBody != null ? errorBody.string() : null);
                    AddBucketViewModel.this.getErrorMessage().g(errorResponse.getMessage());
                    Log.d("TESTING", "error view model = ");
                } catch (Throwable throwable) {
                    // Any throwable is rethrown as it is, checked exceptions such as IOException
                    // from string() included, without wrapping.
                    throw rethrow(throwable);
                }
            }

            // Rethrows the throwable unwrapped, checked exceptions included
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    public final a0 getAddBucketResponse() {
        return this.addBucketResponse;
    }

    public final a0 getErrorMessage() {
        return this.errorMessage;
    }

    public final a0 getProgressbarObservable() {
        return this.progressbarObservable;
    }
}
