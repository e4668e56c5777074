package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.GetRole.GetRoleResponse;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.getCountry.getCountryResponse;
import com.LanveVio.TaskTracker.Networking.ApiCall;
import com.google.firebase.messaging.o;

import retrofit2.Call;

/**
 * Thin pass-through to ApiCall; each method returns an unexecuted Call that the caller enqueues.
 */
public final class AddEmpRepo {
    private final ApiCall apiCall;

    /**
     * Argument order is token, fname, lname, phone, email, password, attendance, role, country_id,
     * country_code, and it is passed to ApiCall unchanged.
     */
    public final Call<AddEmpResponse> addEmployee(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10) {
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
        return this.apiCall.addEmployee(str, str2, str3, str4, str5, str6, str7, str8, str9, str10);
    }

    /**
     * Needs no token, unlike addEmployee and getRole.
     */
    public final Call<getCountryResponse> getCountryCodes() {
        return this.apiCall.getCountryCodes();
    }

    public final Call<GetRoleResponse> getRole(String str) {
        o.h("token", str);
        return this.apiCall.getRole(str);
    }

    public AddEmpRepo(ApiCall apiCall2) {
        o.h("apiCall", apiCall2);
        this.apiCall = apiCall2;
    }
}
