package app.network.okhttp

import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Adds every interceptor in the set to the builder's interceptors; an empty set leaves the builder unchanged.
 */
fun OkHttpClient.Builder.addInterceptors(interceptors: Set<@JvmSuppressWildcards Interceptor>): OkHttpClient.Builder =
    apply { interceptors() += interceptors }

fun OkHttpClient.Builder.addNetworkInterceptors(interceptors: Set<@JvmSuppressWildcards Interceptor>): OkHttpClient.Builder =
    apply { networkInterceptors() += interceptors }

/**
 * A null cache leaves any event listener factory already set on the builder in place.
 */
fun OkHttpClient.Builder.applyCache(cache: EventListener.Factory?): OkHttpClient.Builder =
    apply { if (cache != null) eventListenerFactory(cache) }
