// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps.http;

public interface PreviewAttachmentClickListener {
    void handleFailure(int type, String message);

    void onResponse(int responseCode, String etag, String modified, String cacheControl, String expires, String retryAfter, String contentType, byte[] body);
}
