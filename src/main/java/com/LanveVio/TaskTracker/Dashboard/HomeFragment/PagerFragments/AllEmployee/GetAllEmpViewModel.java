/*
 * Loads the employee list through GetAllEmpRepo and publishes either the model on getAllEmpList or
 * error text on errorMessage. getAllEmployee enqueues the request, and the callback picks the
 * stream. For an unsuccessful response, the code tries to read a ValidationResponse message from
 * the error body and falls back to the HTTP status message.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee;


import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.ValidationResponse;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GetAllEmpViewModel extends ViewModel {
    private final MutableLiveData<GetAllEmployeeModel> getAllEmpList;
    private final MutableLiveData<String> errorMessage;
    private final GetAllEmpRepo getAllEmpRepo;
    public GetAllEmpViewModel(GetAllEmpRepo getAllEmpRepo) {
        Intrinsics.checkNotNullParameter(getAllEmpRepo, "getAllEmpRepo");
        this.getAllEmpRepo = getAllEmpRepo;
        this.getAllEmpList = new MutableLiveData<GetAllEmployeeModel>();
        this.errorMessage = new MutableLiveData<String>();
    }

    public final MutableLiveData<GetAllEmployeeModel> getGetAllEmpList() {
        return this.getAllEmpList;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Every call sends a new request, and earlier requests are not cancelled.
     */
    public final void getAllEmployee(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.getAllEmpRepo.getAllEmployee(token).enqueue(new Callback<GetAllEmployeeModel>() {

            @Override
            public void onFailure(Call<GetAllEmployeeModel> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Transport failures post the throwable's message, which may be null.
                getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<GetAllEmployeeModel> call, Response<GetAllEmployeeModel> response) {
                if (!response.isSuccessful()) {
                    Gson parser = new Gson();
                    ResponseBody errorBody = response.errorBody();
                    // Stays null when there is no error body. Gson's fromJson returns null for a
                    // null string, which leads to the status-message fallback.
                    String string =null;
                    if (errorBody != null) {
                        try {
                            string= errorBody.string();
                        } catch (IOException e) {
                            // An IOException while reading is rethrown unchecked and leaves
                            // errorMessage unchanged.
                            throw rethrow(e);
                        }
                    }
                    ValidationResponse validationResponse = null;
                    try {
                        // Malformed JSON is swallowed, so the fallback message is used.
                        validationResponse = parser.fromJson(string, ValidationResponse.class);
                    } catch (JsonParseException e) {
                        validationResponse = null;
                    }
                    String message = validationResponse != null ? validationResponse.getMessage() : null;
                    // Falls back to the HTTP status message when parsing failed or the parsed
                    // message is null.
                    getErrorMessage().setValue(message != null ? message : response.message());
                    return;
                }
                // A successful response's body is posted as it is, which may be null.
                getGetAllEmpList().setValue(response.body());
            }

            // Throws a checked exception without declaring or wrapping it
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
