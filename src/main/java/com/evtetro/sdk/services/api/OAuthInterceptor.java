/*
 * Adds a JSON Accept header and a bearer Authorization header to each outgoing OkHttp request,
 * using the access token held by EvtetroAccountManager. When no token is cached, it fetches one
 * synchronously under the shared lock before sending. When the server answers 401, it refreshes
 * the token under the same lock and retries once. If fetching a token fails, the request ends with
 * a locally built response and never reaches the server.
 */
package com.evtetro.sdk.services.api;

import androidx.annotation.NonNull;

import com.evtetro.sdk.services.account.EvtetroAccountManager;
import com.evtetro.sdk.services.api.auth.EvtetroAuthentication;
import com.evtetro.sdk.services.api.auth.model.AtlasAuthToken;
import com.evtetro.sdk.services.log.LoggerUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

import retrofit2.Response;

public final class OAuthInterceptor implements Interceptor {

  private static final String TAG = "OAuthInterceptor";
  /**
   * Monitor that both token paths synchronize on, so it must be assigned before intercept runs;
   * threads serialize their fetches only if they share this same object.
   */
  public Object lock;

  @NonNull
  @Override
  public okhttp3.Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    Request request = realChain.request();
    Request.Builder builder = request.newBuilder();
    builder.header("Accept", "application/json");

    if (EvtetroAccountManager.getInstance().getAccessToken() == null) {
      synchronized (lock) {
        // Checked again inside the lock so that threads which waited while another thread fetched
        // a token reuse that token instead of fetching again.
        if (EvtetroAccountManager.getInstance().getAccessToken() == null) {
          Response<AtlasAuthToken> response = EvtetroAuthentication.builder().build().executeCall();
          if (response.code() == 200 && response.body() != null) {
            EvtetroAccountManager.getInstance().setAccessToken(response.body().accessToken);
          } else {
            LoggerUtils.e(TAG, String.format(Locale.US, "Authentication API: Code = %d,  Message = %s", response.code(),
                response.message()));
            okhttp3.Response.Builder responseBuilder = new okhttp3.Response.Builder();
            responseBuilder.request(request);
            // The local failure response carries status 7, an empty text body and an
            // "Authentication Failed" message, and no request is sent.
            responseBuilder.code(7);
            responseBuilder.body(ResponseBody.create(MediaType.parse("text"), ""));
            responseBuilder.protocol(Protocol.HTTP_1_0);
            responseBuilder.message("Authentication Failed");
            responseBuilder.header("message", "Authentication Failed");
            return responseBuilder.build();
          }
        }
      }
      // The token is read again because it may have been stored by this thread or by another
      // thread that held the lock first.
      builder.header("Authorization",
          String.format("bearer %s", EvtetroAccountManager.getInstance().getAccessToken()));
      return realChain.proceed(builder.build());
    } else {
      // The token is captured once so that the 401 handler can tell whether another thread has
      // replaced it in the meantime.
      String accessToken = EvtetroAccountManager.getInstance().getAccessToken();
      builder.header("Authorization", String.format("bearer %s", accessToken));
      request = builder.build();
      okhttp3.Response response = realChain.proceed(request);

      //token expired
      if (response.code() == 401) {
        synchronized (lock) {
          String newToken = EvtetroAccountManager.getInstance().getAccessToken();
          // Only fetch a new token if no other thread has already replaced the one this request was sent with.
          if (newToken != null && !newToken.equalsIgnoreCase(accessToken)) {
            // The token was already refreshed; retry below with the cached token.
          } else {
            // The token is missing or unchanged; fetch a new one.
            Response<AtlasAuthToken> authResponse = EvtetroAuthentication.builder().build().executeCall();
            // Failure here returns the same kind of locally built status 7 response as the
            // missing-token path.
            if (authResponse.code() == 200 && authResponse.body() != null) {
              EvtetroAccountManager.getInstance().setAccessToken(authResponse.body().accessToken);
            } else {
              LoggerUtils.e(TAG, String.format(Locale.US, "Authentication API: Code = %d,  Message = %s", authResponse.code(),
                  authResponse.message()));
              okhttp3.Response.Builder responseBuilder = new okhttp3.Response.Builder();
              responseBuilder.request(request);
              responseBuilder.code(7);
              responseBuilder.body(ResponseBody.create(MediaType.parse("text"), ""));
              responseBuilder.protocol(Protocol.HTTP_1_0);
              responseBuilder.message("Authentication Failed");
              responseBuilder.header("message", "Authentication Failed");
              return responseBuilder.build();
            }
          }
        }
        // Retry with the new cached token
        if (EvtetroAccountManager.getInstance().getAccessToken() != null) {
          // The 401 response is closed before proceeding again, so its connection is released
          // before the chain issues the retry.
          response.close();
          // header() replaces the stale Authorization value on the reused builder, so the retry
          // carries only the new token.
          builder.header("Authorization", String.format("bearer %s", EvtetroAccountManager.getInstance().getAccessToken()));
          return realChain.proceed(builder.build());
        }
      }
      // Responses other than 401 are returned unchanged, as is a 401 whose refresh left no cached
      // token.
      return response;
    }
  }
}
