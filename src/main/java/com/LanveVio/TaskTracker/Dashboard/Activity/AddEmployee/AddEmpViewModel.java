package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee;

import androidx.lifecycle.a0;
import androidx.lifecycle.t0;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.GetRole.GetRoleResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.getCountry.getCountryResponse;
import com.LanveVio.TaskTracker.GeneralClass.AddEmpErrorResponse;
import com.LanveVio.TaskTracker.GeneralClass.ValidationMessages;
import com.google.firebase.messaging.o;
import com.google.gson.f;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each a0 carries one outcome, so observers tell success from the different error kinds by which
 * field fires.
 */
public final class AddEmpViewModel extends t0 {
    private final a0 addEmpList = new a0();
    private final AddEmpRepo addEmpRepo;
    private final a0 countryRole = new a0();
    private final a0 errorMessage = new a0();
    private final a0 errorPhone = new a0();
    private final a0 errorRole = new a0();
    private final a0 getCountryCode = new a0();
    private final a0 getRoleList = new a0();

    public AddEmpViewModel(AddEmpRepo addEmpRepo2) {
        o.h("addEmpRepo", addEmpRepo2);
        this.addEmpRepo = addEmpRepo2;
    }

    public final a0 getAddEmpList() {
        return this.addEmpList;
    }

    public final a0 getCountryRole() {
        return this.countryRole;
    }

    public final a0 getErrorMessage() {
        return this.errorMessage;
    }

    public final a0 getErrorPhone() {
        return this.errorPhone;
    }

    public final a0 getErrorRole() {
        return this.errorRole;
    }

    public final a0 getGetCountryCode() {
        return this.getCountryCode;
    }

    public final a0 getGetRoleList() {
        return this.getRoleList;
    }

    public final void addEmployee(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10) {
        o.h("token", str);
        o.h("fname", str2);
        o.h("lname", str3);
        o.h("phone", str4);
        o.h("email", str5);
        o.h("password", str6);
        o.h("attendance", str7);
        o.h("role", str8);
        o.h("country_id", str9);
        o.h("country_code", str10);
        this.addEmpRepo.addEmployee(str, str2, str3, str4, str5, str6, str7, str8, str9, str10).enqueue(new Callback<AddEmpResponse>() {
            @Override
            public void onFailure(Call<AddEmpResponse> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                // Transport failures land in errorMessage, the same field as server-side email and
                // generic errors.
                AddEmpViewModel.this.getErrorMessage().f(t.getMessage());
            }

            @Override
            public void onResponse(Call<AddEmpResponse> call, Response<AddEmpResponse> response) {
                try {
                    // True only for a successful response; every other status falls through to
                    // parsing the error body.
                    if (android.support.v4.media.b.A("call", call, "response", response)) {
                        AddEmpViewModel.this.getAddEmpList().f(response.body());
                    } else {
                        f gson = new f();
                        okhttp3.t0 errorBody = response.errorBody();
                        // The error body is read once here; a second string() call on the same
                        // body would find it consumed.
                        String errorJson = errorBody != null ? errorBody.string() : null;
                        // A null or malformed body leaves errorResponse null or throws, and either
                        // way the getter calls below throw out of the callback.
                        AddEmpErrorResponse errorResponse = (AddEmpErrorResponse) gson.c(AddEmpErrorResponse.class, errorJson);
                        ValidationMessages validationMessages = errorResponse.getValidationMessages();
                        CharSequence phone = validationMessages != null ? validationMessages.getPhone() : null;
                        // A non-empty phone message wins, and only it goes to errorPhone; any
                        // email message in the same response is dropped.
                        if (phone != null && phone.length() != 0) {
                            a0 errorPhone = AddEmpViewModel.this.getErrorPhone();
                            ValidationMessages phoneMessages = errorResponse.getValidationMessages();
                            errorPhone.f(phoneMessages != null ? phoneMessages.getPhone() : null);
                        } else {
                            ValidationMessages emailMessages = errorResponse.getValidationMessages();
                            CharSequence email = emailMessages != null ? emailMessages.getEmail() : null;
                            // With no phone message, a non-empty email message is preferred over
                            // the top-level message.
                            if (email != null && email.length() != 0) {
                                a0 errorMessage = AddEmpViewModel.this.getErrorMessage();
                                ValidationMessages messages = errorResponse.getValidationMessages();
                                errorMessage.f(messages != null ? messages.getEmail() : null);
                            } else {
                                // The fallback may publish null if the server sent no top-level
                                // message.
                                AddEmpViewModel.this.getErrorMessage().f(errorResponse.getMessage());
                            }
                        }
                    }
                } catch (Throwable thrown) {
                    // Routes the IOException from string() and any parse failure out as unchecked,
                    // so they are not caught here.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows checked exceptions from reading the error body without declaring them.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    public final void getCountryCodes() {
        this.addEmpRepo.getCountryCodes().enqueue(new Callback<getCountryResponse>() {
            @Override
            public void onFailure(Call<getCountryResponse> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                // Country failures share countryRole for both network and HTTP errors, keeping
                // them apart from the role and employee errors.
                AddEmpViewModel.this.getCountryRole().f(t.getMessage());
            }

            @Override
            public void onResponse(Call<getCountryResponse> call, Response<getCountryResponse> response) {
                if (android.support.v4.media.b.A("call", call, "response", response)) {
                    AddEmpViewModel.this.getGetCountryCode().f(response.body());
                } else {
                    try {
                        new f();
                        okhttp3.t0 errorBody = response.errorBody();
                        String errorJson = errorBody != null ? errorBody.string() : null;
                        // The raw error JSON is published as-is, with no parsing, unlike the other
                        // two calls.
                        AddEmpViewModel.this.getCountryRole().f(errorJson);
                    } catch (Exception e) {
                        // String.valueOf turns a null exception message into the text "null"
                        // rather than posting null.
                        AddEmpViewModel.this.getCountryRole().f(String.valueOf(e.getMessage()));
                    }
                }
            }
        });
    }

    /**
     * Results go to getRoleList, and both failure paths go to errorRole.
     */
    public final void getRole(String str) {
        o.h("token", str);
        this.addEmpRepo.getRole(str).enqueue(new Callback<GetRoleResponse>() {
            @Override
            public void onFailure(Call<GetRoleResponse> call, Throwable t) {
                o.h("call", call);
                o.h("t", t);
                AddEmpViewModel.this.getErrorRole().f(t.getMessage());
            }

            @Override
            public void onResponse(Call<GetRoleResponse> call, Response<GetRoleResponse> response) {
                try {
                    if (android.support.v4.media.b.A("call", call, "response", response)) {
                        AddEmpViewModel.this.getGetRoleList().f(response.body());
                    } else {
                        f gson = new f();
                        okhttp3.t0 errorBody = response.errorBody();
                        String errorJson = errorBody != null ? errorBody.string() : null;
                        AddEmpErrorResponse errorResponse = (AddEmpErrorResponse) gson.c(AddEmpErrorResponse.class, errorJson);
                        // Only the top-level message is used; validation messages are ignored for
                        // roles.
                        AddEmpViewModel.this.getErrorRole().f(errorResponse.getMessage());
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows checked exceptions from reading the error body without declaring them.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
