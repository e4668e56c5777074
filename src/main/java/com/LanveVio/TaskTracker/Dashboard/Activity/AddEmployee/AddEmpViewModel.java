/*
 * Runs the add-employee screen's three network requests and turns each result into a LiveData
 * update that the screen can observe. addEmployee, getCountryCodes and getRole each enqueue a
 * Retrofit call from AddEmpRepo. Their callbacks post a successful body to addEmpList,
 * getCountryCode or getRoleList, and failure text to errorMessage, errorPhone, countryRole or
 * errorRole. The requests share no state, so they can be made in any order. setValue is called
 * directly, which relies on Retrofit on Android delivering callbacks on the main thread.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.GetRole.GetRoleResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.getCountry.getCountryResponse;
import com.LanveVio.TaskTracker.GeneralClass.AddEmpErrorResponse;
import com.LanveVio.TaskTracker.GeneralClass.ValidationMessages;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each MutableLiveData carries one outcome, so observers tell success from the different error kinds by which
 * field fires.
 */
public final class AddEmpViewModel extends ViewModel {
    /**
     * Receives the parsed body of a 2xx add response; an absent body is posted as null.
     */
    private final MutableLiveData<AddEmpResponse> addEmpList = new MutableLiveData<>();
    private final AddEmpRepo addEmpRepo;
    /**
     * Carries only failure text from getCountryCodes: either the throwable's message or the raw
     * error body string.
     */
    private final MutableLiveData<String> countryRole = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Set only when the server's validation messages include a non-empty phone entry, which takes
     * priority over an email entry.
     */
    private final MutableLiveData<String> errorPhone = new MutableLiveData<>();
    /**
     * Receives every failure from getRole: the parsed top-level message, the HTTP status message,
     * or exception text.
     */
    private final MutableLiveData<String> errorRole = new MutableLiveData<>();
    private final MutableLiveData<getCountryResponse> getCountryCode = new MutableLiveData<>();
    private final MutableLiveData<GetRoleResponse> getRoleList = new MutableLiveData<>();

    public AddEmpViewModel(AddEmpRepo addEmpRepo2) {
        Intrinsics.checkNotNullParameter(addEmpRepo2, "addEmpRepo");
        this.addEmpRepo = addEmpRepo2;
    }

    public final MutableLiveData<AddEmpResponse> getAddEmpList() {
        return this.addEmpList;
    }

    public final MutableLiveData<String> getCountryRole() {
        return this.countryRole;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final MutableLiveData<String> getErrorPhone() {
        return this.errorPhone;
    }

    public final MutableLiveData<String> getErrorRole() {
        return this.errorRole;
    }

    public final MutableLiveData<getCountryResponse> getGetCountryCode() {
        return this.getCountryCode;
    }

    public final MutableLiveData<GetRoleResponse> getGetRoleList() {
        return this.getRoleList;
    }

    /**
     * Arguments go unchanged to the repo; nothing is returned, and the outcome arrives later
     * through the callback as one of addEmpList, errorPhone or errorMessage.
     */
    public final void addEmployee(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10) {
        Intrinsics.checkNotNullParameter(str, "token");
        Intrinsics.checkNotNullParameter(str2, "fname");
        Intrinsics.checkNotNullParameter(str3, "lname");
        Intrinsics.checkNotNullParameter(str4, "phone");
        Intrinsics.checkNotNullParameter(str5, "email");
        Intrinsics.checkNotNullParameter(str6, "password");
        Intrinsics.checkNotNullParameter(str7, "attendance");
        Intrinsics.checkNotNullParameter(str8, "role");
        Intrinsics.checkNotNullParameter(str9, "country_id");
        Intrinsics.checkNotNullParameter(str10, "country_code");
        this.addEmpRepo.addEmployee(str, str2, str3, str4, str5, str6, str7, str8, str9, str10).enqueue(new Callback<AddEmpResponse>() {
            @Override
            public void onFailure(Call<AddEmpResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Transport failures end here, along with a success body that cannot be converted;
                // t.getMessage() may be null, and a null is posted as it is.
                AddEmpViewModel.this.getErrorMessage().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<AddEmpResponse> call, Response<AddEmpResponse> response) {
                try {
                    // isSuccessful means a 2xx status; any other status is read as a rejection
                    // carrying a JSON error body.
                    if (response.isSuccessful()) {
                        AddEmpViewModel.this.getAddEmpList().setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        // string() reads the whole body and consumes it, so it can be read only
                        // once; it may throw IOException.
                        String errorJson = errorBody != null ? errorBody.string() : null;
                        // A null or empty body leaves errorResponse null, and the HTTP status message
                        // is posted instead; a malformed body throws into the catch below.
                        AddEmpErrorResponse errorResponse = gson.fromJson(errorJson, AddEmpErrorResponse.class);
                        if (errorResponse == null) {
                            AddEmpViewModel.this.getErrorMessage().setValue(response.message());
                            return;
                        }
                        // The order of checks sets the priority: a non-empty phone message goes to
                        // errorPhone, otherwise a non-empty email message goes to errorMessage,
                        // otherwise the top-level message does. For example, an error holding both
                        // phone and email texts posts only the phone text, to errorPhone.
                        ValidationMessages validationMessages = errorResponse.getValidationMessages();
                        CharSequence phone = validationMessages != null ? validationMessages.getPhone() : null;
                        if (phone != null && phone.length() != 0) {
                            MutableLiveData<String> errorPhone = AddEmpViewModel.this.getErrorPhone();
                            // The validation messages are fetched again; this yields the same
                            // phone text that was just checked as non-empty.
                            ValidationMessages phoneMessages = errorResponse.getValidationMessages();
                            errorPhone.setValue(phoneMessages != null ? phoneMessages.getPhone() : null);
                        } else {
                            ValidationMessages emailMessages = errorResponse.getValidationMessages();
                            CharSequence email = emailMessages != null ? emailMessages.getEmail() : null;
                            if (email != null && email.length() != 0) {
                                MutableLiveData<String> errorMessage = AddEmpViewModel.this.getErrorMessage();
                                ValidationMessages messages = errorResponse.getValidationMessages();
                                errorMessage.setValue(messages != null ? messages.getEmail() : null);
                            } else {
                                // Reached when validation messages are missing or both their phone
                                // and email entries are null or empty.
                                AddEmpViewModel.this.getErrorMessage().setValue(errorResponse.getMessage());
                            }
                        }
                    }
                } catch (Throwable thrown) {
                    // The IOException from string() and any parse failure are posted to errorMessage.
                    AddEmpViewModel.this.getErrorMessage().setValue(String.valueOf(thrown.getMessage()));
                }
            }
        });
    }

    /**
     * Sends the request without a token; success posts the body to getCountryCode, and every
     * failure posts text to countryRole.
     */
    public final void getCountryCodes() {
        this.addEmpRepo.getCountryCodes().enqueue(new Callback<getCountryResponse>() {
            @Override
            public void onFailure(Call<getCountryResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                AddEmpViewModel.this.getCountryRole().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<getCountryResponse> call, Response<getCountryResponse> response) {
                if (response.isSuccessful()) {
                    AddEmpViewModel.this.getGetCountryCode().setValue(response.body());
                } else {
                    try {
                        new Gson();
                        ResponseBody errorBody = response.errorBody();
                        String errorJson = errorBody != null ? errorBody.string() : null;
                        // Unlike the other two callbacks, the error body is posted raw as JSON
                        // text and is not parsed; a missing body posts null.
                        AddEmpViewModel.this.getCountryRole().setValue(errorJson);
                    } catch (Exception e) {
                        // Only Exception is caught here, not Throwable as in the other two
                        // callbacks.
                        AddEmpViewModel.this.getCountryRole().setValue(String.valueOf(e.getMessage()));
                    }
                }
            }
        });
    }

    /**
     * Success posts the role list to getRoleList; every failure path posts a string to errorRole
     * and never to errorMessage, so role errors stay apart from form errors.
     */
    public final void getRole(String str) {
        Intrinsics.checkNotNullParameter(str, "token");
        this.addEmpRepo.getRole(str).enqueue(new Callback<GetRoleResponse>() {
            @Override
            public void onFailure(Call<GetRoleResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                AddEmpViewModel.this.getErrorRole().setValue(t.getMessage());
            }

            @Override
            public void onResponse(Call<GetRoleResponse> call, Response<GetRoleResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        AddEmpViewModel.this.getGetRoleList().setValue(response.body());
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        String errorJson = errorBody != null ? errorBody.string() : null;
                        AddEmpErrorResponse errorResponse = gson.fromJson(errorJson, AddEmpErrorResponse.class);
                        // Only the top-level message is used, and validation messages are ignored;
                        // a null or empty body falls back to the HTTP status message.
                        AddEmpViewModel.this.getErrorRole().setValue(errorResponse != null ? errorResponse.getMessage() : response.message());
                    }
                } catch (Throwable thrown) {
                    // Read errors and a malformed error body that fails to parse both end here.
                    AddEmpViewModel.this.getErrorRole().setValue(String.valueOf(thrown.getMessage()));
                }
            }
        });
    }
}
