/*
 * Sets the default Ktor plugins for every client that KtorNetworkClient builds: compressed
 * responses, lenient JSON content negotiation, an HTTP cache and one-minute timeouts.
 */
package com.jaldavex.frontsharedcomponents.network

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit

// One minute, in milliseconds; used for every client timeout.
public val cacheDuration: Long = 1.minutes.toLong(DurationUnit.MILLISECONDS)

/**
 * Because this is a getter, each read returns a new lambda, and its plugins are installed only
 * when a client builder runs it.
 */
public val clientConfig: HttpClientConfig<*>.() -> Unit
    get() = {
        install(ContentEncoding) {
            // quality values of the accepted response encodings
            deflate(0.8F)
            // gzip has a higher quality value than deflate, so servers are asked to prefer gzip.
            gzip(0.9F)
        }

        install(ContentNegotiation) {
            json(
                Json {
                    // Extra fields in a response body are skipped, so decoding does not fail on
                    // them.
                    ignoreUnknownKeys = true
                    isLenient = true
                }
            )
        }

        install(HttpCache)

        install(HttpTimeout) {
            socketTimeoutMillis = cacheDuration
            connectTimeoutMillis = cacheDuration
            requestTimeoutMillis = cacheDuration
        }
    }
