/*
 * Sets the User-Agent header from ApiCallHelper on every outgoing request, then passes the request
 * down the OkHttp chain.
 */
package com.evtetro.sdk.services.api

import com.evtetro.sdk.services.utils.ApiCallHelper

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class UserAgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = (chain as RealInterceptorChain).request()

        // The list alternates name then value, giving the single pair User-Agent.
        val namesAndValues = ArrayList<String>(20)
        val headerUserAgent: String = ApiCallHelper.getHeaderUserAgent()
        namesAndValues.add("User-Agent")
        // The value is trimmed so leading or trailing whitespace never goes into the header.
        namesAndValues.add(headerUserAgent.trim())
        val headers = Headers.headersOf(*namesAndValues.toTypedArray())

        val builder = request.newBuilder()
        // header() replaces any User-Agent already on the request rather than adding a second one.
        headers.forEach { (name, value) -> builder.header(name, value) }
        request = builder.build()

        return chain.proceed(request)
    }
}
