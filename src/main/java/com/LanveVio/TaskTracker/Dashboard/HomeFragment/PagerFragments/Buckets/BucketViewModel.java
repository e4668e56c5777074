package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets;

import android.support.v4.media.b;

import androidx.lifecycle.a0;
import androidx.lifecycle.t0;

import com.LanveVio.TaskTracker.Dashboard.PopUpData;
import com.LanveVio.TaskTracker.GeoFencing.LocationMatrixResponse;
import com.LanveVio.TaskTracker.GeoFencing.EvtetroErrorResponse;
import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import com.google.firebase.messaging.o;
import com.google.gson.f;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All three requests report failures through one errorMessage holder, so observers cannot tell
 * which request failed.
 */
public final class BucketViewModel extends t0 {
    private final a0 bucketList = new a0();
    private final BucketRepo bucketRepo;
    private final a0 errorMessage = new a0();
    private final a0 locationMatrixResponseList = new a0();
    private final a0 popupData = new a0();

    public BucketViewModel(BucketRepo bucketRepo) {
        o.h("bucketRepo", bucketRepo);
        this.bucketRepo = bucketRepo;
    }

    public final void distanceMatrixForGeofencing(String restKey, String distanceMatrix, String travelingBy, String latLong) {
        o.h("restKey", restKey);
        o.h("distanceMatrix", distanceMatrix);
        o.h("travelingBy", travelingBy);
        o.h("latLong", latLong);
        // Error responses from this request are parsed as EvtetroErrorResponse, not
        // ValidationResponse.
        this.bucketRepo.distanceMatrixForGeofencing(restKey, distanceMatrix, travelingBy, latLong).enqueue(new Callback<LocationMatrixResponse>() {
            @Override
            public void onFailure(Call<LocationMatrixResponse> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                BucketViewModel.this.getErrorMessage().f(t.getMessage());
            }

            @Override
            public void onResponse(Call<LocationMatrixResponse> call, Response<LocationMatrixResponse> response) {
                try {
                    if (b.A("call", call, "response", response)) {
                        BucketViewModel.this.getLocationMatrixResponseList().f(response.body());
                    } else {
                        f gson = new f();
                        okhttp3.t0 errorBody = response.errorBody();
                        String errorJson = errorBody != null ? errorBody.string() : null;
                        EvtetroErrorResponse errorResponse = (EvtetroErrorResponse) gson.c(EvtetroErrorResponse.class, errorJson);
                        // Publishes the parsed error field; a null parse result throws here.
                        BucketViewModel.this.getErrorMessage().f(errorResponse.getError());
                        StringBuilder logMessage = new StringBuilder("error = ");
                        // The error body was already consumed above, so reading it again may
                        // return empty or throw, and that is rethrown from sneakyThrow.
                        okhttp3.t0 logBody = response.errorBody();
                        // The raw body is logged under tag "RREEEERR" after the error message has
                        // been published.
                        b.y(logMessage, logBody != null ? logBody.string() : null, "RREEEERR");
                    }
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
        });
    }

    public final void getAllBucket(String token) {
        o.h("token", token);
        this.bucketRepo.getAllBucket(token).enqueue(new Callback<GetBucketResponse>() {
            @Override
            public void onFailure(Call<GetBucketResponse> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                BucketViewModel.this.getErrorMessage().f(t.getMessage());
            }

            @Override
            public void onResponse(Call<GetBucketResponse> call, Response<GetBucketResponse> response) {
                try {
                    // A successful body is published as is, even if it is null.
                    if (b.A("call", call, "response", response)) {
                        BucketViewModel.this.getBucketList().f(response.body());
                    } else {
                        f gson = new f();
                        okhttp3.t0 errorBody = response.errorBody();
                        String errorJson = errorBody != null ? errorBody.string() : null;
                        ValidationResponse validationResponse = (ValidationResponse) gson.c(ValidationResponse.class, errorJson);
                        BucketViewModel.this.getErrorMessage().f(validationResponse.getMessage());
                    }
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
        });
    }

    public final a0 getBucketList() {
        return this.bucketList;
    }

    public final a0 getErrorMessage() {
        return this.errorMessage;
    }

    public final a0 getLocationMatrixResponseList() {
        return this.locationMatrixResponseList;
    }

    public final a0 getPopupData() {
        return this.popupData;
    }

    public final void getStartUpPopup(String token) {
        o.h("token", token);
        // Popup data goes to its own holder, and failures go to the shared errorMessage.
        this.bucketRepo.getStartUpPopup(token).enqueue(new Callback<PopUpData>() {
            @Override
            public void onFailure(Call<PopUpData> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                BucketViewModel.this.getErrorMessage().f(t.getMessage());
            }

            @Override
            public void onResponse(Call<PopUpData> call, Response<PopUpData> response) {
                try {
                    if (b.A("call", call, "response", response)) {
                        BucketViewModel.this.getPopupData().f(response.body());
                    } else {
                        f gson = new f();
                        okhttp3.t0 errorBody = response.errorBody();
                        String errorJson = errorBody != null ? errorBody.string() : null;
                        ValidationResponse validationResponse = (ValidationResponse) gson.c(ValidationResponse.class, errorJson);
                        BucketViewModel.this.getErrorMessage().f(validationResponse.getMessage());
                        StringBuilder logMessage = new StringBuilder("error = ");
                        // The second read of the consumed error body has the same risk as in
                        // distanceMatrixForGeofencing.
                        okhttp3.t0 logBody = response.errorBody();
                        b.y(logMessage, logBody != null ? logBody.string() : null, "RREEEERR");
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
