/*
 * Sends GET and POST requests through a Ktor client that is only built when the first request
 * needs it. Each URL is the stored base URL followed by the path, read when the request runs.
 * setInterceptors swaps in a new lazy client and closes the old one if it had been built.
 */
package com.jaldavex.frontsharedcomponents.network

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import okhttp3.Interceptor

public class KtorNetworkClient {

    private var configBlock: HttpClientConfig<*>.() -> Unit = clientConfig

    private var clientLazy: Lazy<HttpClient> = lazy {
        createHttpClient(NetworkConfiguration(configBlock))
    }

    private var baseUrl: String = ""

    public suspend fun get(
        path: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ): HttpResponse {
        val client = clientLazy.value
        val fullUrl = baseUrl + path

        val requestBuilder = HttpRequestBuilder().apply {
            url(fullUrl)
            block()
            // This is set after block, so the caller's block cannot change the HTTP method.
            method = HttpMethod.Get
        }

        return HttpStatement(requestBuilder, client).execute()
    }

    public suspend fun post(
        path: String,
        block: HttpRequestBuilder.() -> Unit,
    ): HttpResponse {
        val client = clientLazy.value
        val fullUrl = baseUrl + path

        val requestBuilder = HttpRequestBuilder().apply {
            url(fullUrl)
            block()
            method = HttpMethod.Post
        }

        return HttpStatement(requestBuilder, client).execute()
    }

    public fun setInterceptors(interceptors: List<Interceptor>) {
        val previous = clientLazy
        // The new client is built on the next request, and each call replaces the whole
        // interceptor list.
        clientLazy = lazy {
            val config = NetworkConfiguration(configBlock).apply {
                this.interceptors = interceptors
            }
            createHttpClient(config)
        }
        if (previous.isInitialized()) previous.value.close()
    }

    public fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }
}
