/*
 * Supplies GetValidLoginInfo instances for dependency injection from two Providers: one for the
 * repository and one for the token decoder.
 */
package com.jaldavex.core.authentication.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.auth.token.TokenDecoder
import repository.AuthenticationRepository

class GetValidLoginInfoFactory(
    private val authenticationRepository: Provider<AuthenticationRepository>,
    private val jwtFactory: Provider<TokenDecoder>,
) : Factory<GetValidLoginInfo> {
    /**
     * Both Providers are resolved on every call, so each get() yields a new use case wired with
     * whatever instances the Providers return at that moment.
     */
    override fun get(): GetValidLoginInfo =
        newInstance(
            authenticationRepository = authenticationRepository.get(),
            jwtFactory = jwtFactory.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            authenticationRepository: Provider<AuthenticationRepository>,
            jwtFactory: Provider<TokenDecoder>,
        ): GetValidLoginInfoFactory =
            GetValidLoginInfoFactory(
                authenticationRepository = authenticationRepository,
                jwtFactory = jwtFactory,
            )

        // Builds the use case from dependencies that are already resolved and does not touch the
        // Providers.
        fun newInstance(
            authenticationRepository: AuthenticationRepository,
            jwtFactory: TokenDecoder,
        ): GetValidLoginInfo =
            GetValidLoginInfo(
                authenticationRepository = authenticationRepository,
                jwtFactory = jwtFactory,
            )
    }
}
