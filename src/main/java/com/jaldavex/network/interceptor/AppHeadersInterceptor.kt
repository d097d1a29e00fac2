/*
 * Rewrites the headers of every outgoing request before passing it on. It sets User-Agent and
 * Accept, and appends app id, channel and version. Then, for each of five marker headers the
 * caller set, it replaces the value with a generated one. The rox id is a Kotlin Lazy, so it is
 * computed on the first intercept and reused after that.
 */
package com.jaldavex.network.interceptor

import build.constants.AppBuildConstants
import build.constants.AppBuildMode
import build.constants.AppRegulation
import com.batch.android.Batch
import config.ApiConstants
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

class AppHeadersInterceptor(
    private val apiConstants: ApiConstants,
    private val appBuildConstants: AppBuildConstants,
    private val appRegulation: AppRegulation,
    private val buildMode: AppBuildMode,
    private val roxId: Lazy<String>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Debug builds report the literal "Debug"; release builds report the version code.
        val version = when (buildMode) {
            AppBuildMode.DEBUG -> { "Debug" }
            AppBuildMode.RELEASE -> { appBuildConstants.versionCode }
        }
        // With an empty rox id, the User-Agent ends in "okhttp " with a trailing space. Example:
        // "Android Jaldavex<code>/<versionName> (Debug) okhttp rox-id:abc".
        val fingerprint = if (roxId.value.isNotEmpty()) "rox-id:${roxId.value}" else ""
        val userAgent =
            "Android Jaldavex${appRegulation.value}/${appBuildConstants.versionName} ($version) okhttp $fingerprint"
        // header() replaces any value the caller set, while addHeader() appends, so a request that
        // already carries app id, channel or version ends up with two values.
        val newRequestBuilder = chain.request().run {
            newBuilder()
                .header(HeaderKey.USER_AGENT.getKey(), userAgent)
                .addHeader(HeaderKey.APP_ID.getKey(), apiConstants.appName)
                .addHeader(HeaderKey.CHANNEL_ID.getKey(), apiConstants.channelName)
                .header(HeaderKey.ACCEPT.getKey(), "application/json")
                .addHeader(HeaderKey.APP_VERSION.getKey(), appBuildConstants.versionName)
        }
        // Presence is checked on the original request, so these headers act as opt-in markers
        // whose incoming values are thrown away.
        val headers = chain.request().headers.toMultimap()
        if (headers.containsKey(HeaderKey.X_CORRELATION_ID.getKey())) {
            newRequestBuilder.removeHeader(HeaderKey.X_CORRELATION_ID.getKey())
            // Each pass through the interceptor gets a new random UUID.
            newRequestBuilder.addHeader(
                HeaderKey.X_CORRELATION_ID.getKey(),
                UUID.randomUUID().toString()
            )
        }
        if (headers.containsKey(HeaderKey.X_BG_REQUESTER_CORRELATION_ID.getKey())) {
            newRequestBuilder.removeHeader(HeaderKey.X_BG_REQUESTER_CORRELATION_ID.getKey())
            newRequestBuilder.addHeader(
                HeaderKey.X_BG_REQUESTER_CORRELATION_ID.getKey(),
                roxId.value
            )
        }
        if (headers.containsKey(HeaderKey.X_BG_FINGERPRINT.getKey())) {
            newRequestBuilder.removeHeader(HeaderKey.X_BG_FINGERPRINT.getKey())
            newRequestBuilder.addHeader(HeaderKey.X_BG_FINGERPRINT.getKey(), roxId.value)
        }
        if (headers.containsKey(HeaderKey.X_TMP_FINGERPRINT.getKey())) {
            newRequestBuilder.removeHeader(HeaderKey.X_TMP_FINGERPRINT.getKey())
            newRequestBuilder.addHeader(HeaderKey.X_TMP_FINGERPRINT.getKey(), roxId.value)
        }
        // If Batch returns no installation id, the marker is removed and nothing replaces it.
        if (headers.containsKey(HeaderKey.X_INSTALLATION_ID.getKey())) {
            newRequestBuilder.removeHeader(HeaderKey.X_INSTALLATION_ID.getKey())
            Batch.User.getInstallationID()?.let { installationId ->
                newRequestBuilder.addHeader(HeaderKey.X_INSTALLATION_ID.getKey(), installationId)
            }
        }

        return chain.proceed(newRequestBuilder.build())
    }
}
