package com.LanveVio.TaskTracker.GeoFencing;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetroInstance {

    public static final RetroInstance INSTANCE=new RetroInstance();

    private RetroInstance() {
    }

    public final Retrofit getRetroInstance() {
        // Builds a new client and Retrofit on every call; BODY level logs full request and
        // response bodies, and each phase fails after ten seconds, the OkHttp default.
        OkHttpClient client = (new OkHttpClient.Builder()).addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS).build();


        // The base URL ends in a slash so relative paths resolve under it; the absolute URL passed
        // to the GeoFencing call replaces it.
        retrofit2.Retrofit retrofit = (new retrofit2.Retrofit.Builder()).baseUrl(System.getProperty("tasktracker.distance.url", "https://apis.evtetro.com/advancedmaps/v1/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        return retrofit;

    }
}
