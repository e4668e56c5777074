/*
 * Wraps a list of OkHttp response bodies in one object; the same list reference is stored and
 * returned, without copying.
 */
package com.evtetro.sdk.maps.covid;

import androidx.annotation.Keep;

import java.util.List;

import okhttp3.ResponseBody;

@Keep
class CombinedResponse {
    private List<ResponseBody> responseBodies;

    public CombinedResponse(List<ResponseBody> responseBodies) {
        this.responseBodies = responseBodies;
    }

    public List<ResponseBody> getResponseBodies() {
        return responseBodies;
    }
}
