/*
 * Loads a project's bucket task list through MyBucketRepo and publishes the outcome on LiveData
 * for a screen to observe. getBucketList starts an asynchronous request. A successful HTTP status
 * puts the body into myBucketList, while a transport failure or an error status puts a message
 * into errorMessage. Both LiveData objects are created once per ViewModel, so observers see each
 * new call's result on the same objects.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MyBucketViewModel extends ViewModel {
    /**
     * Holds the latest successful response body, which may be null.
     */
    private final MutableLiveData<MyBucketListResponse> myBucketList;
    /**
     * Carries failure text; may be set to null when no message is available.
     */
    private final MutableLiveData<String> errorMessage;
    private final MyBucketRepo myBucketRepo;

    public MyBucketViewModel(MyBucketRepo myBucketRepo) {
        Intrinsics.checkNotNullParameter(myBucketRepo, "myBucketRepo");
        this.myBucketRepo = myBucketRepo;
        this.myBucketList = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final MutableLiveData<MyBucketListResponse> getMyBucketList() {
        return this.myBucketList;
    }



    public final void getBucketList(String token, String projectId, int filterType) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(projectId, "projectId");
        // Each call starts a new request; results from overlapping calls overwrite the LiveData in
        // the order they arrive.
        this.myBucketRepo.getBucketList(token, projectId, filterType).enqueue(new Callback<MyBucketListResponse>() {
            @Override  // retrofit2.Callback
            public void onFailure(Call<MyBucketListResponse> call, Throwable error){
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(error, "t");
                // setValue is used directly because Retrofit on Android delivers callbacks on the
                // main thread.
                MyBucketViewModel.this.getErrorMessage().setValue(error.getMessage());
            }

            @Override  // retrofit2.Callback
            public void onResponse(Call<MyBucketListResponse> call, Response<MyBucketListResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // A successful status with no body posts null.
                        MyBucketViewModel.this.getMyBucketList().setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        // A missing, empty, unreadable or non-JSON error body falls back to the
                        // HTTP status message.
                        ValidationResponse validationResponse;
                        try {
                            validationResponse = gson.fromJson(errorBody != null ? errorBody.string() : null, ValidationResponse.class);
                        } catch (RuntimeException | IOException e) {
                            validationResponse = null;
                        }
                        // A 404 with an empty error body yields the reason phrase, e.g. Not Found;
                        // a parsed body whose message is null posts null.
                        MyBucketViewModel.this.getErrorMessage().setValue(validationResponse != null ? validationResponse.getMessage() : response.message());
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            // Rethrows checked exceptions (such as IOException) without declaring them.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

}
