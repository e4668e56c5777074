/*
 * Thin pass-through between the view model and the ApiCall network interface. Each method
 * null-checks its arguments and returns the Retrofit Call that ApiCall builds, without running it.
 * Enqueueing or executing the call and handling the response are left to the caller. No state is
 * kept beyond the ApiCall passed to the constructor.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.GetRole.GetRoleResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.getCountry.getCountryResponse;
import com.LanveVio.TaskTracker.Networking.ApiCall;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class AddEmpRepo {
    private final ApiCall apiCall;

    /**
     * The ten strings reach ApiCall.addEmployee in the order received, so callers must keep token,
     * fname, lname, phone, email, password, attendance, role, country_id and country_code in
     * exactly those positions; a swap compiles and is sent unnoticed.
     */
    public final Call<AddEmpResponse> addEmployee(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10) {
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
        return this.apiCall.addEmployee(str, str2, str3, str4, str5, str6, str7, str8, str9, str10);
    }

    /**
     * Unlike the other two requests, this one takes no token.
     */
    public final Call<getCountryResponse> getCountryCodes() {
        return this.apiCall.getCountryCodes();
    }

    public final Call<GetRoleResponse> getRole(String str) {
        Intrinsics.checkNotNullParameter(str, "token");
        return this.apiCall.getRole(str);
    }

    public AddEmpRepo(ApiCall apiCall2) {
        Intrinsics.checkNotNullParameter(apiCall2, "apiCall");
        this.apiCall = apiCall2;
    }
}
