package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring;

import android.support.v4.media.b;

import androidx.lifecycle.a0;
import androidx.lifecycle.t0;

import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import com.google.firebase.messaging.o;
import com.google.gson.f;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches recurring data and publishes either the body to recurringDataList or a message to
 * errorMessage, never both for one response.
 */
public final class RecurringViewModel extends t0 {
    private final RecurringRepo recurringRepo;
    private final a0 recurringDataList;
    private final a0 errorMessage;

    public RecurringViewModel(RecurringRepo recurringRepo) {
        o.h("recurringRepo", recurringRepo);
        this.recurringRepo = recurringRepo;
        this.recurringDataList = new a0();
        this.errorMessage = new a0();
    }

    public final a0 getRecurringDataList() {
        return this.recurringDataList;
    }

    public final a0 getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Asynchronous: results arrive later through the two holders, so observers must be attached to
     * see them.
     */
    public final void getRecurring(String token) {
        o.h("token", token);
        this.recurringRepo.getRecurring(token).enqueue(new Callback<RecurringData>() {
            @Override
            public void onFailure(Call<RecurringData> call, Throwable th) {
                o.h("call", call);
                o.h("t", th);
                // A transport failure posts the throwable's message, which may be null.
                RecurringViewModel.this.getErrorMessage().f(th.getMessage());
            }

            @Override
            public void onResponse(Call<RecurringData> call, Response<RecurringData> response) {
                try {
                    String string;
                    // When this is false, the error body is parsed as a ValidationResponse and its
                    // message is posted instead.
                    if (b.A("call", call, "response", response)) {
                        // A successful response posts its body as is, so observers may receive
                        // null if the body was empty.
                        RecurringViewModel.this.getRecurringDataList().f(response.body());
                        return;
                    }
                    f fVar = new f();
                    okhttp3.t0 errorBody = response.errorBody();
                    // A missing error body is passed to Gson as null; the parse result may then be
                    // null, and getMessage would throw here.
                    RecurringViewModel.this.getErrorMessage().f(((ValidationResponse) fVar.c(ValidationResponse.class, (errorBody == null || (string = errorBody.string()) == null) ? null : string)).getMessage());
                } catch (Throwable exception) {
                    // errorBody.string() declares IOException; it is rethrown unchanged instead of
                    // being wrapped.
                    throw sneakyThrow(exception);
                }
            }

            // Rethrows a checked exception without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
