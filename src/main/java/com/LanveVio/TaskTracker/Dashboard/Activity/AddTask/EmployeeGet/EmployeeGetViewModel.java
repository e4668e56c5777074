/*
 * Loads two employee lists for a token and exposes each through its own LiveData, while both share
 * one errorMessage stream. getEmployee and getTagMemberList enqueue their Retrofit calls. On
 * success the body goes to employeeGetList or tahMemberListData respectively. Non-success statuses
 * pass through errorMessageOf, and transport failures put the throwable's message into
 * errorMessage. Because the error stream is shared, an observer can't tell which request produced
 * a given message.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EmployeeGetViewModel extends ViewModel {
    private final EmployeeGetRepo employeeGetRepo;
    private final MutableLiveData<EmployeeGetModel> employeeGetList;
    /**
     * Filled only by getTagMemberList and kept apart from employeeGetList, so the two lists never
     * overwrite each other even though they share a model type.
     */
    private final MutableLiveData<EmployeeGetModel> tahMemberListData;
    private final MutableLiveData<String> errorMessage;

    public EmployeeGetViewModel(EmployeeGetRepo employeeGetRepo) {
        super();
        Intrinsics.checkNotNullParameter(employeeGetRepo, "employeeGetRepo");
        this.employeeGetRepo = employeeGetRepo;
        this.employeeGetList = new MutableLiveData<>();
        this.tahMemberListData = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
    }

    /**
     * enqueue returns at once and the result arrives later in the callback, so callers observe
     * getEmployeeGetList rather than reading it right after this call.
     */
    public final void getEmployee(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.employeeGetRepo.getEmployee(token).enqueue(new Callback<EmployeeGetModel>() {
            @Override
            public void onFailure(Call<EmployeeGetModel> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<EmployeeGetModel> call, Response<EmployeeGetModel> response) {
                try {
                    if (response.isSuccessful()) {
                        getEmployeeGetList().setValue(response.body());
                        EmployeeGetModel model = response.body();
                        // The body is read again only for the debug log; a null body logs as null
                        // instead of throwing.
                        Log.d("TESTING", "response PopUpDataResponse = " + (model != null ? model.getData() : null));
                    } else {
                        // This branch leaves employeeGetList untouched, so observers keep the last
                        // successful list.
                        getErrorMessage().setValue(errorMessageOf(response));
                    }
                } catch (Throwable e) {
                    // Other exceptions propagate unwrapped out of the callback.
                    throw sneakyRethrow(e);
                }
            }

            // Rethrows checked exceptions (e.g. from string()) without wrapping them.
            private <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    // Non-success responses are parsed as ValidationResponse; a missing error body gives null input
    // to the parser, and a missing, unreadable or non-JSON body gives the HTTP status message.
    private static String errorMessageOf(Response<?> response) {
        ResponseBody errorBody = response.errorBody();
        ValidationResponse errorResponse = null;
        try {
            errorResponse = new Gson().fromJson(errorBody != null ? errorBody.string() : null, ValidationResponse.class);
        } catch (Exception parseError) {
            // Catching Exception rather than specific types means a RuntimeException from Gson
            // never reaches the callback's rethrow path.
            Log.d("TESTING", "error body not parsed", parseError);
        }
        // When parsing yields an object, its message is returned even if that message is null; the
        // status message is used only when no object was produced.
        return errorResponse != null ? errorResponse.getMessage() : response.message();
    }

    public final MutableLiveData<EmployeeGetModel> getEmployeeGetList() {
        return this.employeeGetList;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Same flow as getEmployee against the tag-member request; only the LiveData it fills differs.
     */
    public final void getTagMemberList(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.employeeGetRepo.getTagMemberList(token).enqueue(new Callback<EmployeeGetModel>() {
            @Override
            public void onFailure(Call<EmployeeGetModel> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // t.getMessage() may be null, so an observer can receive a null error string.
                getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<EmployeeGetModel> call, Response<EmployeeGetModel> response) {
                try {
                    if (response.isSuccessful()) {
                        getTahMemberListData().setValue(response.body());
                        EmployeeGetModel model = response.body();
                        Log.d("TESTING", "response PopUpDataResponse = " + (model != null ? model.getData() : null));
                    } else {
                        getErrorMessage().setValue(errorMessageOf(response));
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

    public final MutableLiveData<EmployeeGetModel> getTahMemberListData() {
        return this.tahMemberListData;
    }
}
