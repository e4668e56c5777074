// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps.http;

import java.nio.file.Files;
import java.nio.file.Paths;

public class CheckedChangeListener {
    public HttpCallback callback;

    public void execute(String key) {
        try {
            byte[] body = Files.readAllBytes(Paths.get(key.substring("local://".length())));
            callback.request.onResponse(200, null, null, null, null, null, null, body);
        } catch (Exception e) {
            callback.handleFailure(e);
        }
    }
}
