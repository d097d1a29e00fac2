/*
 * Wraps the login and logout Retrofit services so every call runs on the injected I/O dispatcher;
 * callers suspend until the server answers, and any failure thrown by a call reaches them
 * unchanged.
 */
package com.jaldavex.feature.login.data.api

import com.jaldavex.feature.login.data.api.dto.IcjeTestRequestDto
import com.jaldavex.feature.login.data.api.dto.LoginRequestDto
import com.jaldavex.feature.login.data.api.dto.login.LoginResponseDto
import com.jaldavex.feature.login.data.api.dto.logout.LogoutResponseDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class LoginApiClient(
    retrofitClient: Retrofit,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Built on first use through lazy, so constructing the client does no Retrofit work; the
     * default lazy mode builds each service once, even under concurrent first calls.
     */
    private val loginApi: LoginApi by lazy { retrofitClient.createLoginApi() }
    private val logoutApi: LogoutApi by lazy { retrofitClient.createLogoutApi() }

    suspend fun login(dto: LoginRequestDto): LoginResponseDto =
        withContext(ioDispatcher) { loginApi.createLogin(request = dto) }

    suspend fun refreshLogin(loginId: String): LoginResponseDto =
        withContext(ioDispatcher) { loginApi.refreshLogin(loginId = loginId) }

    suspend fun logout(): LogoutResponseDto =
        withContext(ioDispatcher) { logoutApi.logout() }

    suspend fun sendIcjeTestMail(dto: IcjeTestRequestDto) =
        withContext(ioDispatcher) { loginApi.sendIcjeTestMail(request = dto) }

    /**
     * Retrofit.create builds the interface's implementation from its annotations.
     */
    private fun Retrofit.createLoginApi(): LoginApi = create(LoginApi::class.java)

    private fun Retrofit.createLogoutApi(): LogoutApi = create(LogoutApi::class.java)
}
