/*
 * Holds the client config block and the OkHttp interceptors that createHttpClient reads.
 */
package com.jaldavex.frontsharedcomponents.network

import io.ktor.client.HttpClientConfig
import okhttp3.Interceptor

public class NetworkConfiguration(
    public val config: HttpClientConfig<*>.() -> Unit,
) {
    public var interceptors: List<Interceptor> = emptyList()
}
