/*
 * Runs the registration request and turns its outcome into LiveData updates. userSignIn gets a
 * Call from SignInRepository and enqueues it. The callback sets the progress flag on every
 * completion path and posts the parsed body on success. It posts error text on a network failure,
 * on a 400 validation error, or on any other non-success code. The constructor also stores a
 * SignInData, which is returned by getSignInData.
 */
package com.LanveVio.TaskTracker.UserAuthentication.UserRegister;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a registration request and reports through three MutableLiveData holders: the parsed body, an error
 * text and a progress flag.
 */
public final class SignInViewModel extends ViewModel {
    /**
     * This receives a throwable's message, per-field validation text from a 400 body, an empty
     * string when the phone field failed, or the HTTP status message.
     */
    private final MutableLiveData<String> errorMessage;
    /**
     * This is set to TRUE whenever a request completes, whatever the outcome; nothing in this
     * class sets it to FALSE.
     */
    private final MutableLiveData<Boolean> progressbarObservable;
    private final SignInRepository signInRepository;
    /**
     * This holds the last successful body and is not touched on failure, so an earlier value stays
     * in place.
     */
    private final MutableLiveData<ApiResponse> signInResponseList;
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

    /**
     * Each argument is null-checked before any field is set. The three LiveData holders start with
     * no value, so observers get nothing until a request completes.
     */
    public SignInViewModel(SignInRepository signInRepository, SignInData signInData, String userfname, String userlname, String useremail, String userphone, String userpassword, String userconfpassword, String designation, String compname, String compwebsite) {
        Intrinsics.checkNotNullParameter(signInRepository, "signInRepository");
        Intrinsics.checkNotNullParameter(signInData, "signInData");
        Intrinsics.checkNotNullParameter(userfname, "userfname");
        Intrinsics.checkNotNullParameter(userlname, "userlname");
        Intrinsics.checkNotNullParameter(useremail, "useremail");
        Intrinsics.checkNotNullParameter(userphone, "userphone");
        Intrinsics.checkNotNullParameter(userpassword, "userpassword");
        Intrinsics.checkNotNullParameter(userconfpassword, "userconfpassword");
        Intrinsics.checkNotNullParameter(designation, "designation");
        Intrinsics.checkNotNullParameter(compname, "compname");
        Intrinsics.checkNotNullParameter(compwebsite, "compwebsite");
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
        this.signInResponseList = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.progressbarObservable = new MutableLiveData<>();
    }

    /**
     * These getters expose mutable holders, so any caller can write to them as well as observe
     * them.
     */
    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final MutableLiveData<Boolean> getProgressbarObservable() {
        return this.progressbarObservable;
    }

    public final SignInData getSignInData() {
        return this.signInData;
    }

    public final MutableLiveData<ApiResponse> getSignInResponseList() {
        return this.signInResponseList;
    }

    /**
     * Every string is null-checked first. The request runs asynchronously, so this method returns
     * before any LiveData changes. Calling it twice enqueues two independent requests, whose
     * results can arrive in either order.
     */
    public final void userSignIn(String userfname, String userlname, String useremail, String userphone, String userpassword, String userconfpassword,
                                 String designation, String compname, String compwebsite, String countryId, String phoneidString) {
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
        Intrinsics.checkNotNullParameter(phoneidString, "phonecode");
       Call<ApiResponse> responseCall= this.signInRepository.userSignIn(userfname, userlname, useremail, userphone, userpassword, userconfpassword, designation, compname, compwebsite,  countryId, phoneidString);
        responseCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable th) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                SignInViewModel.this.getErrorMessage().postValue(th.getMessage());
                // setValue delivers at once, while postValue is queued to the main thread, so
                // observers see the flag before the message.
                SignInViewModel.this.getProgressbarObservable().setValue(Boolean.TRUE);
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                String useremail;
                ResponseBody errorBody;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // This is debug logging only. StringBuilder prints a missing body or missing
                // validationMessages as " body = null".
                StringBuilder builder = new StringBuilder(" body = ");
                ApiResponse body = response.body();
                if (body != null) {
                    ValidationMessages validationMessages = body.getValidationMessages();
                    useremail = validationMessages != null ? validationMessages.getUseremail() : null;
                } else {
                    useremail = null;
                }
                Log.d("TESTING",builder.append(useremail).toString());
                // A 400 carries per-field errors in the error body under validationMessages.
                // response.body() is not used on this path.
                if (response.code() == 400) {
                    try {
                        // A missing validationMessages key or an unparsable error body throws
                        // inside this try and ends in the catch, which only sets the flag.
                        JSONObject valid = new JSONObject((errorBody = response.errorBody()) != null ? errorBody.string() : null).getJSONObject("validationMessages");

                        // Only the first matching key is reported, in this order: userphone,
                        // compname, useremail, compwebsite, userfname. For example, an error body
                        // with both compname and useremail posts only the compname text. A
                        // userphone error posts an empty string, and a body with none of the five
                        // keys posts no message.
                        if(valid.has("userphone")) {
                            SignInViewModel.this.getErrorMessage().postValue("");
                        }else  if(valid.has("compname")) {
                            String cpanme=valid.getString("compname");
                            SignInViewModel.this.getErrorMessage().postValue(cpanme);
                            SignInViewModel.this.getProgressbarObservable().setValue(Boolean.TRUE);
                        }   else if(valid.has("useremail")) {
                            SignInViewModel.this.getErrorMessage().postValue(""+valid.getString("useremail"));
                            SignInViewModel.this.getProgressbarObservable().setValue(Boolean.TRUE);
                        }else if(valid.has("compwebsite")) {
                            SignInViewModel.this.getErrorMessage().postValue(""+valid.getString("compwebsite"));
                            SignInViewModel.this.getProgressbarObservable().setValue(Boolean.TRUE);
                        }else if(valid.has("userfname")) {
                            SignInViewModel.this.getErrorMessage().postValue(""+valid.getString("userfname"));
                            SignInViewModel.this.getProgressbarObservable().setValue(Boolean.TRUE);
                        }
                        // This runs after whichever branch matched, so the flag is TRUE even when
                        // no key matched.
                        SignInViewModel.this.getProgressbarObservable().setValue(Boolean.TRUE);


                    } catch (Exception e) {
                        e.getStackTrace();
                        SignInViewModel.this.getProgressbarObservable().setValue(Boolean.TRUE);
                    }
                }
                // A 400 is not successful and was handled above, so this part deals only with 2xx
                // codes and with other failure codes.
                if (response.isSuccessful()) {
                    // A 2xx with no body, such as a 204, sets the flag without posting a response.
                    if (response.body() != null) {
                        SignInViewModel.this.getSignInResponseList().postValue(response.body());
                    }
                     SignInViewModel.this.getProgressbarObservable().setValue(Boolean.TRUE);
                } else if (response.code() != 400) {
                    // For codes such as 401 or 500, only the HTTP status message is posted; the
                    // error body is not read.
                    SignInViewModel.this.getErrorMessage().postValue(response.message());
                    SignInViewModel.this.getProgressbarObservable().setValue(Boolean.TRUE);
                }
            }
        });

    }
}
