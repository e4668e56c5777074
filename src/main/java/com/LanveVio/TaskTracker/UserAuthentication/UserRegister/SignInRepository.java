/*
 * Builds the registration request on top of the networking interface. The constructor null-checks
 * and keeps an ApiCall plus nine user and company strings. userSignIn passes eleven strings to
 * ApiCall and returns a Retrofit Call that the caller must enqueue or execute.
 */
package com.LanveVio.TaskTracker.UserAuthentication.UserRegister;

import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class SignInRepository {

    private final ApiCall apiCall;
    private final String compname;
    private final String compwebsite;
    private final String designation;
    private final String userconfpassword;
    private final String userfname;
    private final String userlname;
    private final String useremail;
    private final String userphone;
    private final String userpassword;
    /**
     * Every argument is null-checked before any field is assigned. A null therefore throws an
     * exception naming that parameter, and no instance is created.
     */
    public SignInRepository(ApiCall apiCall, String userfname, String userlname, String useremail, String userphone, String userpassword, String userconfpassword, String designation, String compname, String compwebsite) {
        Intrinsics.checkNotNullParameter(apiCall, "apiCall");
        Intrinsics.checkNotNullParameter(userfname, "userfname");
        Intrinsics.checkNotNullParameter(userlname, "userlname");
        Intrinsics.checkNotNullParameter(useremail, "useremail");
        Intrinsics.checkNotNullParameter(userphone, "userphone");
        Intrinsics.checkNotNullParameter(userpassword, "userpassword");
        Intrinsics.checkNotNullParameter(userconfpassword, "userconfpassword");
        Intrinsics.checkNotNullParameter(designation, "designation");
        Intrinsics.checkNotNullParameter(compname, "compname");
        Intrinsics.checkNotNullParameter(compwebsite, "compwebsite");
        this.apiCall = apiCall;
        this.userfname = userfname;
        this.userlname = userlname;
        this.useremail = useremail;
        this.userphone = userphone;
        this.userpassword = userpassword;
        this.userconfpassword = userconfpassword;
        this.designation = designation;
        this.compname = compname;
        this.compwebsite = compwebsite;
    }

    /**
     * All eleven parameters are Strings, so the compiler cannot catch two swapped arguments, and
     * their order must match ApiCall.userSignIn exactly. The null-check labels for the last two
     * parameters are country_id and phonecode, and those labels are what an exception message will
     * show. Each argument is passed on unchanged.
     */
    public final Call<ApiResponse> userSignIn(String userfname, String userlname, String useremail, String userphone,
                                              String userpassword, String userconfpassword, String designation, String compname,
                                              String compwebsite, String countryId, String phoneCode) {
        Intrinsics.checkNotNullParameter(userfname, "userfname");
        Intrinsics.checkNotNullParameter(userlname, "userlname");
        Intrinsics.checkNotNullParameter(useremail, "useremail");
        Intrinsics.checkNotNullParameter(userphone, "userphone");
        Intrinsics.checkNotNullParameter(userpassword, "userpassword");
        Intrinsics.checkNotNullParameter(userconfpassword, "userconfpassword");
        Intrinsics.checkNotNullParameter(designation, "designation");
        Intrinsics.checkNotNullParameter(compname, "compname");
        Intrinsics.checkNotNullParameter(compwebsite, "compwebsite");
        Intrinsics.checkNotNullParameter(countryId, "country_id");
        Intrinsics.checkNotNullParameter(phoneCode, "phonecode");

        return apiCall.userSignIn(userfname, userlname, useremail, userphone, userpassword, userconfpassword, designation, compname, compwebsite, countryId, phoneCode);
    }
}
