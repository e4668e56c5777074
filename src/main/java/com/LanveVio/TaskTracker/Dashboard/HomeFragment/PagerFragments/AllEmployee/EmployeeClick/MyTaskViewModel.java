package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import com.google.firebase.messaging.o;
import com.google.gson.f;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one page of tasks and posts either the response body or an error message.
 */
public final class MyTaskViewModel extends ViewModel {
    private final MutableLiveData<EmployeeClickResponse> myTaskClickList;
    private final MutableLiveData<String> errorMessage;
    private final MyTaskRepo myTaskRepo;

    public MyTaskViewModel(MyTaskRepo myTaskRepo) {
        o.h("myTaskRepo", myTaskRepo);
        this.myTaskRepo = myTaskRepo;
        this.myTaskClickList = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
    }

    public final MutableLiveData<EmployeeClickResponse> getMyTaskClickList() {
        return this.myTaskClickList;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final void myTask(String token, String taskId, int i) {
        o.h("token", token);
        o.h("taskId", taskId);
        this.myTaskRepo.myTask(token, taskId, i).enqueue(new Callback<EmployeeClickResponse>() {

            @Override
            public void onFailure(Call<EmployeeClickResponse> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                getErrorMessage().f(t.getMessage());
            }

            @Override
            public void onResponse(Call<EmployeeClickResponse> call, Response<EmployeeClickResponse> response) {
                try {
                    if (!android.support.v4.media.b.A("call", call, "response", response)) {
                        f parser = new f();
                        ResponseBody errorBody = response.errorBody();
                        // Unlike the all-employee view model, a missing error body is not
                        // tolerated here.
                        o.e(errorBody);
                        // The error body can only be read once
                        String errorString = errorBody.string();
                        Log.d("ERRORBODY", errorString);
                        // The error text must be JSON shaped like ValidationResponse to yield a
                        // message.
                        ValidationResponse validationResponse = (ValidationResponse) parser.c(ValidationResponse.class, errorString);
                        getErrorMessage().f(validationResponse.getMessage());
                        return;
                    }
                    getMyTaskClickList().f(response.body());
                } catch (IOException e) {
                    throw rethrow(e);
                }
            }

            // Throws a checked exception without declaring or wrapping it
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
