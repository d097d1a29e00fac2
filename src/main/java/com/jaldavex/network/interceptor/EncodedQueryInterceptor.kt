/*
 * Rewrites each request URL so encoded ampersands and equals signs become literal before sending.
 */
package com.jaldavex.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class EncodedQueryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url: String = request.url.toString()
        return chain.proceed(
            request
                .newBuilder()
                .url(url
                    .replace("%26", "&")
                    .replace("%3D", "="))
                .build(),
        )
    }
}
