/*
 * Builds the login state handed to a web view. When the session manager reports an authenticated
 * user, it fetches a single-use token on the given dispatcher through a coroutine wrapped as an Rx
 * Single, then pairs it with the refresh token; otherwise it emits NotLogged at once. The
 * file-level opt-in allows the direct value reads in combineTokens, which come after the isErr
 * checks.
 */
@file:OptIn(UnsafeResultValueAccess::class, UnsafeResultErrorAccess::class)

package com.jaldavex.webview.usecase

import com.jaldavex.core.authentication.domain.usecase.GetRefreshToken
import com.jaldavex.user.SessionManager
import com.jaldavex.user.token.SingleUseTokenUseCase
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.annotation.UnsafeResultErrorAccess
import com.github.michaelbull.result.annotation.UnsafeResultValueAccess
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle
import auth.session.LoginState

class WebViewAuthTokensUseCase(
    private val userManager: SessionManager,
    private val getRefreshTokenUseCase: GetRefreshToken,
    private val getSingleUseTokenUseCase: SingleUseTokenUseCase,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    fun getAuthTokens(): Single<LoginState> {
        if (userManager.isAuthenticated()) {
            // rxSingle starts the suspend call only when the Single is subscribed, so each
            // subscription fetches a fresh single-use token.
            return rxSingle(defaultDispatcher) { getSingleUseTokenUseCase.execute() }
                .map { token -> combineTokens(token) }
        } else {
            return Single.just(LoginState.NotLogged)
        }
    }

    private fun combineTokens(singleToken: Result<String, *>): LoginState {
        // An exception thrown inside map reaches subscribers as onError, so any error result ends
        // the Single without a Logged state.
        if (singleToken.isErr) {
            throw IllegalStateException("Single use token should not be null or empty")
        }
        // The refresh token is read only after the single-use token succeeded.
        val refreshToken = getRefreshTokenUseCase()
        if (refreshToken.isErr) {
            throw IllegalStateException("Refresh token should not be null or empty as we are loggedIn")
        }
        return LoginState.Logged(
            singleUseToken = singleToken.value, // force unwrap
            refreshToken = refreshToken.value.toString(), // force unwrap
        )
    }
}
