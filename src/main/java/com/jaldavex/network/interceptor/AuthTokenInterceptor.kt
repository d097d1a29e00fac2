/*
 * Attaches a bearer access token to outgoing OkHttp requests, and refreshes the token and retries
 * once when such a request gets a 401. The token is the first successful value from the observed
 * token flow, read by blocking the calling thread on the IO dispatcher. Marker headers are
 * stripped from every request before it leaves. The bearer header is added unless the
 * ignore-token, CDN or external marker was present. The refresh use case runs before the flow is
 * read again, so the retry uses whatever token the flow emits after the refresh.
 */
@file:OptIn(UnsafeResultValueAccess::class, UnsafeResultErrorAccess::class)

package com.jaldavex.network.interceptor

import com.jaldavex.core.authentication.domain.model.AuthenticationError
import com.jaldavex.core.authentication.domain.usecase.FetchAuthenticationTokenUseCase
import com.jaldavex.core.authentication.domain.usecase.ObserveAccessTokenUseCase
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.annotation.UnsafeResultErrorAccess
import com.github.michaelbull.result.annotation.UnsafeResultValueAccess
import com.github.michaelbull.result.andThen
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthTokenInterceptor(
    private val observeAccessTokenUseCase: ObserveAccessTokenUseCase,
    private val refreshAccessTokenUseCase: FetchAuthenticationTokenUseCase,
    private val dispatcherIO: CoroutineDispatcher,
) : Interceptor {

    /**
     * A NetworkError is thrown as is, and a JwtDecodeException is wrapped in an IOException so
     * OkHttp callers see an I/O failure. Any other error is dropped by the filter, so first()
     * keeps waiting for an Ok value.
     */
    private fun buildAccessTokenFlow(): Flow<Result<String, AuthenticationError>> {
        return observeAccessTokenUseCase.observeAccessToken()
            .onEach { result ->
                if (result.isErr) {
                    val error = result.error
                    when (error) {
                        is AuthenticationError.NetworkError -> throw error
                        is AuthenticationError.JwtDecodeException ->
                            throw IOException("Error while refreshing token, $error")

                        else -> Unit
                    }
                }
            }
            .filter { it.isOk }
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        // This runs for every request, including ones later sent without the bearer header, and
        // holds the OkHttp thread until a token arrives.
        val accessToken: String = runBlocking(dispatcherIO) {
            buildAccessTokenFlow().map { it.value }.first()
        }

        var request = with(chain.request()) {
            val resultMap = headers.toMultimap()
            // Requests marked ignore-token, CDN or external are sent without the bearer header. Public
            // requests still carry it: public means callable without a login, not without a token.
            val isExternal = listOf(
                HeaderKey.IGNORE_JWT_TOKEN.key,
                HeaderKey.IS_CDN.key,
                HeaderKey.IS_EXTERNAL.key,
            ).any { resultMap.containsKey(it) }
            // Markers are removed whether or not they were set, so none reach the server.
            // IS_PUBLIC is stripped but does not affect whether the token is added.
            val newRequest = newBuilder()
                .removeHeader(HeaderKey.IS_PUBLIC.key)
                .removeHeader(HeaderKey.IS_CDN.key)
                .removeHeader(HeaderKey.IGNORE_JWT_TOKEN.key)
                .removeHeader(HeaderKey.IS_EXTERNAL.key)

            if (isExternal) {
                newRequest.build()
            } else {
                newRequest.addHeader(HeaderKey.JWT.key, "Bearer $accessToken").build()
            }
        }

        var response = chain.proceed(request)
        // On 401 for a request sent with the bearer header, the token is refreshed once and the
        // request retried. A 401 on the retry is returned as is.
        if (response.code == HttpStatus.UNAUTHORIZED.code && request.header(HeaderKey.JWT.key) != null) {
            // andThen reads the flow only when the refresh returned Ok; otherwise the refresh
            // error becomes the result and the retry is skipped.
            val refreshTokenResult = runBlocking(dispatcherIO) {
                refreshAccessTokenUseCase.fetchAuthenticationToken().andThen {
                    buildAccessTokenFlow().first()
                }
            }
            return if (refreshTokenResult?.isOk == true) {
                val secondResult = refreshTokenResult.value
                // header() replaces the old bearer value instead of adding a second one alongside
                // it.
                request = request.newBuilder()
                    .header(HeaderKey.JWT.key, "Bearer $secondResult")
                    .build()
                try {
                    // The first response is closed to release its body and connection before the
                    // chain is called a second time.
                    response.close()
                } catch (e: Exception) {
                    // ignored
                }
                return chain.proceed(request)
            } else {
                // JWT cannot be refreshed, the original response is returned
                response
            }

        }
        return response
    }

    private companion object
}
