// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.maps.session;

import com.evtetro.sdk.services.api.session.create.model.SessionResponse;

import java.io.IOException;
import java.net.UnknownHostException;

public class SessionStore {
    public SessionResponse session;
    public long updatedAt;

    public static int classify(Throwable t) {
        return t instanceof UnknownHostException ? 1 : t instanceof IOException ? 0 : 2;
    }
}
