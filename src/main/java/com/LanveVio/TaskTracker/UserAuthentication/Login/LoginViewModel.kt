/*
 * Sends a login request through the repository and reports the outcome to observers through
 * LiveData. userLogin enqueues the call asynchronously. A successful HTTP response puts its parsed
 * body into loginResponseList, while a transport failure or a non-success status puts a text into
 * errorMessage.
 */
package com.LanveVio.TaskTracker.UserAuthentication.Login

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginViewModel(private val loginRepository: LoginRepository) : ViewModel() {

    val loginResponseList = MutableLiveData<LoginResponse?>()
    val errorMessage = MutableLiveData<String?>()
    val progressBarObservable = MutableLiveData<Boolean>()

    fun userLogin(
        loginEmail: String,
         loginPassword: String,
         deviceId: String,
         deviceToken: String,
         deviceType: String = "0"
    ) {
        // enqueue returns at once and the callback below runs later, so callers learn the result
        // only by observing the LiveData fields.
        loginRepository.userLogin(loginEmail, loginPassword, deviceId, deviceToken, deviceType)
            .enqueue(object : Callback<LoginResponse> {
                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                    // Throwable.message can be null, so observers may receive null here.
                    errorMessage.value = t.message
                    Log.d("TESTING", "onFailure = ${t.message}")
                }

                override fun onResponse(
                    call: Call<LoginResponse>,
                    response: Response<LoginResponse>
                ) {
                    if (response.isSuccessful) {
                        // A successful response can still have an empty body, which arrives here
                        // as null.
                        loginResponseList.value = response.body()
                        Log.d("TESTING", "onResponse = ${response.body()}")
                    } else {
                        // The error body can only be read once, so keep its text for the log
                        val errorText = response.errorBody()?.string().orEmpty()
                        // The error body is expected to be a JSON object with a "message" key;
                        // anything else falls back to the HTTP status message.
                        val message = runCatching { JSONObject(errorText).get("message") }.getOrNull()
                            ?: response.message()
                        // For example, an error body {"message":"Bad password"} posts "Bad
                        // password". An empty body makes JSONObject throw, so the status text,
                        // such as "Unauthorized", is posted instead.
                        errorMessage.postValue(message.toString())
                        Log.d("TESTING", "onResponse error = $errorText")
                    }
                }

            })

    }

}
