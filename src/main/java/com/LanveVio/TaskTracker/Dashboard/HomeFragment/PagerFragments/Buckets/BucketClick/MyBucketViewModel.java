package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick;

import androidx.lifecycle.a0;
import androidx.lifecycle.t0;

import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import com.google.firebase.messaging.o;
import com.google.gson.f;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the bucket list and error text as observable values that survive configuration changes.
 */
public final class MyBucketViewModel extends t0 {
    private final a0 myBucketList;
    private final a0 errorMessage;
    private final MyBucketRepo myBucketRepo;

    public MyBucketViewModel(MyBucketRepo myBucketRepo) {
        o.h("myBucketRepo", myBucketRepo);
        this.myBucketRepo = myBucketRepo;
        this.myBucketList = new a0();
        this.errorMessage = new a0();
    }

    public final a0 getErrorMessage() {
        return this.errorMessage;
    }

    public final a0 getMyBucketList() {
        return this.myBucketList;
    }



    /**
     * Each call starts a new asynchronous request, and the results post to the two observable
     * values in arrival order, so overlapping calls can finish out of order.
     */
    public final void getBucketList(String token, String projectId, int filterType) {
        o.h("token", token);
        o.h("projectId", projectId);
        this.myBucketRepo.getBucketList(token, projectId, filterType).enqueue(new Callback<MyBucketListResponse>() {
            @Override  // retrofit2.Callback
            public void onFailure(Call<MyBucketListResponse> call, Throwable error){
                o.h("call", call);
                o.h("t", error);
                // A transport failure posts the throwable's message, which may be null.
                MyBucketViewModel.this.getErrorMessage().f(error.getMessage());
            }

            @Override  // retrofit2.Callback
            public void onResponse(Call<MyBucketListResponse> call, Response<MyBucketListResponse> response) {
                try {
                    // Null-checks call and response, then takes the success branch only for a 2xx
                    // status; a successful body may still be null.
                    if (android.support.v4.media.b.A("call", call, "response", response)) {
                        MyBucketViewModel.this.getMyBucketList().f(response.body());
                    } else {
                        f gson = new f();
                        okhttp3.t0 errorBody = response.errorBody();
                        // A null error body gives null here, and calling getMessage on it then
                        // throws; reading the body can also throw IOException, which is rethrown
                        // unchecked.
                        Object parsed = gson.c(ValidationResponse.class, errorBody != null ? errorBody.string() : null);
                        ValidationResponse validationResponse = (ValidationResponse) parsed;
                        MyBucketViewModel.this.getErrorMessage().f(validationResponse.getMessage());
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
