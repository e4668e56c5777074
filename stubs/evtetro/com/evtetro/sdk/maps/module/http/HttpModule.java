// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps.module.http;

import com.evtetro.sdk.maps.http.ActionClickListener;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class HttpModule implements ActionClickListener {
    public static final class ClientHolder { public OkHttpClient client; }

    public static final OkHttpClient defaultClient = new OkHttpClient();
    public static final ClientHolder clientWrapper = new ClientHolder(), clientHolder = new ClientHolder();
    public static String userAgent = "Evtetro-Android-SDK";
    public Call call;
}
