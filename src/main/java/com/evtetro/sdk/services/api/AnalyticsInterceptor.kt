package com.evtetro.sdk.services.api

import androidx.annotation.Keep

import com.evtetro.sdk.services.utils.ApiCallHelper

import java.io.IOException

import okhttp3.internal.http.e
import okhttp3.p0
import okhttp3.v
import okhttp3.y
import okhttp3.z

@Keep
open class AnalyticsInterceptor : z {

    @Throws(IOException::class)
    override fun intercept(chain: y): p0 {
        var request = (chain as e).e

        // The list alternates name then value, giving the single pair x-sa.
        val namesAndValues = ArrayList<String>(20)
        val analyticsHeader: String = ApiCallHelper.getAnalyticsHeader(EvtetroApiConfiguration.getInstance().location)
        com.google.android.gms.measurement.internal.b.e("x-sa")
        namesAndValues.add("x-sa")
        // The value is trimmed so leading or trailing whitespace never goes into the header.
        namesAndValues.add(analyticsHeader.trim())
        val headers = v(namesAndValues.toTypedArray())

        val builder = request.a()
        builder.c = headers.g()
        request = builder.a()

        return chain.b(request)

    }
}
