/*
 * Fetches recurring data over the network and publishes the outcome to two LiveData holders for
 * observers: a successful body goes to recurringDataList, and transport failures or error replies
 * put a message in errorMessage. getRecurring only starts the request through RecurringRepo and
 * returns at once. Results arrive later through the Retrofit callback, and LiveData hands the
 * latest value to any observer that attaches afterwards.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring;


import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RecurringViewModel extends ViewModel {
    private final RecurringRepo recurringRepo;
    /**
     * Holds the last successful body. A 2xx reply without a body sets it to null.
     */
    private final MutableLiveData<RecurringData> recurringDataList;
    private final MutableLiveData<String> errorMessage;

    public RecurringViewModel(RecurringRepo recurringRepo) {
        Intrinsics.checkNotNullParameter(recurringRepo, "recurringRepo");
        this.recurringRepo = recurringRepo;
        this.recurringDataList = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
    }

    public final MutableLiveData<RecurringData> getRecurringDataList() {
        return this.recurringDataList;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final void getRecurring(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Each call enqueues a separate request with no deduplication, so when several are in
        // flight the reply that arrives last decides the posted value. setValue in the callbacks
        // requires the main thread, which is where Retrofit on Android delivers callbacks by
        // default.
        this.recurringRepo.getRecurring(token).enqueue(new Callback<RecurringData>() {
            @Override
            public void onFailure(Call<RecurringData> call, Throwable th) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                // Reached on connection errors, timeouts or body-conversion failures. The
                // throwable's message may be null, and it is posted unchanged.
                RecurringViewModel.this.getErrorMessage().setValue(th.getMessage());
            }

            @Override
            public void onResponse(Call<RecurringData> call, Response<RecurringData> response) {
                try {
                    String string;
                    if (response.isSuccessful()) {
                        RecurringViewModel.this.getRecurringDataList().setValue(response.body());
                        return;
                    }
                    Gson gson = new Gson();
                    ResponseBody errorBody = response.errorBody();
                    // The error body is read as text, mapped to ValidationResponse by Gson, and
                    // its message is posted. string() consumes the body, so it can be read only
                    // once.
                    RecurringViewModel.this.getErrorMessage().setValue((gson.fromJson((errorBody == null || (string = errorBody.string()) == null) ? null : string, ValidationResponse.class)).getMessage());
                } catch (Exception exception) {
                    // An unreadable or empty error body falls back to the HTTP status message.
                    RecurringViewModel.this.getErrorMessage().setValue(response.message());
                }
            }
        });
    }
}
