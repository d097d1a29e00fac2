/*
 * Attaches a JWT to each outgoing request. Requests marked with the public header use the public
 * token unless a user token exists. A missing public token is fetched synchronously through
 * JwtApiClient. Both marker headers are stripped before sending, and CDN-marked requests go out
 * without a token. An unauthorized or session-conflict reply clears the tokens, and a JWT header
 * on a network response replaces the stored one.
 */
package com.jaldavex.androidusermodule.core.network.jwt

import com.jaldavex.androidusermodule.core.network.Header
import com.jaldavex.androidusermodule.core.network.HttpCode
import io.reactivex.subjects.PublishSubject
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class JwtInterceptor @Inject constructor(private val apiClient: JwtApiClient)
    : Interceptor {

    var publicToken: String? = null
    var userToken: String? = null
    val authorizedSubject = PublishSubject.create<Boolean>()

    init {
        instance = this
    }

    private fun setToken(isPublic: Boolean, token: String?) {
        if (!token.isNullOrEmpty()) {
            // While a user token exists, even a public request's returned JWT overwrites userToken
            // instead of publicToken.
            if (isPublic && userToken == null) {
                publicToken = token
            } else {
                userToken = token
            }
        }
    }

    /**
     * Synchronized so that concurrent tokenless public requests trigger only one handshake.
     * Non-public requests never fetch and get null.
     */
    @Synchronized fun fetchToken(isPublic: Boolean): String? {
        if (isPublic) {
            if (publicToken == null) {
                publicToken = apiClient.getSyncPublicToken()
            }
            return publicToken
        }
        return null

    }

    fun getToken(isPublic: Boolean) = if (isPublic && userToken == null) publicToken else userToken

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestHeaders = request.headers.toMultimap()
        val isPublic = requestHeaders.containsKey(Header.IS_PUBLIC.key)
        val isCdn = requestHeaders.containsKey(Header.IS_CDN.key)
        val authToken = getToken(isPublic) ?: fetchToken(isPublic)

        val requestBuilder = request
                .newBuilder()
                .removeHeader(Header.IS_PUBLIC.key)
                .removeHeader(Header.IS_CDN.key)

        val finalRequest = if (authToken != null && !isCdn) {
            requestBuilder
                    .addHeader(Header.JWT.key, authToken)
        } else {
            requestBuilder
        }.build()
        val response = chain.proceed(finalRequest)
        if (response.code == HttpCode.UNAUTHORIZED.code ||
                response.code == HttpCode.SESSION_CONFLICT.code) {
            publicToken = null
            userToken?.let {
                userToken = null
                // Emits false only when a user token was actually held, not when just the public
                // token is dropped.
                authorizedSubject.onNext(false)
            }
        }
        // networkResponse is null for responses served purely from cache, so stale cached headers
        // cannot replace tokens.
        if (response.networkResponse != null) {
            setToken(isPublic, response.headers.get((Header.JWT.key)))
        }
        return response
    }

    companion object {
        @JvmStatic
        lateinit var instance: JwtInterceptor
    }
}
