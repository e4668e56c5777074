/*
 * Holds the bucket screen's network state. Each of the three request methods enqueues a Retrofit
 * call through BucketRepo. On a 2xx reply it publishes the body into its own LiveData: the bucket
 * list, the distance-matrix result or the popup data. Any transport failure or error reply becomes
 * a string in the one shared errorMessage, so observers cannot tell from it alone which request
 * failed.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.LanveVio.TaskTracker.Dashboard.PopUpData;
import com.LanveVio.TaskTracker.GeoFencing.LocationMatrixResponse;
import com.LanveVio.TaskTracker.GeoFencing.EvtetroErrorResponse;
import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BucketViewModel extends ViewModel {
    /**
     * Holds the latest successful getAllBucket body. It may be null when a 2xx reply has no body.
     */
    private final MutableLiveData<GetBucketResponse> bucketList = new MutableLiveData<>();
    private final BucketRepo bucketRepo;
    /**
     * Written by all three requests. The latest failure of any of them overwrites earlier
     * messages.
     */
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Holds the latest result from a successful distanceMatrixForGeofencing.
     */
    private final MutableLiveData<LocationMatrixResponse> locationMatrixResponseList = new MutableLiveData<>();
    /**
     * Holds the latest body from a successful getStartUpPopup.
     */
    private final MutableLiveData<PopUpData> popupData = new MutableLiveData<>();

    public BucketViewModel(BucketRepo bucketRepo) {
        Intrinsics.checkNotNullParameter(bucketRepo, "bucketRepo");
        this.bucketRepo = bucketRepo;
    }

    public final void distanceMatrixForGeofencing(String restKey, String distanceMatrix, String travelingBy, String latLong) {
        Intrinsics.checkNotNullParameter(restKey, "restKey");
        Intrinsics.checkNotNullParameter(distanceMatrix, "distanceMatrix");
        Intrinsics.checkNotNullParameter(travelingBy, "travelingBy");
        Intrinsics.checkNotNullParameter(latLong, "latLong");
        // Error responses from this request are parsed as EvtetroErrorResponse, not
        // ValidationResponse.
        this.bucketRepo.distanceMatrixForGeofencing(restKey, distanceMatrix, travelingBy, latLong).enqueue(new Callback<LocationMatrixResponse>() {
            @Override
            public void onFailure(Call<LocationMatrixResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Transport or conversion failures arrive here. The message may be null and is
                // published as is.
                BucketViewModel.this.getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<LocationMatrixResponse> call, Response<LocationMatrixResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        BucketViewModel.this.getLocationMatrixResponseList().setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        // string() reads the whole error body and can throw IOException, which the
                        // outer catch handles.
                        String errorJson = errorBody != null ? errorBody.string() : null;
                        EvtetroErrorResponse errorResponse;
                        try {
                            errorResponse = gson.fromJson(errorJson, EvtetroErrorResponse.class);
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON is treated like an empty body, so the status message
                            // is used.
                            errorResponse = null;
                        }
                        // Publishes the parsed error field, or the status message if nothing was parsed.
                        BucketViewModel.this.getErrorMessage().setValue(errorResponse != null ? errorResponse.getError() : response.message());
                        // Writes a debug log line starting with "error = " after the message has
                        // been published.
                        StringBuilder logMessage = new StringBuilder("error = ");
                        ResponseBody logBody = response.errorBody();
                        Log.d("RREEEERR", logMessage.append(logBody != null ? logBody.string() : null).toString());
                    }
                } catch (IOException e) {
                    // onResponse cannot declare IOException, so the exception is rethrown
                    // unchecked.
                    throw sneakyThrow(e);
                }
            }
        });
    }

    public final void getAllBucket(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Same callback pattern as above, but the error body is mapped to ValidationResponse.
        this.bucketRepo.getAllBucket(token).enqueue(new Callback<GetBucketResponse>() {
            @Override
            public void onFailure(Call<GetBucketResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                BucketViewModel.this.getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<GetBucketResponse> call, Response<GetBucketResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // isSuccessful covers statuses 200 to 299. The body goes into bucketList
                        // unchanged.
                        BucketViewModel.this.getBucketList().setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        String errorJson = errorBody != null ? errorBody.string() : null;
                        // Gson returns null for a null or empty body, which selects the status
                        // message below.
                        ValidationResponse validationResponse = gson.fromJson(errorJson, ValidationResponse.class);
                        // A reply that parses but whose message is null publishes null rather than
                        // the status message.
                        BucketViewModel.this.getErrorMessage().setValue(validationResponse != null ? validationResponse.getMessage() : response.message());
                    }
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
        });
    }

    public final MutableLiveData<GetBucketResponse> getBucketList() {
        return this.bucketList;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final MutableLiveData<LocationMatrixResponse> getLocationMatrixResponseList() {
        return this.locationMatrixResponseList;
    }

    public final MutableLiveData<PopUpData> getPopupData() {
        return this.popupData;
    }

    public final void getStartUpPopup(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Same handling as getAllBucket, plus a debug log line for an error reply.
        this.bucketRepo.getStartUpPopup(token).enqueue(new Callback<PopUpData>() {
            @Override
            public void onFailure(Call<PopUpData> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                BucketViewModel.this.getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<PopUpData> call, Response<PopUpData> response) {
                try {
                    if (response.isSuccessful()) {
                        // The body, possibly null, replaces the previous popup data.
                        BucketViewModel.this.getPopupData().setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        String errorJson = errorBody != null ? errorBody.string() : null;
                        ValidationResponse validationResponse = gson.fromJson(errorJson, ValidationResponse.class);
                        BucketViewModel.this.getErrorMessage().setValue(validationResponse != null ? validationResponse.getMessage() : response.message());
                        StringBuilder logMessage = new StringBuilder("error = ");
                        ResponseBody logBody = response.errorBody();
                        Log.d("RREEEERR", logMessage.append(logBody != null ? logBody.string() : null).toString());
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
        // T becomes RuntimeException by inference, so the checked exception escapes without a
        // throws clause and keeps its original type. The RuntimeException return type lets call
        // sites write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
