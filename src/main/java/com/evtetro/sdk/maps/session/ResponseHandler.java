/*
 * Routes the result of one Retrofit request to the caller, choosing how to handle it by the
 * integer caseId given at construction. Both onResponse and onFailure switch on that id. Id 0
 * writes the parsed session into a SessionStore and notifies a SessionListener. Ids 1 to 26 pass
 * the body (id 12 passes the Location header) or an error to an OnResponseCallback. Any other id
 * stores the tokens of an AtlasAuthToken in the account manager and token repository before
 * reporting success. Error text for a non-success reply comes from, in order, the message header,
 * an error field in the JSON error body, and the HTTP reason phrase, while transport failures
 * become small numeric codes or session error constants.
 */
package com.evtetro.sdk.maps.session;

import com.evtetro.sdk.services.account.EvtetroAccountManager;
import com.evtetro.sdk.services.api.EvtetroApiConfiguration;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.auth.model.AtlasAuthToken;
import com.evtetro.sdk.services.api.session.create.model.SessionResponse;

import java.net.UnknownHostException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the raw Retrofit Callback, so body() yields Object. The Call this instance is
 * enqueued on must produce the body type its caseId expects, or the casts for id 0 and for the
 * default branch throw ClassCastException when the reply arrives.
 */
public final class ResponseHandler implements Callback {
   // selects which request this callback is handling
   public final int caseId;
   /**
    * Read only when caseId is 0, where it is cast to SessionStore. Other ids never touch it, so
    * they accept any value, including null.
    */
   public final Object store;
   /**
    * Cast to SessionListener for id 0, where null is tolerated and simply skips notification. For
    * every other id it is cast to OnResponseCallback and invoked without a null check, so it must
    * be non-null.
    */
   public final Object callback;

   /**
    * Stores the three values unchanged and validates nothing. A mismatch between caseId and the
    * types of store and callback only shows up when Retrofit delivers the result.
    */
   public ResponseHandler(Object store, int caseId, Object callback) {
      this.caseId = caseId;
      this.store = store;
      this.callback = callback;
   }

   /**
    * Handles id 0. Both 200 and 201 count as success, unlike the generic handlers, which each
    * accept a single status. The outcome is recorded on the store before the listener hears about
    * it.
    */
   private void handleSessionResponse(Response response) {
      if (response.code() != 200 && response.code() != 201) {
         // If the message header is absent, SessionErrors receives null as its text. OkHttp
         // matches header names case-insensitively, so a header spelled Message is found too.
         SessionErrors error = new SessionErrors(response.code(), response.headers().get("message"));
         ((SessionStore)this.store).session = null;
         // The stored session was cleared just above, so a listener that inspects the store during
         // onError finds no session. The second argument is null because an HTTP error carries no
         // exception, whereas the id 0 path of onFailure always passes one.
         SessionListener listener = (SessionListener)this.callback;
         if (listener != null) {
            listener.onError(error, null);
         }
      } else {
         SessionStore sessionStore = (SessionStore)this.store;
         // The cast requires the call used with id 0 to be declared with a SessionResponse body;
         // any other converted type throws here, before the listener is reached.
         sessionStore.session = (SessionResponse)response.body();
         // onSuccess carries no data, so the new session is reachable only through the store,
         // which was assigned on the line above.
         SessionListener listener = (SessionListener)this.callback;
         if (listener != null) {
            listener.onSuccess();
         }

         // The timestamp is written after onSuccess returns, so code running inside the listener
         // still sees the previous updatedAt. The value is milliseconds since the epoch. The error
         // path leaves it unchanged.
         sessionStore.updatedAt = System.currentTimeMillis();
      }

   }

   /**
    * Handles id 1 and sets the pattern most other ids repeat: only status 200 is a success, and
    * the error text comes from the first available of the message header, the error field of a
    * JSON error body, and the reason phrase. Example: a 204 reply has no message header and, being
    * successful, a null errorBody, so it ends in onError(204, reason phrase).
    */
   private void handleDefaultResponse(Response response) {
      if (response.code() == 200) {
         ((OnResponseCallback)this.callback).onSuccess(response.body());
      } else if (response.headers().get("message") != null) {
         ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
      } else if (response.errorBody() != null) {
         // Retrofit supplies a non-null errorBody only for unsuccessful replies, so this branch
         // covers statuses outside 200 to 299.
         try {
            // string() consumes the OkHttp body stream, so the body can be read only once, and
            // Gson parses it into a generic Map. An empty body makes Gson return null, which the
            // next check sends to the reason-phrase fallback.
            Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
            // Example: a 400 body of {"error":"bad id"} yields onError(400, "bad id"). A body of
            // {"detail":"x"} lacks the key and yields onError(400, reason phrase).
            if (errorMap != null && errorMap.containsKey("error")) {
               ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
         } catch (Exception e) {
            // Any parse failure lands here. Examples are a plain-text body that is not a JSON
            // object, or an error value that is not a string and fails the cast. The caller still
            // gets onError with the reason phrase, so a failed parse does not leave it unnotified.
            e.printStackTrace();
            ((OnResponseCallback)this.callback).onError(response.code(), response.message());
         }
      } else {
         ((OnResponseCallback)this.callback).onError(response.code(), response.message());
      }

   }

   /**
    * Used for id 2; its branches match the id 1 handler exactly. A change to error extraction has
    * to be made in each of these copies and in the inline cases of onResponse to keep every id
    * consistent.
    */
   private void handleListResponse(Response response) {
      // Worked case: a 500 reply with no message header and a body of {"error":"timeout"} gives
      // onError(500, "timeout").
      if (response.code() == 200) {
         ((OnResponseCallback)this.callback).onSuccess(response.body());
      } else if (response.headers().get("message") != null) {
         ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
      } else if (response.errorBody() != null) {
         try {
            Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
            if (errorMap != null && errorMap.containsKey("error")) {
               ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
         } catch (Exception e) {
            e.printStackTrace();
            ((OnResponseCallback)this.callback).onError(response.code(), response.message());
         }
      } else {
         ((OnResponseCallback)this.callback).onError(response.code(), response.message());
      }

   }

   /**
    * Serves id 3 with the same status rules. A 201 reply is not a success here: with no message
    * header and a null errorBody it reaches onError(201, reason phrase).
    */
   private void handleDetailResponse(Response response) {
      if (response.code() == 200) {
         ((OnResponseCallback)this.callback).onSuccess(response.body());
      } else if (response.headers().get("message") != null) {
         ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
      } else if (response.errorBody() != null) {
         try {
            Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
            if (errorMap != null && errorMap.containsKey("error")) {
               ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
         } catch (Exception e) {
            e.printStackTrace();
            ((OnResponseCallback)this.callback).onError(response.code(), response.message());
         }
      } else {
         ((OnResponseCallback)this.callback).onError(response.code(), response.message());
      }

   }

   /**
    * Serves id 4. The message header takes priority over the body: a 409 with header message:
    * taken and body {"error":"dup"} reports "taken", and the body is never read.
    */
   private void handleAccountResponse(Response response) {
      if (response.code() == 200) {
         ((OnResponseCallback)this.callback).onSuccess(response.body());
      } else if (response.headers().get("message") != null) {
         ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
      } else if (response.errorBody() != null) {
         try {
            Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
            if (errorMap != null && errorMap.containsKey("error")) {
               ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
         } catch (Exception e) {
            e.printStackTrace();
            ((OnResponseCallback)this.callback).onError(response.code(), response.message());
         }
      } else {
         ((OnResponseCallback)this.callback).onError(response.code(), response.message());
      }

   }

   /**
    * Serves id 5. A 404 whose error body is empty parses to null, so the reason phrase from the
    * status line is reported.
    */
   private void handleAlertResponse(Response response) {
      if (response.code() == 200) {
         ((OnResponseCallback)this.callback).onSuccess(response.body());
      } else if (response.headers().get("message") != null) {
         ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
      } else if (response.errorBody() != null) {
         try {
            Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
            if (errorMap != null && errorMap.containsKey("error")) {
               ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
         } catch (Exception e) {
            e.printStackTrace();
            ((OnResponseCallback)this.callback).onError(response.code(), response.message());
         }
      } else {
         ((OnResponseCallback)this.callback).onError(response.code(), response.message());
      }

   }

   /**
    * Serves id 6. A 502 with a plain-text body makes Gson throw, because Map.class requires a JSON
    * object. The catch prints the stack trace and reports the reason phrase.
    */
   private void handleRouteResponse(Response response) {
      if (response.code() == 200) {
         ((OnResponseCallback)this.callback).onSuccess(response.body());
      } else if (response.headers().get("message") != null) {
         ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
      } else if (response.errorBody() != null) {
         try {
            Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
            if (errorMap != null && errorMap.containsKey("error")) {
               ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
         } catch (Exception e) {
            e.printStackTrace();
            ((OnResponseCallback)this.callback).onError(response.code(), response.message());
         }
      } else {
         ((OnResponseCallback)this.callback).onError(response.code(), response.message());
      }

   }

   /**
    * Serves id 7 and passes response.body() through as Object. Unlike the default branch of
    * onResponse it stores nothing, so token bookkeeping happens only for ids outside 0 to 26.
    */
   private void handleTokenResponse(Response response) {
      if (response.code() == 200) {
         ((OnResponseCallback)this.callback).onSuccess(response.body());
      } else if (response.headers().get("message") != null) {
         ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
      } else if (response.errorBody() != null) {
         try {
            Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
            // If the error key maps to a number or an object, the String cast throws inside the
            // try, and the reason phrase is reported instead.
            if (errorMap != null && errorMap.containsKey("error")) {
               ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
         } catch (Exception e) {
            e.printStackTrace();
            ((OnResponseCallback)this.callback).onError(response.code(), response.message());
         }
      } else {
         ((OnResponseCallback)this.callback).onError(response.code(), response.message());
      }

   }

   /**
    * Serves id 8. The int passed to onError here is an HTTP status, which starts at 100, so
    * callers can tell it apart from the 0, 1 and 2 that onFailure passes to the same callback.
    */
   private void handleUserResponse(Response response) {
      if (response.code() == 200) {
         ((OnResponseCallback)this.callback).onSuccess(response.body());
      } else if (response.headers().get("message") != null) {
         ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
      } else if (response.errorBody() != null) {
         try {
            Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
            if (errorMap != null && errorMap.containsKey("error")) {
               ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
         } catch (Exception e) {
            e.printStackTrace();
            ((OnResponseCallback)this.callback).onError(response.code(), response.message());
         }
      } else {
         ((OnResponseCallback)this.callback).onError(response.code(), response.message());
      }

   }

   /**
    * Serves id 9. Example: a 401 carrying header message: expired gives onError(401, "expired")
    * whether or not an error body is present.
    */
   private void handleProfileResponse(Response response) {
      if (response.code() == 200) {
         ((OnResponseCallback)this.callback).onSuccess(response.body());
      } else if (response.headers().get("message") != null) {
         ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
      } else if (response.errorBody() != null) {
         try {
            Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
            if (errorMap != null && errorMap.containsKey("error")) {
               ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
         } catch (Exception e) {
            e.printStackTrace();
            ((OnResponseCallback)this.callback).onError(response.code(), response.message());
         }
      } else {
         ((OnResponseCallback)this.callback).onError(response.code(), response.message());
      }

   }

   /**
    * Serves id 10, the only named handler whose success status is 201 rather than 200. A 200 reply
    * to this call has no error body, so it is reported as onError(200, reason phrase).
    */
   private void handleCreatedResponse(Response response) {
      if (response.code() == 201) {
         ((OnResponseCallback)this.callback).onSuccess(response.body());
      } else if (response.headers().get("message") != null) {
         ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
      } else if (response.errorBody() != null) {
         try {
            Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
            if (errorMap != null && errorMap.containsKey("error")) {
               ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
         } catch (Exception e) {
            e.printStackTrace();
            ((OnResponseCallback)this.callback).onError(response.code(), response.message());
         }
      } else {
         ((OnResponseCallback)this.callback).onError(response.code(), response.message());
      }

   }

   /**
    * Serves id 11, the last id with a named handler; ids 12 to 26 repeat the same logic inline in
    * onResponse.
    */
   private void handleStatusResponse(Response response) {
      if (response.code() == 200) {
         ((OnResponseCallback)this.callback).onSuccess(response.body());
      } else if (response.headers().get("message") != null) {
         ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
      } else if (response.errorBody() != null) {
         try {
            Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
            if (errorMap != null && errorMap.containsKey("error")) {
               ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
         } catch (Exception e) {
            e.printStackTrace();
            ((OnResponseCallback)this.callback).onError(response.code(), response.message());
         }
      } else {
         ((OnResponseCallback)this.callback).onError(response.code(), response.message());
      }

   }

   /**
    * Retrofit calls this when no usable HTTP reply was obtained, for example on a connection
    * error, a timeout, cancellation, or a body that failed to convert. No status code is
    * available, so errors are categorised by the kind of throwable.
    */
   @Override
   public final void onFailure(Call call, Throwable throwable) {
      switch (this.caseId) {
         // Id 0 clears the stored session first, so the store does not keep the earlier session
         // after a failed request.
         case 0:
            ((SessionStore)this.store).session = null;
            // classify is defined on SessionStore. A result of 0 or 1 maps to NETWORK_ERROR, and
            // every other result maps to GENERAL_ERROR.
            int failureType = SessionStore.classify(throwable);
            SessionErrors error;
            Exception exception;
            if (failureType != 0 && SessionStore.classify(throwable) != 1) {
               error = SessionErrors.GENERAL_ERROR;
               // Both branches wrap the throwable in a new Exception, so the listener always
               // receives an Exception whose getCause() is the original throwable, even when that
               // was an Error.
               exception = new Exception(throwable);
            } else {
               error = SessionErrors.NETWORK_ERROR;
               exception = new Exception(throwable);
            }

            // As on the HTTP-error path, a null listener means the failure is recorded on the
            // store but reported to no one.
            SessionListener listener = (SessionListener)this.callback;
            if (listener != null) {
               listener.onError(error, exception);
            }
            break;
         // Ids 1 to 26 and the default share one mapping: 0 when the call was canceled, 1 when the
         // host name could not be resolved, and 2 for everything else. The message text is
         // throwable.getMessage(), which can be null.
         case 1:
            // Cancellation takes precedence: when isCanceled() is true, the code is 0 whatever
            // exception type arrived.
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         // Example for id 2: a refused connection raises a ConnectException, which is neither a
         // cancellation nor an UnknownHostException, so the callback gets onError(2, its message).
         case 2:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         // For id 3, a SocketTimeoutException also falls to code 2, so timeouts and refused
         // connections differ only in their message text.
         case 3:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         // For id 4, a reply body that fails to convert makes Retrofit call onFailure with the
         // converter's exception. That failure is reported here as code 2 even though the server
         // did answer.
         case 4:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         // Id 5 with a host name that has no DNS entry gives onError(1, message).
         case 5:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 6:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 7:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 8:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 9:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         // Code 1 is decided by instanceof, so subclasses of UnknownHostException also report 1.
         case 10:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 11:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 12:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 13:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 14:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 15:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 16:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 17:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 18:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 19:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 20:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         // Cancellation is read from call.isCanceled(), not from the throwable, so an IOException
         // raised because cancel() was called still reports 0.
         case 21:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 22:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 23:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 24:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 25:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         case 26:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
            break;
         // Ids outside 0 to 26, including the token request handled by the default branch of
         // onResponse, use the same three-way mapping. Nothing is written to the account manager
         // on failure.
         default:
            if (call.isCanceled()) {
               ((OnResponseCallback)this.callback).onError(0, throwable.getMessage());
            } else if (throwable instanceof UnknownHostException) {
               ((OnResponseCallback)this.callback).onError(1, throwable.getMessage());
            } else {
               ((OnResponseCallback)this.callback).onError(2, throwable.getMessage());
            }
      }

   }

   /**
    * Retrofit calls this when the server answered with any HTTP status, errors included. Every
    * branch notifies the callback, except id 0 with a null listener.
    */
   @Override
   public final void onResponse(Call call, Response response) {
      // Ids 0 to 11 delegate to named handlers, while 12 to 26 and the default are written inline.
      switch (this.caseId) {
         case 0:
            this.handleSessionResponse(response);
            break;
         case 1:
            this.handleDefaultResponse(response);
            break;
         case 2:
            this.handleListResponse(response);
            break;
         case 3:
            this.handleDetailResponse(response);
            break;
         case 4:
            this.handleAccountResponse(response);
            break;
         case 5:
            this.handleAlertResponse(response);
            break;
         case 6:
            this.handleRouteResponse(response);
            break;
         case 7:
            this.handleTokenResponse(response);
            break;
         case 8:
            this.handleUserResponse(response);
            break;
         case 9:
            this.handleProfileResponse(response);
            break;
         case 10:
            this.handleCreatedResponse(response);
            break;
         case 11:
            this.handleStatusResponse(response);
            break;
         // Id 12 treats 201 as success and hands the Location header to onSuccess instead of the
         // body, so the caller gets a String. If the header is missing, onSuccess receives null.
         case 12:
            if (response.code() == 201) {
               ((OnResponseCallback)this.callback).onSuccess(response.headers().get("Location"));
            } else if (response.headers().get("message") != null) {
               ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
            } else if (response.errorBody() != null) {
               try {
                  // This error path matches the shared handlers: a 422 with body {"error":"name
                  // required"} yields onError(422, "name required").
                  Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
                  if (errorMap != null && errorMap.containsKey("error")) {
                     ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
                  } else {
                     ((OnResponseCallback)this.callback).onError(response.code(), response.message());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  ((OnResponseCallback)this.callback).onError(response.code(), response.message());
               }
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
            break;
         // Ids 13 to 26 repeat the id 1 logic inline. Example for 13: a 404 with header message:
         // not found gives onError(404, "not found").
         case 13:
            if (response.code() == 200) {
               ((OnResponseCallback)this.callback).onSuccess(response.body());
            } else if (response.headers().get("message") != null) {
               ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
            } else if (response.errorBody() != null) {
               try {
                  Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
                  if (errorMap != null && errorMap.containsKey("error")) {
                     ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
                  } else {
                     ((OnResponseCallback)this.callback).onError(response.code(), response.message());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  ((OnResponseCallback)this.callback).onError(response.code(), response.message());
               }
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
            break;
         // Id 14: a 503 without the header and with body {"error":"maintenance"} yields
         // onError(503, "maintenance").
         case 14:
            if (response.code() == 200) {
               ((OnResponseCallback)this.callback).onSuccess(response.body());
            } else if (response.headers().get("message") != null) {
               ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
            } else if (response.errorBody() != null) {
               try {
                  Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
                  if (errorMap != null && errorMap.containsKey("error")) {
                     ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
                  } else {
                     ((OnResponseCallback)this.callback).onError(response.code(), response.message());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  ((OnResponseCallback)this.callback).onError(response.code(), response.message());
               }
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
            break;
         // Id 15: a 400 with body {"errors":["a"]} has no error key, so the reason phrase is
         // reported.
         case 15:
            if (response.code() == 200) {
               ((OnResponseCallback)this.callback).onSuccess(response.body());
            } else if (response.headers().get("message") != null) {
               ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
            } else if (response.errorBody() != null) {
               try {
                  Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
                  if (errorMap != null && errorMap.containsKey("error")) {
                     ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
                  } else {
                     ((OnResponseCallback)this.callback).onError(response.code(), response.message());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  ((OnResponseCallback)this.callback).onError(response.code(), response.message());
               }
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
            break;
         // Id 16: a 204 reply is successful but not 200. With no header and a null errorBody it
         // becomes onError(204, reason phrase).
         case 16:
            if (response.code() == 200) {
               ((OnResponseCallback)this.callback).onSuccess(response.body());
            } else if (response.headers().get("message") != null) {
               ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
            } else if (response.errorBody() != null) {
               try {
                  Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
                  if (errorMap != null && errorMap.containsKey("error")) {
                     ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
                  } else {
                     ((OnResponseCallback)this.callback).onError(response.code(), response.message());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  ((OnResponseCallback)this.callback).onError(response.code(), response.message());
               }
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
            break;
         // Id 17: over HTTP/2 OkHttp reports an empty reason phrase, so the fallback branches can
         // pass an empty string as the message.
         case 17:
            if (response.code() == 200) {
               ((OnResponseCallback)this.callback).onSuccess(response.body());
            } else if (response.headers().get("message") != null) {
               ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
            } else if (response.errorBody() != null) {
               try {
                  Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
                  if (errorMap != null && errorMap.containsKey("error")) {
                     ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
                  } else {
                     ((OnResponseCallback)this.callback).onError(response.code(), response.message());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  ((OnResponseCallback)this.callback).onError(response.code(), response.message());
               }
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
            break;
         // Id 18: an error body of JSON null, or an empty one, parses to null and is caught by the
         // null check before containsKey is reached.
         case 18:
            if (response.code() == 200) {
               ((OnResponseCallback)this.callback).onSuccess(response.body());
            } else if (response.headers().get("message") != null) {
               ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
            } else if (response.errorBody() != null) {
               try {
                  Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
                  if (errorMap != null && errorMap.containsKey("error")) {
                     ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
                  } else {
                     ((OnResponseCallback)this.callback).onError(response.code(), response.message());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  ((OnResponseCallback)this.callback).onError(response.code(), response.message());
               }
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
            break;
         // Id 19: a JSON array body makes Gson throw, because Map.class needs an object, and the
         // catch reports the reason phrase.
         case 19:
            if (response.code() == 200) {
               ((OnResponseCallback)this.callback).onSuccess(response.body());
            } else if (response.headers().get("message") != null) {
               ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
            } else if (response.errorBody() != null) {
               try {
                  Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
                  if (errorMap != null && errorMap.containsKey("error")) {
                     ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
                  } else {
                     ((OnResponseCallback)this.callback).onError(response.code(), response.message());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  ((OnResponseCallback)this.callback).onError(response.code(), response.message());
               }
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
            break;
         // Id 20: the header text is passed unchanged. A message header with an empty value is
         // still non-null, so it is reported as the empty string rather than falling through to
         // the body.
         case 20:
            if (response.code() == 200) {
               ((OnResponseCallback)this.callback).onSuccess(response.body());
            } else if (response.headers().get("message") != null) {
               ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
            } else if (response.errorBody() != null) {
               try {
                  Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
                  if (errorMap != null && errorMap.containsKey("error")) {
                     ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
                  } else {
                     ((OnResponseCallback)this.callback).onError(response.code(), response.message());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  ((OnResponseCallback)this.callback).onError(response.code(), response.message());
               }
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
            break;
         // Id 21: a 304 is outside 200 to 299, so Retrofit supplies an errorBody and parsing is
         // attempted. An empty 304 body parses to null, and the reason phrase is used.
         case 21:
            if (response.code() == 200) {
               ((OnResponseCallback)this.callback).onSuccess(response.body());
            } else if (response.headers().get("message") != null) {
               ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
            } else if (response.errorBody() != null) {
               try {
                  Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
                  if (errorMap != null && errorMap.containsKey("error")) {
                     ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
                  } else {
                     ((OnResponseCallback)this.callback).onError(response.code(), response.message());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  ((OnResponseCallback)this.callback).onError(response.code(), response.message());
               }
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
            break;
         // Id 22: Gson turns JSON numbers in a generic Map into Double, so {"error":5} fails the
         // String cast and ends in the catch.
         case 22:
            if (response.code() == 200) {
               ((OnResponseCallback)this.callback).onSuccess(response.body());
            } else if (response.headers().get("message") != null) {
               ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
            } else if (response.errorBody() != null) {
               try {
                  Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
                  if (errorMap != null && errorMap.containsKey("error")) {
                     ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
                  } else {
                     ((OnResponseCallback)this.callback).onError(response.code(), response.message());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  ((OnResponseCallback)this.callback).onError(response.code(), response.message());
               }
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
            break;
         // Id 23: printStackTrace writes only to standard error. The exception is not passed to
         // the callback, which receives just the status and reason phrase.
         case 23:
            if (response.code() == 200) {
               ((OnResponseCallback)this.callback).onSuccess(response.body());
            } else if (response.headers().get("message") != null) {
               ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
            } else if (response.errorBody() != null) {
               try {
                  Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
                  if (errorMap != null && errorMap.containsKey("error")) {
                     ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
                  } else {
                     ((OnResponseCallback)this.callback).onError(response.code(), response.message());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  ((OnResponseCallback)this.callback).onError(response.code(), response.message());
               }
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
            break;
         // Id 24: only the error key is consulted. A body such as {"message":"x"} is not used, and
         // the reason phrase is reported instead.
         case 24:
            if (response.code() == 200) {
               ((OnResponseCallback)this.callback).onSuccess(response.body());
            } else if (response.headers().get("message") != null) {
               ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
            } else if (response.errorBody() != null) {
               try {
                  Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
                  if (errorMap != null && errorMap.containsKey("error")) {
                     ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
                  } else {
                     ((OnResponseCallback)this.callback).onError(response.code(), response.message());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  ((OnResponseCallback)this.callback).onError(response.code(), response.message());
               }
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
            break;
         // Id 25: the message header matters only for non-200 replies. On a 200 it is ignored and
         // the body goes to onSuccess.
         case 25:
            if (response.code() == 200) {
               ((OnResponseCallback)this.callback).onSuccess(response.body());
            } else if (response.headers().get("message") != null) {
               ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
            } else if (response.errorBody() != null) {
               try {
                  Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
                  if (errorMap != null && errorMap.containsKey("error")) {
                     ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
                  } else {
                     ((OnResponseCallback)this.callback).onError(response.code(), response.message());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  ((OnResponseCallback)this.callback).onError(response.code(), response.message());
               }
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
            break;
         // The last explicit id; any caseId above 26 or below 0 skips every case and reaches the
         // token branch below.
         case 26:
            if (response.code() == 200) {
               ((OnResponseCallback)this.callback).onSuccess(response.body());
            } else if (response.headers().get("message") != null) {
               ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
            } else if (response.errorBody() != null) {
               try {
                  Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
                  if (errorMap != null && errorMap.containsKey("error")) {
                     ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
                  } else {
                     ((OnResponseCallback)this.callback).onError(response.code(), response.message());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  ((OnResponseCallback)this.callback).onError(response.code(), response.message());
               }
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
            break;
         // The default branch treats the reply as an AtlasAuthToken. Example: caseId 27 with a 200
         // body holding a refresh token, an access token and a user id stores all three and then
         // calls onSuccess(null), so the caller receives no payload.
         default:
            if (response.code() == 200) {
               // The cast throws ClassCastException if the call behind this id returns a different
               // body type.
               AtlasAuthToken token = (AtlasAuthToken)response.body();
               if (token != null) {
                  // Tokens are stored before the callback runs, so code in onSuccess already sees
                  // the new values. The refresh token is also written to the token repository two
                  // lines below.
                  EvtetroAccountManager.getInstance().setRefreshToken(token.refreshToken, token.accessToken);
                  EvtetroAccountManager.getInstance().setUserId(token.userId);
                  // The token repository receives only the refresh token; the access token and
                  // user id are kept by the account manager.
                  EvtetroApiConfiguration.getInstance().getTokenRepo().setToken(token.refreshToken);
                  ((OnResponseCallback)this.callback).onSuccess((Object)null);
                  // The return skips the onError below, which runs only when a 200 reply has a
                  // null body. That case is reported with status 200 and an empty message.
                  return;
               }

               ((OnResponseCallback)this.callback).onError(response.code(), "");
            } else if (response.headers().get("message") != null) {
               ((OnResponseCallback)this.callback).onError(response.code(), response.headers().get("message"));
            } else if (response.errorBody() != null) {
               // Errors for the token request follow the same order as the other ids: message
               // header first, then the JSON error field, then the reason phrase.
               try {
                  Map errorMap = (Map)(new com.google.gson.Gson()).fromJson(response.errorBody().string(), Map.class);
                  if (errorMap != null && errorMap.containsKey("error")) {
                     ((OnResponseCallback)this.callback).onError(response.code(), (String)errorMap.get("error"));
                  } else {
                     ((OnResponseCallback)this.callback).onError(response.code(), response.message());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  ((OnResponseCallback)this.callback).onError(response.code(), response.message());
               }
            } else {
               ((OnResponseCallback)this.callback).onError(response.code(), response.message());
            }
      }

   }
}
