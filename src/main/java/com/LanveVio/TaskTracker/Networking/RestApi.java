package com.LanveVio.TaskTracker.Networking;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holder for the app's main Retrofit setup, reached through the static getInstance().
 */
public final class RestApi {
    public static final RestApi INSTANCE = new RestApi();
    private RestApi() {
    }
    /**
     * Builds a fresh OkHttpClient and Retrofit on every call, so connection pools are not shared
     * between callers that each call this.
     */
    public static Retrofit getInstance() {

        // BASIC keeps passwords and tokens from request bodies and headers out of the log
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .build();
        // The base URL must end in a slash for the relative androidappapi/ paths in ApiCall to
        // resolve beneath it.
        retrofit2.Retrofit retrofit = (new retrofit2.Retrofit.Builder())
                .baseUrl(System.getProperty("tasktracker.api.url", "https://api.example/app/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit;
    }
}
