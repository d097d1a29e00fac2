/*
 * Runs the token exchange call and turns its response into an AuthToken on the injected
 * dispatcher, giving the outcome as a Result instead of throwing.
 */
package com.jaldavex.user.token

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import auth.tokenexchange.TokenExchangeService
import token.mapper.TokenExchangeMapper
import token.model.AuthToken

class SingleUseTokenRepository(
    private val userTokenApiClient: TokenExchangeService,
    private val tokenExchangeMapper: TokenExchangeMapper,
    private val dispatcherIo: CoroutineDispatcher
) {
    // Failures are wrapped in Err, cancellation is rethrown.
    suspend fun exchangeToken(): Result<AuthToken, Throwable> =
        withContext(dispatcherIo) {
            // Sitting inside withContext, this catches an exception from the mapper as well as
            // from the service call, and both run on dispatcherIo.
            runSuspendCatching {
                val singleUseTokenResponse = userTokenApiClient.exchangeToken()
                // Nothing is cached, so every call asks the service again.
                tokenExchangeMapper.toAuthToken(singleUseTokenResponse)
            }
        }
}
