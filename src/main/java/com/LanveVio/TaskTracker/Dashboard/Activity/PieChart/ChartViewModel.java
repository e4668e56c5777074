/*
 * Fetches chart data for a token through ChartRepository and publishes the outcome on two LiveData
 * streams. chartData receives the parsed body of a successful response, and errorMessage receives
 * a text for any failure. The request is asynchronous, so callers observe the LiveData instead of
 * reading a return value. Each getChart call starts a new request whose result can overwrite
 * values from earlier calls.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.PieChart;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

import kotlin.text.StringsKt;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChartViewModel extends ViewModel {
    private final MutableLiveData<ChartResponse> chartData;
    private final ChartRepository chartRepository;
    private final MutableLiveData<String> errorMessage;

    public ChartViewModel(ChartRepository chartRepository) {
        Intrinsics.checkNotNullParameter(chartRepository, "chartRepository");
        this.chartRepository = chartRepository;
        this.chartData = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
    }

    /**
     * Returns at once. The callback later sets chartData or errorMessage, and setValue is usable
     * because Retrofit on Android delivers callbacks on the main thread.
     */
    public final void getChart(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.chartRepository.getChart(token).enqueue(new Callback<ChartResponse>() {
            @Override
            public void onFailure(Call<ChartResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // A throwable without a localized message is treated as an empty string, so the
                // contains check below never receives null.
                String localizedMessage = t.getLocalizedMessage() != null ? t.getLocalizedMessage() : "";
                Intrinsics.checkNotNullExpressionValue(localizedMessage, "t.localizedMessage");
                // Gson's message for a JSON array where an object was expected is shown as "No
                // Record Found"; any other failure shows the raw throwable message.
                if (StringsKt.contains(localizedMessage, "Expected BEGIN_OBJECT but was BEGIN_ARRAY at line", false)) {
                    ChartViewModel.this.getErrorMessage().setValue("No Record Found");
                } else {
                    ChartViewModel.this.getErrorMessage().setValue(t.getMessage());
                    Log.d("TESTING", "onFailure = " + t);
                }
                Log.d("TESTING", "onFailure = " + t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<ChartResponse> call, Response<ChartResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // body() can be null for a successful response with no content, and that
                        // null is posted as it is.
                        ChartViewModel.this.getChartData().setValue(response.body());
                        Log.d("TESTING", String.valueOf(response.body()));
                    } else {
                        // A non-success response is parsed as ValidationResponse. If the body is
                        // null or unparseable, validationResponse may be null and the status
                        // message is shown instead.
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        String body = errorBody != null ? errorBody.string() : null;
                        ValidationResponse validationResponse = gson.fromJson(body, ValidationResponse.class);
                        ChartViewModel.this.getErrorMessage().setValue(validationResponse != null ? validationResponse.getMessage() : response.message());
                        Log.d("TESTING", "err = " + response.errorBody());
                    }
                } catch (Throwable throwable) {
                    // A failure while reading or parsing the error body is reported as the error
                    // message.
                    ChartViewModel.this.getErrorMessage().setValue(throwable.getLocalizedMessage());
                    Log.d("TESTING", "onResponse = " + throwable);
                }
            }
        });
    }

    /**
     * Exposed as MutableLiveData, so observers get the same instance this callback writes to.
     */
    public final MutableLiveData<ChartResponse> getChartData() {
        return this.chartData;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }
}
