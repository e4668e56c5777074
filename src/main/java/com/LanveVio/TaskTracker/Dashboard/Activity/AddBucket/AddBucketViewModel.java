/*
 * Sends an add-bucket request and publishes the outcome through LiveData for a screen to observe.
 * addBucket enqueues the repository's call. On success the callback posts the response body.
 * Otherwise it posts a message to errorMessage, taken from the network failure, a parsed
 * ErrorResponse or the HTTP status text. Values go out with postValue, so they may be set from a
 * thread other than the main one.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddBucket;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.LanveVio.TaskTracker.GeneralClass.ErrorResponse;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddBucketViewModel extends ViewModel {
    private final AddBucketRepository addBucketRepository;
    private final MutableLiveData<String> errorMessage;
    private final MutableLiveData<AddBucketResponse> addBucketResponse;
    private final MutableLiveData<Boolean> progressbarObservable;

    public AddBucketViewModel(AddBucketRepository addBucketRepository) {
        Intrinsics.checkNotNullParameter(addBucketRepository, "addBucketRepository");
        this.addBucketRepository = addBucketRepository;
        this.addBucketResponse = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.progressbarObservable = new MutableLiveData<>();
    }

    public final void addBucket(String token, String bucketName) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(bucketName, "bucketname");
        // enqueue runs the request asynchronously and returns at once, so results reach callers
        // only through the LiveData fields.
        this.addBucketRepository.apiCall(token, bucketName).enqueue(new Callback<AddBucketResponse>() {
            @Override
            public void onFailure(Call<AddBucketResponse> call, Throwable throwable) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                // A transport failure posts the throwable's message, which can itself be null.
                AddBucketViewModel.this.getErrorMessage().postValue(throwable.getMessage());
            }

            @Override
            public void onResponse(Call<AddBucketResponse> call, Response<AddBucketResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // A 2xx status posts the body, which may be null. The return skips the
                        // error parsing below.
                        AddBucketViewModel.this.getAddBucketResponse().postValue(response.body());
                        Log.d("TESTING", "response code = " + response.code());
                        return;
                    }

                    Gson gson = new Gson();
                    ResponseBody errorBody = response.errorBody();
                    // A failing response is parsed as ErrorResponse JSON. An empty error body or
                    // one that does not parse falls back to the HTTP status message.
                    ErrorResponse errorResponse;
                    try {
                        // string() reads the error body to the end, so the body can be read only
                        // this once. Gson returns null for a null input.
                        errorResponse = gson.fromJson(errorBody != null ? errorBody.string() : null, ErrorResponse.class);
                    } catch (JsonParseException e) {
                        errorResponse = null;
                    }
                    AddBucketViewModel.this.getErrorMessage().postValue(errorResponse != null ? errorResponse.getMessage() : response.message());
                    Log.d("TESTING", "error view model = ");
                } catch (Throwable throwable) {
                    // A throwable thrown while building the error message, such as an IOException
                    // from reading the body, is thrown again unchanged, not wrapped.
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

    public final MutableLiveData<AddBucketResponse> getAddBucketResponse() {
        return this.addBucketResponse;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final MutableLiveData<Boolean> getProgressbarObservable() {
        return this.progressbarObservable;
    }
}
