/*
 * Builds a Ktor client on the OkHttp engine from a NetworkConfiguration. The configuration's
 * interceptors are added to the engine first, and then its config block runs. Request and response
 * logging at INFO level is written to the Android debug log.
 */
package com.jaldavex.frontsharedcomponents.network

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging

public fun createHttpClient(networkConfiguration: NetworkConfiguration): HttpClient {
    return HttpClient(OkHttp) {
        engine {
            // registers each configured interceptor with the OkHttp engine
            networkConfiguration.interceptors.forEach { interceptor ->
                addInterceptor(interceptor)
            }
        }

        // Runs the caller's block on this builder; the clientConfig defaults install their plugins
        // at this point.
        networkConfiguration.config.invoke(this)

        install(Logging) {
            level = LogLevel.INFO
            logger = object : Logger {
                override fun log(message: String) {
                    Log.d("FrontSharedComponents", message)
                }
            }
        }
    }
}
