/*
 * Supplies GetRefreshToken instances for dependency injection. create stores the repository
 * Provider, and each get() resolves it afresh and passes the result to newInstance, which only
 * calls the constructor.
 */
package com.jaldavex.core.authentication.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.AuthenticationRepository

class GetRefreshTokenFactory(
    private val authenticationRepository: Provider<AuthenticationRepository>,
) : Factory<GetRefreshToken> {
    /**
     * The repository is resolved inside get() rather than at construction, so it is not looked up
     * until an instance is requested.
     */
    override fun get(): GetRefreshToken =
        newInstance(
            authenticationRepository = authenticationRepository.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            authenticationRepository: Provider<AuthenticationRepository>,
        ): GetRefreshTokenFactory =
            GetRefreshTokenFactory(
                authenticationRepository = authenticationRepository,
            )

        fun newInstance(authenticationRepository: AuthenticationRepository): GetRefreshToken =
            GetRefreshToken(
                authenticationRepository = authenticationRepository,
            )
    }
}
