package com.LanveVio.TaskTracker.UserAuthentication.UserRegister;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import com.google.firebase.messaging.o;

import retrofit2.Call;

/**
 * Wraps ApiCall's existence checks for email and phone; each call returns a new, unstarted Call.
 */
public final class ValidationRepo {
    private final ApiCall apiCall;

    public ValidationRepo(ApiCall apiCall) {
        o.h("apiCall", apiCall);
        this.apiCall = apiCall;
    }

    public final Call<ValidationResponse> emailExist(String str) {
        o.h("email", str);
        return this.apiCall.emailExist(str);
    }

    public final Call<ValidationResponse> phoneExist(String str) {
        o.h("phoneNumber", str);
        return this.apiCall.phoneExist(str);
    }
}
