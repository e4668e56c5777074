/*
 * Checks whether an email or a phone number is already taken and reports each result through a
 * Boolean holder and an error-text holder. emailExist and phoneExist each get a Call from
 * ValidationRepo and enqueue it. TRUE means the server answered with a 2xx code; FALSE means any
 * other code or a network failure. The two checks share no state and can run at the same time.
 */
package com.LanveVio.TaskTracker.UserAuthentication.UserRegister;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ValidationViewModel extends ViewModel {
    /**
     * This is TRUE after a 2xx email check and FALSE otherwise. It starts with no value, so
     * observers hear nothing until a check completes.
     */
    private final MutableLiveData<Boolean> emailBoolean;
    private final MutableLiveData<String> errorMessageEmail;
    private final MutableLiveData<String> errorMessagePhone;
    private final MutableLiveData<Boolean> phoneBoolean;
    private final ValidationRepo validationRepo;

    public ValidationViewModel(ValidationRepo validationRepo) {
        Intrinsics.checkNotNullParameter(validationRepo, "validationRepo");
        this.validationRepo = validationRepo;
        this.errorMessagePhone = new MutableLiveData<>();
        this.errorMessageEmail = new MutableLiveData<>();
        this.emailBoolean = new MutableLiveData<>();
        this.phoneBoolean = new MutableLiveData<>();
    }

    /**
     * This returns at once, and the result arrives later through the callback. Success does not
     * clear the error text, so an old message is still readable after a later check passes.
     */
    public final void emailExist(String str) {
        Intrinsics.checkNotNullParameter(str, "email");
        Call<ValidationResponse> emailExist = this.validationRepo.emailExist(str);
        emailExist.enqueue(new Callback<ValidationResponse>() {
            @Override
            public void onFailure(Call<ValidationResponse> call, Throwable th) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                // The throwable's message may be null, in which case the error holder is set to
                // null.
                ValidationViewModel.this.getErrorMessageEmail().setValue(th.getMessage());
                MutableLiveData<Boolean> emailBoolean = ValidationViewModel.this.getEmailBoolean();
                Boolean bool = Boolean.FALSE;
                emailBoolean.setValue(bool);
            }

            @Override
            public void onResponse(Call<ValidationResponse> call, Response<ValidationResponse> response) {
                // Checks the arguments and reports whether the response succeeded
                if (response.isSuccessful()) {
                    ValidationViewModel.this.getEmailBoolean().setValue(Boolean.TRUE);
                    return;
                }
                // Any non-2xx code, such as 409 or 500, produces this same fixed text, and the
                // response body is never read. The text is set before the flag, so an observer of
                // the flag already sees the new text.
                ValidationViewModel.this.getErrorMessageEmail().setValue("Email id already exists.");
                ValidationViewModel.this.getEmailBoolean().setValue(Boolean.FALSE);
            }
        });
    }

    public final MutableLiveData<Boolean> getEmailBoolean() {
        return this.emailBoolean;
    }

    public final MutableLiveData<String> getErrorMessageEmail() {
        return this.errorMessageEmail;
    }

    public final MutableLiveData<String> getErrorMessagePhone() {
        return this.errorMessagePhone;
    }

    public final MutableLiveData<Boolean> getPhoneBoolean() {
        return this.phoneBoolean;
    }

    /**
     * This follows the same flow as emailExist, but reports through the phone holders.
     */
    public final void phoneExist(String str) {
        Intrinsics.checkNotNullParameter(str, "phoneNumber");
        Call<ValidationResponse> phoneExist = this.validationRepo.phoneExist(str);
        phoneExist.enqueue(new Callback<ValidationResponse>() {
            @Override
            public void onFailure(Call<ValidationResponse> call, Throwable th) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                ValidationViewModel.this.getErrorMessagePhone().setValue(th.getMessage());
                ValidationViewModel.this.getPhoneBoolean().setValue(Boolean.FALSE);
            }

            @Override
            public void onResponse(Call<ValidationResponse> call, Response<ValidationResponse> response) {
                // Checks the arguments and reports whether the response succeeded
                if (response.isSuccessful()) {
                    ValidationViewModel.this.getPhoneBoolean().setValue(Boolean.TRUE);
                    return;
                }
                // Here the flag is set before the text, so an observer of the flag that reads
                // errorMessagePhone at that moment still sees the previous text.
                ValidationViewModel.this.getPhoneBoolean().setValue(Boolean.FALSE);
                ValidationViewModel.this.getErrorMessagePhone().setValue("Phone number already exists.");
            }
        });
    }
}
