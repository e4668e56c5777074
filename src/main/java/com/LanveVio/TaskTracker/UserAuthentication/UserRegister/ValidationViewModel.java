package com.LanveVio.TaskTracker.UserAuthentication.UserRegister;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0;

import com.google.firebase.messaging.o;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each check has a Boolean holder and an error text holder; TRUE means the value passed the check.
 */
public final class ValidationViewModel extends ViewModel {
    private final a0 emailBoolean;
    private final a0 errorMessageEmail;
    private final a0 errorMessagePhone;
    private final a0 phoneBoolean;
    private final ValidationRepo validationRepo;

    public ValidationViewModel(ValidationRepo validationRepo) {
        o.h("validationRepo", validationRepo);
        this.validationRepo = validationRepo;
        this.errorMessagePhone = new a0();
        this.errorMessageEmail = new a0();
        this.emailBoolean = new a0();
        this.phoneBoolean = new a0();
    }

    public final void emailExist(String str) {
        o.h("email", str);
        Call<ValidationResponse> emailExist = this.validationRepo.emailExist(str);
        emailExist.enqueue(new Callback<ValidationResponse>() {
            @Override
            public void onFailure(Call<ValidationResponse> call, Throwable th) {
                o.h("call", call);
                o.h("t", th);
                ValidationViewModel.this.getErrorMessageEmail().f(th.getMessage());
                // A network failure counts as not passing, so the form cannot go on while the
                // check is unknown.
                a0 emailBoolean = ValidationViewModel.this.getEmailBoolean();
                Boolean bool = Boolean.FALSE;
                emailBoolean.f(bool);
            }

            @Override
            public void onResponse(Call<ValidationResponse> call, Response<ValidationResponse> response) {
                // Checks the arguments and reports whether the response succeeded
                if (android.support.v4.media.b.A("call", call, "response", response)) {
                    ValidationViewModel.this.getEmailBoolean().f(Boolean.TRUE);
                    return;
                }
                // Every non-successful response is reported as a duplicate email, whatever the
                // actual status.
                ValidationViewModel.this.getErrorMessageEmail().f("Email id already exists.");
                ValidationViewModel.this.getEmailBoolean().f(Boolean.FALSE);
            }
        });
    }

    public final a0 getEmailBoolean() {
        return this.emailBoolean;
    }

    public final a0 getErrorMessageEmail() {
        return this.errorMessageEmail;
    }

    public final a0 getErrorMessagePhone() {
        return this.errorMessagePhone;
    }

    public final a0 getPhoneBoolean() {
        return this.phoneBoolean;
    }

    /**
     * Works like emailExist, but sets the flag before the error text.
     */
    public final void phoneExist(String str) {
        o.h("phoneNumber", str);
        Call<ValidationResponse> phoneExist = this.validationRepo.phoneExist(str);
        phoneExist.enqueue(new Callback<ValidationResponse>() {
            @Override
            public void onFailure(Call<ValidationResponse> call, Throwable th) {
                o.h("call", call);
                o.h("t", th);
                ValidationViewModel.this.getErrorMessagePhone().f(th.getMessage());
                ValidationViewModel.this.getPhoneBoolean().f(Boolean.FALSE);
            }

            @Override
            public void onResponse(Call<ValidationResponse> call, Response<ValidationResponse> response) {
                // Checks the arguments and reports whether the response succeeded
                if (android.support.v4.media.b.A("call", call, "response", response)) {
                    ValidationViewModel.this.getPhoneBoolean().f(Boolean.TRUE);
                    return;
                }
                // Every non-successful response is reported as a duplicate phone number, whatever
                // the actual status.
                ValidationViewModel.this.getPhoneBoolean().f(Boolean.FALSE);
                ValidationViewModel.this.getErrorMessagePhone().f("Phone number already exists.");
            }
        });
    }
}
