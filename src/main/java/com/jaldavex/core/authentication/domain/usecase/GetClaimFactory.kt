/*
 * Builds GetClaim instances for dependency injection. create wraps a repository Provider in a
 * factory. Each get() resolves that Provider again and hands the result to newInstance, so every
 * get() returns a new GetClaim. newInstance builds one directly from a repository that is already
 * resolved.
 */
package com.jaldavex.core.authentication.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.AuthenticationRepository

class GetClaimFactory(
    private val authenticationRepository: Provider<AuthenticationRepository>,
) : Factory<GetClaim> {
    override fun get(): GetClaim =
        newInstance(
            authenticationRepository = authenticationRepository.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            authenticationRepository: Provider<AuthenticationRepository>,
        ): GetClaimFactory =
            GetClaimFactory(
                authenticationRepository = authenticationRepository,
            )

        fun newInstance(authenticationRepository: AuthenticationRepository): GetClaim =
            GetClaim(
                authenticationRepository = authenticationRepository,
            )
    }
}
