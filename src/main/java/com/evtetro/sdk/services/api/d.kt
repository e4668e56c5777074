package com.evtetro.sdk.services.api

import com.evtetro.sdk.services.utils.ApiCallHelper

import okhttp3.internal.http.e
import okhttp3.p0
import okhttp3.v
import okhttp3.y
import okhttp3.z

class d : z {

    override fun intercept(chain: y): p0 {
        var request = (chain as e).e

        // The list alternates name then value, giving the single pair User-Agent.
        val namesAndValues = ArrayList<String>(20)
        val headerUserAgent: String = ApiCallHelper.getHeaderUserAgent()
        com.google.android.gms.measurement.internal.b.e("User-Agent")
        namesAndValues.add("User-Agent")
        // The value is trimmed so leading or trailing whitespace never goes into the header.
        namesAndValues.add(headerUserAgent.trim())
        val headers = v(namesAndValues.toTypedArray())

        val builder = request.a()
        builder.c = headers.g()
        request = builder.a()

        return chain.b(request)
    }
}
