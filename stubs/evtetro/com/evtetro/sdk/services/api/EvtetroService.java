// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class EvtetroService<T> {
    private final Class<?> serviceType;
    private Call<T> call;

    public EvtetroService(Class<?> serviceType) { this.serviceType = serviceType; }

    public abstract String baseUrl();

    public abstract Call<T> initializeCall();

    public Object getService(boolean gson) {
        return new Retrofit.Builder().baseUrl(baseUrl()).addConverterFactory(GsonConverterFactory.create()).build().create(serviceType);
    }

    public Object getLoginService(boolean gson) { return getService(gson); }

    private Call<T> getCall() {
        if (call == null) call = initializeCall();
        return call;
    }

    public Response<T> executeCall() throws IOException { return getCall().execute(); }
    public void enqueueCall(Callback<T> callback) { getCall().enqueue(callback); }
    public Response<T> execute() throws IOException { return executeCall(); }
    public void enqueue(Callback<T> callback) { enqueueCall(callback); }
    public void cancel() { getCall().cancel(); }
    public boolean executed() { return getCall().isExecuted(); }
}
