// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps.http;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class HttpCallback implements Callback {
    public final PreviewAttachmentClickListener request;

    public HttpCallback(PreviewAttachmentClickListener request) { this.request = request; }

    public void handleFailure(Exception e) { request.handleFailure(e instanceof UnknownHostException ? 0 : 1, e.getMessage()); }

    @Override
    public void onFailure(Call call, IOException e) { handleFailure(e); }

    @Override
    public void onResponse(Call call, Response r) throws IOException {
        request.onResponse(r.code(), r.header("ETag"), r.header("Last-Modified"), r.header("Cache-Control"),
                r.header("Expires"), r.header("Retry-After"), r.header("Content-Type"), r.body().bytes());
    }
}
