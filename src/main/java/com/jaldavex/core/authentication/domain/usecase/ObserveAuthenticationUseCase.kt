/*
 * Combines two repository streams into one status stream: every authResults value passes through,
 * while the token stream contributes only its Ok values, each turned into Ok(Unit).
 */
package com.jaldavex.core.authentication.domain.usecase

import com.jaldavex.core.authentication.domain.model.AuthenticationError
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * distinctUntilChanged compares each value with the previous one from either source, so Ok(Unit)
 * from authResults followed by a valid token gives one Ok(Unit); token Errs never reach
 * subscribers.
 */
class ObserveAuthenticationUseCase(
    private val observeAuthorizedUseCase: ObserveAuthorizedUseCase,
    private val observeAccessTokenUseCase: ObserveAccessTokenUseCase
) {

    /**
     * Emits the authorization results merged with Ok(Unit) for every successful access token,
     * skipping consecutive duplicates.
     */
    fun observeAuthentication(): Flow<Result<Unit, AuthenticationError>> = merge(
        observeAuthorizedUseCase.observeAuthorized(),
        observeAccessTokenUseCase.observeAccessToken()
            .filter { it.isOk }
            .map { Ok(Unit) }
    ).distinctUntilChanged()
}
