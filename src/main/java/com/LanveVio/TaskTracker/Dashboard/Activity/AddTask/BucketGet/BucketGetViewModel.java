/*
 * Fetches project data for a token and publishes the outcome through two LiveData streams that a
 * screen observes. getProject hands the repository's Call to Retrofit's asynchronous enqueue. On
 * success the callback writes the body to bucketDataList; on a transport failure or a non-success
 * status it writes a message to errorMessage. Both streams live as long as the view model, and
 * each response only replaces the latest value.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet;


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

public final class BucketGetViewModel extends ViewModel {
    private final BucketGetRepo bucketGetRepo;
    private final MutableLiveData<BucketDataModel> bucketDataList;
    private final MutableLiveData<String> errorMessage;

    public BucketGetViewModel(BucketGetRepo bucketGetRepo) {
        super();
        Intrinsics.checkNotNullParameter(bucketGetRepo, "bucketGetRepo");
        this.bucketGetRepo = bucketGetRepo;
        this.bucketDataList = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
    }

    public final MutableLiveData<BucketDataModel> getBucketDataList() {
        return this.bucketDataList;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Each call starts an independent request; if two overlap, whichever response arrives last
     * sets the value observers end up with.
     */
    public final void getProject(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.bucketGetRepo.getProject(token).enqueue(new Callback<BucketDataModel>() {
            @Override
            public void onFailure(Call<BucketDataModel> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Network and conversion failures land here, and the throwable's message, which
                // may be null, becomes the error value.
                getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<BucketDataModel> call, Response<BucketDataModel> response) {
                try {
                    if (response.isSuccessful()) {
                        // A success status with no body still posts null, so observers must handle
                        // a null model.
                        getBucketDataList().setValue(response.body());
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        ValidationResponse errorResponse = null;
                        try {
                            // string() drains the error body, so it can be read only once;
                            // malformed JSON raises JsonParseException and a failed read raises
                            // IOException, and both leave the result null.
                            errorResponse = (ValidationResponse) new Gson().fromJson(errorBody != null ? errorBody.string() : null, ValidationResponse.class);
                        } catch (JsonParseException | IOException parseError) {
                            errorResponse = null;
                        }
                        // An empty or unreadable body falls back to the HTTP status message.
                        getErrorMessage().setValue(errorResponse != null ? errorResponse.getMessage() : response.message());
                    }
                } catch (Throwable e) {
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
