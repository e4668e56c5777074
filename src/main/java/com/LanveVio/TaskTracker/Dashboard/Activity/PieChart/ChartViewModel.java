package com.LanveVio.TaskTracker.Dashboard.Activity.PieChart;

import android.support.v4.media.b;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0;

import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import com.google.firebase.messaging.o;
import com.google.gson.f;

import kotlin.text.i;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Publishes the chart response and error text as two separate observable holders.
 */
public final class ChartViewModel extends ViewModel {
    private final a0<ChartResponse> chartData;
    private final ChartRepository chartRepository;
    private final a0<String> errorMessage;

    public ChartViewModel(ChartRepository chartRepository) {
        o.h("chartRepository", chartRepository);
        this.chartRepository = chartRepository;
        this.chartData = new a0<>();
        this.errorMessage = new a0<>();
    }

    /**
     * Runs asynchronously. The results arrive only through chartData or errorMessage.
     */
    public final void getChart(String token) {
        o.h("token", token);
        this.chartRepository.getChart(token).enqueue(new Callback<ChartResponse>() {
            @Override
            public void onFailure(Call<ChartResponse> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                String localizedMessage = t.getLocalizedMessage();
                o.g("t.localizedMessage", localizedMessage);
                // A server that sends an array where the chart object is expected makes Gson fail.
                // That failure is shown as "No Record Found" rather than the raw parser text.
                if (i.k0(localizedMessage, "Expected BEGIN_OBJECT but was BEGIN_ARRAY at line")) {
                    ChartViewModel.this.getErrorMessage().f("No Record Found");
                } else {
                    ChartViewModel.this.getErrorMessage().f(t.getMessage());
                    Log.d("TESTING", "onFailure = " + t);
                }
                Log.d("TESTING", "onFailure = " + t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<ChartResponse> call, Response<ChartResponse> response) {
                try {
                    if (b.A("call", call, "response", response)) {
                        ChartViewModel.this.getChartData().f(response.body());
                        Log.d("TESTING", String.valueOf(response.body()));
                    } else {
                        // A non-success response is parsed as ValidationResponse. If the body is
                        // null or unparseable, validationResponse may be null and getMessage would
                        // throw.
                        f gson = new f();
                        ResponseBody errorBody = response.errorBody();
                        String body = errorBody != null ? errorBody.string() : null;
                        ValidationResponse validationResponse = (ValidationResponse) gson.c(ValidationResponse.class, body);
                        ChartViewModel.this.getErrorMessage().f(validationResponse.getMessage());
                        Log.d("TESTING", "err = " + response.errorBody());
                    }
                } catch (Throwable throwable) {
                    // An IOException while reading the error body is rethrown unchecked, escaping
                    // the callback.
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows the checked exception from reading the error body unchanged
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    public final a0<ChartResponse> getChartData() {
        return this.chartData;
    }

    public final a0<String> getErrorMessage() {
        return this.errorMessage;
    }
}
