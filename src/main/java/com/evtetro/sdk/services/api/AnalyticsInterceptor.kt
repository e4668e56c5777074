/*
 * Adds an x-sa header to each request before passing it down the OkHttp chain; the value comes
 * from ApiCallHelper for the location in the shared EvtetroApiConfiguration instance, trimmed of
 * surrounding whitespace.
 */
package com.evtetro.sdk.services.api

import androidx.annotation.Keep

import com.evtetro.sdk.services.utils.ApiCallHelper

import java.io.IOException

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

@Keep
open class AnalyticsInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws ClassCastException if the chain is not a RealInterceptorChain.
        var request = (chain as RealInterceptorChain).request()

        val namesAndValues = ArrayList<String>(20)
        val analyticsHeader: String = ApiCallHelper.getAnalyticsHeader(EvtetroApiConfiguration.getInstance().location)
        namesAndValues.add("x-sa")
        namesAndValues.add(analyticsHeader.trim())
        val headers = Headers.headersOf(*namesAndValues.toTypedArray())

        val builder = request.newBuilder()
        // header() replaces any existing x-sa value instead of adding a second one.
        headers.forEach { (name, value) -> builder.header(name, value) }
        request = builder.build()

        return chain.proceed(request)

    }
}
