package com.LanveVio.TaskTracker.UserAuthentication.UserRegister;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0;

import com.google.firebase.messaging.o;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a registration request and reports through three a0 holders: the parsed body, an error
 * text and a progress flag.
 */
public final class SignInViewModel extends ViewModel {
    private final a0 errorMessage;
    private final a0 progressbarObservable;
    private final SignInRepository signInRepository;
    private final a0 signInResponseList;
    private final SignInData signInData;
    private final String userfname;
    private final String userlname;
    private final String useremail;
    private final String userphone;
    private final String userpassword;
    private final String userconfpassword;
    private final String designation;
    private final String compname;
    private final String compwebsite;

    public SignInViewModel(SignInRepository signInRepository, SignInData signInData, String userfname, String userlname, String useremail, String userphone, String userpassword, String userconfpassword, String designation, String compname, String compwebsite) {
        o.h("signInRepository", signInRepository);
        o.h("signInData", signInData);
        o.h("userfname", userfname);
        o.h("userlname", userlname);
        o.h("useremail", useremail);
        o.h("userphone", userphone);
        o.h("userpassword", userpassword);
        o.h("userconfpassword", userconfpassword);
        o.h("designation", designation);
        o.h("compname", compname);
        o.h("compwebsite", compwebsite);
        this.signInRepository = signInRepository;
        this.signInData = signInData;
        this.userfname = userfname;
        this.userlname = userlname;
        this.useremail = useremail;
        this.userphone = userphone;
        this.userpassword = userpassword;
        this.userconfpassword = userconfpassword;
        this.designation = designation;
        this.compname = compname;
        this.compwebsite = compwebsite;
        this.signInResponseList = new a0();
        this.errorMessage = new a0();
        this.progressbarObservable = new a0();
    }

    public final a0 getErrorMessage() {
        return this.errorMessage;
    }

    public final a0 getProgressbarObservable() {
        return this.progressbarObservable;
    }

    public final SignInData getSignInData() {
        return this.signInData;
    }

    public final a0 getSignInResponseList() {
        return this.signInResponseList;
    }

    /**
     * Takes its own eleven values; the stored fields are not used here.
     */
    public final void userSignIn(String userfname, String userlname, String useremail, String userphone, String userpassword, String userconfpassword,
                                 String designation, String compname, String compwebsite, String countryId, String phoneidString) {
        o.h("userfname", userfname);
        o.h("userlname", userlname);
        o.h("useremail", useremail);
        o.h("userphone", userphone);
        o.h("userpassword", userpassword);
        o.h("userconfpassword", userconfpassword);
        o.h("designation", designation);
        o.h("compname", compname);
        o.h("compwebsite", compwebsite);
        o.h("country_id", countryId);
        o.h("phonecode", phoneidString);
       Call<ApiResponse> responseCall= this.signInRepository.userSignIn(userfname, userlname, useremail, userphone, userpassword, userconfpassword, designation, compname, compwebsite,  countryId, phoneidString);
        responseCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable th) {
                o.h("call", call);
                o.h("t", th);
                // The failure path uses g while the progress flag uses f, so the two holders are
                // updated by different methods.
                SignInViewModel.this.getErrorMessage().g(th.getMessage());
                SignInViewModel.this.getProgressbarObservable().f(Boolean.TRUE);
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                String useremail;
                ResponseBody errorBody;
                o.h("call", call);
                o.h("response", response);
                // The logged text is " body = " followed by the useremail validation message, or
                // "null" when the body or its messages are missing.
                StringBuilder builder = new StringBuilder(" body = ");
                ApiResponse body = response.body();
                if (body != null) {
                    ValidationMessages validationMessages = body.getValidationMessages();
                    useremail = validationMessages != null ? validationMessages.getUseremail() : null;
                } else {
                    useremail = null;
                }
                Log.d("TESTING",builder.append(useremail).toString());
                // A 400 carries its details in the error body, so it is parsed as JSON rather than
                // read through body().
                if (response.code() == 400) {
                    try {
                        // A missing error body passes null to JSONObject, which throws and lands
                        // in the catch below.
                        JSONObject valid = new JSONObject((errorBody = response.errorBody()) != null ? errorBody.string() : null).getJSONObject("validationMessages");

                        // Fields are checked in this order and only the first match is reported; a
                        // userphone error reports an empty message.
                        if(valid.has("userphone")) {
                            SignInViewModel.this.getErrorMessage().g("");
                        }else  if(valid.has("compname")) {
                            String cpanme=valid.getString("compname");
                            SignInViewModel.this.getErrorMessage().g(cpanme);
                            SignInViewModel.this.getProgressbarObservable().f(Boolean.TRUE);
                        }   else if(valid.has("useremail")) {
                            SignInViewModel.this.getErrorMessage().g(""+valid.getString("useremail"));
                            SignInViewModel.this.getProgressbarObservable().f(Boolean.TRUE);
                        }else if(valid.has("compwebsite")) {
                            SignInViewModel.this.getErrorMessage().g(""+valid.getString("compwebsite"));
                            SignInViewModel.this.getProgressbarObservable().f(Boolean.TRUE);
                        }else if(valid.has("userfname")) {
                            SignInViewModel.this.getErrorMessage().g(""+valid.getString("userfname"));
                            SignInViewModel.this.getProgressbarObservable().f(Boolean.TRUE);
                        }
                        // Runs for every parsed 400, including when no listed field matched, so
                        // the progress flag is always set.
                        SignInViewModel.this.getProgressbarObservable().f(Boolean.TRUE);


                    } catch (Exception e10) {
                        e10.getStackTrace();
                        SignInViewModel.this.getProgressbarObservable().f(Boolean.TRUE);
                    }
                }
                // The 400 branch does not return, so this check still runs, but a 400 is never
                // successful.
                if (response.isSuccessful()) {
                    // A successful response with an empty body sets only the progress flag, not
                    // the response holder.
                    if (response.body() != null) {
                        SignInViewModel.this.getSignInResponseList().g(response.body());
                    }
                     SignInViewModel.this.getProgressbarObservable().f(Boolean.TRUE);
                }
            }
        });

    }
}
