/*
 * Turns an email address or a phone number into an unsent Retrofit Call for the matching existence
 * check on ApiCall.
 */
package com.LanveVio.TaskTracker.UserAuthentication.UserRegister;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class ValidationRepo {
    private final ApiCall apiCall;

    public ValidationRepo(ApiCall apiCall) {
        Intrinsics.checkNotNullParameter(apiCall, "apiCall");
        this.apiCall = apiCall;
    }

    /**
     * The argument is null-checked and passed on unchanged; the caller must enqueue or execute the
     * returned Call.
     */
    public final Call<ValidationResponse> emailExist(String str) {
        Intrinsics.checkNotNullParameter(str, "email");
        return this.apiCall.emailExist(str);
    }

    public final Call<ValidationResponse> phoneExist(String str) {
        Intrinsics.checkNotNullParameter(str, "phoneNumber");
        return this.apiCall.phoneExist(str);
    }
}
