package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet;

import android.support.v4.media.b;
import android.util.Log;

import androidx.lifecycle.a0;
import androidx.lifecycle.t0;

import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import com.google.firebase.messaging.o;
import com.google.gson.f;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two result streams (employees and tag members) share one error stream, so an error cannot be
 * traced to the request that caused it.
 */
public final class EmployeeGetViewModel extends t0 {
    private final EmployeeGetRepo employeeGetRepo;
    private final a0 employeeGetList;
    private final a0 tahMemberListData;
    private final a0 errorMessage;

    public EmployeeGetViewModel(EmployeeGetRepo employeeGetRepo) {
        super();
        o.h("employeeGetRepo", employeeGetRepo);
        this.employeeGetRepo = employeeGetRepo;
        this.employeeGetList = new a0();
        this.tahMemberListData = new a0();
        this.errorMessage = new a0();
    }

    /**
     * Each call starts a new request; responses land in completion order, so overlapping calls can
     * overwrite each other's result.
     */
    public final void getEmployee(String token) {
        o.h("token", token);
        this.employeeGetRepo.getEmployee(token).enqueue(new Callback<EmployeeGetModel>() {
            @Override
            public void onFailure(Call<EmployeeGetModel> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                // The message may be null, and it reaches the same error stream used by
                // getTagMemberList.
                getErrorMessage().f(t.getMessage());
            }

            @Override
            public void onResponse(Call<EmployeeGetModel> call, Response<EmployeeGetModel> response) {
                try {
                    // On success the body, which may be null, goes to employeeGetList only.
                    if (b.A("call", call, "response", response)) {
                        getEmployeeGetList().f(response.body());
                        EmployeeGetModel model = response.body();
                        // The debug log null-checks the body, so a body-less success still logs
                        // instead of throwing.
                        Log.d("TESTING", "response PopUpDataResponse = " + (model != null ? model.getData() : null));
                    } else {
                        okhttp3.t0 errorBody = response.errorBody();
                        // Non-success responses are parsed as ValidationResponse; a missing error
                        // body gives null input to the parser.
                        ValidationResponse errorResponse = (ValidationResponse) (new f()).c(ValidationResponse.class, errorBody != null ? errorBody.string() : null);
                        getErrorMessage().f(errorResponse.getMessage());
                    }
                } catch (Throwable e) {
                    // Checked exceptions from string() propagate unwrapped out of the callback.
                    throw sneakyRethrow(e);
                }
            }

            // Rethrows checked exceptions (e.g. from string()) without wrapping them.
            private <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    public final a0 getEmployeeGetList() {
        return this.employeeGetList;
    }

    public final a0 getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Same flow as getEmployee, but success goes to tahMemberListData; errors share errorMessage.
     */
    public final void getTagMemberList(String token) {
        o.h("token", token);
        this.employeeGetRepo.getTagMemberList(token).enqueue(new Callback<EmployeeGetModel>() {
            @Override
            public void onFailure(Call<EmployeeGetModel> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                getErrorMessage().f(t.getMessage());
            }

            @Override
            public void onResponse(Call<EmployeeGetModel> call, Response<EmployeeGetModel> response) {
                try {
                    if (b.A("call", call, "response", response)) {
                        // Only the tag member stream is updated here; employeeGetList keeps its
                        // previous value.
                        getTahMemberListData().f(response.body());
                        EmployeeGetModel model = response.body();
                        Log.d("TESTING", "response PopUpDataResponse = " + (model != null ? model.getData() : null));
                    } else {
                        okhttp3.t0 errorBody = response.errorBody();
                        ValidationResponse errorResponse = (ValidationResponse) (new f()).c(ValidationResponse.class, errorBody != null ? errorBody.string() : null);
                        getErrorMessage().f(errorResponse.getMessage());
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

    public final a0 getTahMemberListData() {
        return this.tahMemberListData;
    }
}
