/*
 * Drives AuthTokenInterceptor through a real OkHttp client and checks three behaviours: a 401 on
 * the stored token leads to one refresh and one retry, a failed refresh hands back the first 401,
 * and requests carrying an isCdn header reach the server with no Authorization header, even after
 * a 401. Each call builds a client in which the interceptor runs first. A second interceptor then
 * plays the server: it records the Authorization header it receives into seenTokens and answers
 * 200 or 401 according to the accepts predicate. Session backs both use cases and changes its
 * token only when ensureAuthenticated is called.
 */
package com.jaldavex.network.interceptor

import app.tracking2.AuthenticationLoginInfo
import app.tracking2.TrackingParameter
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.jaldavex.core.authentication.domain.model.AuthenticationError
import com.jaldavex.core.authentication.domain.usecase.FetchAuthenticationTokenUseCase
import com.jaldavex.core.authentication.domain.usecase.ObserveAccessTokenUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import repository.AuthenticationRepository

/** Every authenticated REST call goes through this interceptor: bearer token, and one refresh on a 401. */
class AuthTokenInterceptorTest {

    /** The session: [refreshedToken] replaces the current token when a refresh is asked for. */
    private class Session(private val refreshedToken: String?) : AuthenticationRepository {
        /**
         * Starts as Ok("expired"), so the first attempt carries "Bearer expired";
         * ensureAuthenticated overwrites this value, which is how a retry picks up the new token.
         */
        val token = MutableStateFlow<Result<String, AuthenticationError>>(Ok("expired"))
        override val authResults = emptyFlow<Result<Unit, AuthenticationError>>()
        override val authenticatedTokenFlow get() = token
        /**
         * Reads whatever the flow holds now, so it changes as soon as a refresh writes a new
         * token; an Err falls back through orEmpty.
         */
        override val accessToken get() = token.value.get().orEmpty()
        override val refreshToken: String? = null
        override suspend fun emitAuthError(e: AuthenticationError) = Unit
        override suspend fun logout() = Unit
        override suspend fun saveLoginInfo(info: AuthenticationLoginInfo) = Unit
        override suspend fun loadLoginInfo(): Result<AuthenticationLoginInfo, AuthenticationError> =
            Err(AuthenticationError.TokenNotFound)
        /**
         * The refresh. With a null refreshedToken it fails with TokenNotFound and leaves "expired"
         * in place; otherwise it stores the new token before reporting success.
         */
        override suspend fun ensureAuthenticated(): Result<Unit, AuthenticationError> =
            if (refreshedToken == null) Err(AuthenticationError.TokenNotFound)
            else Ok(Unit).also { token.value = Ok(refreshedToken) }
        override fun getClaimValue(claimType: TrackingParameter): Result<String, AuthenticationError> =
            Err(AuthenticationError.TokenNotFound)
        override fun saveTokens(accessToken: String, refreshToken: String?): Result<Unit, AuthenticationError> = Ok(Unit)
    }

    /**
     * Every Authorization header the fake server saw, in order, with null where the header was
     * absent. JUnit creates a new test instance per method, so each test starts empty; the second
     * test clears it between its two calls.
     */
    private val seenTokens = mutableListOf<String?>()

    /**
     * Runs one request synchronously. Interceptors run in the order they are added, so the fake
     * server sees the request as AuthTokenInterceptor left it, and the interceptor sees the fake's
     * response.
     */
    private fun call(
        session: Session,
        request: Request,
        accepts: (String?) -> Boolean = { it == null || it == "Bearer fresh" },
    ): Response = OkHttpClient.Builder()
        .addInterceptor(AuthTokenInterceptor(ObserveAccessTokenUseCase(session), FetchAuthenticationTokenUseCase(session), Dispatchers.IO))
        .addInterceptor { chain ->
            // By default the server accepts only the fresh token.
            val authorization = chain.request().header("Authorization").also { seenTokens += it }
            // Under the default predicate, "Bearer expired" gets 401, while "Bearer fresh" and a
            // request with no header get 200.
            val code = if (accepts(authorization)) 200 else 401
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }
        .build()
        .newCall(request)
        .execute()

    @Test
    fun aRejectedTokenIsRefreshedOnceAndTheCallRetried() {
        val response = call(Session(refreshedToken = "fresh"), Request.Builder().url("http://api.test/v2/me/bets").build())

        assertEquals(200, response.code)
        // Two server hits mean exactly one retry, and the second hit already carries the refreshed
        // token.
        assertEquals(listOf("Bearer expired", "Bearer fresh"), seenTokens)
    }

    @Test
    fun whenTheRefreshFailsTheFirstAnswerIsReturnedAndCdnCallsCarryNoToken() {
        // With no refreshed token the refresh fails, so the 401 comes back and the server was hit
        // only once.
        assertEquals(401, call(Session(refreshedToken = null), Request.Builder().url("http://api.test/v2/me/bets").build()).code)
        assertEquals(listOf<String?>("Bearer expired"), seenTokens)

        seenTokens.clear()
        val cdn = Request.Builder().url("http://cdn.test/pub/v4/events").header("isCdn", "true").build()
        assertEquals(200, call(Session(refreshedToken = null), cdn).code)
        // The isCdn request reached the server with no Authorization header, even though the
        // session holds a token.
        assertEquals(listOf<String?>(null), seenTokens)
    }

    @Test
    fun aCdnCallRefusedWith401IsNotRetriedWithTheUsersToken() {
        val cdn = Request.Builder().url("http://cdn.test/pub/v4/events").header("isCdn", "true").build()

        // The server refuses every request; a single null entry shows that the 401 did not trigger
        // a retry carrying the user's token.
        assertEquals(401, call(Session(refreshedToken = "fresh"), cdn) { false }.code)
        assertEquals(listOf<String?>(null), seenTokens)
    }
}
