/*
 * Adds the configured app name and channel name as headers to every request before passing it on.
 */
package com.jaldavex.androidusermodule.core.network.header

import com.jaldavex.androidusermodule.core.network.Header
import config.BackOfficeConstants as AppConfiguration
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HeaderInterceptor @Inject constructor(
        val configuration: AppConfiguration
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so a header of the same name already on the request is kept alongside
        // rather than replaced.
        val request = chain.request()
                .newBuilder()
                .addHeader(Header.APP_ID.key, configuration.appName)
                .addHeader(Header.CHANNEL_ID.key, configuration.channelName)
        return chain.proceed(request.build())
    }
}
