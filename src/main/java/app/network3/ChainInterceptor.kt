/*
 * Defines an OkHttp interceptor that forwards each request unchanged and returns its response as
 * received, built from a Context alone.
 */
package app.network3

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ChainInterceptor(
    context: Context,
    mobileDataEnabledChecker: Any? = null,
    connection: Any? = null,
    okHttpRequestFactory: Any? = null,
    requestFactory: Any? = null
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        return response
    }

    class ChainInterceptorBuilder(private val context: Context) {

        /**
         * Only the context is passed; the other constructor parameters keep their null defaults.
         */
        fun build(): ChainInterceptor {
            return ChainInterceptor(
                context = context
            )
        }
    }
}
