/*
 * Wraps the networking interface for login. It keeps the one ApiCall supplied at construction and
 * turns five login strings into a Retrofit Call without sending it.
 */
package com.LanveVio.TaskTracker.UserAuthentication.Login;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class LoginRepository {
    private final ApiCall apiCall;

    public LoginRepository(ApiCall apiCall) {

        Intrinsics.checkNotNullParameter(apiCall, "apiCall");
        this.apiCall = apiCall;
    }

    /**
     * Each argument is null-checked before the request is built, then passed unchanged and in the
     * same order to ApiCall. The returned Call has not run, so the caller must enqueue or execute
     * it.
     */
    public final Call<LoginResponse> userLogin(String loginEmail, String loginPassword, String deviceId, String deviceToken, String deviceType) {

        Intrinsics.checkNotNullParameter(loginEmail, "loginEmail");
        Intrinsics.checkNotNullParameter(loginPassword, "loginPassword");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        return apiCall.userLogin(loginEmail, loginPassword, deviceId, deviceToken, deviceType);

    }
}
