/*
 * Supplies ClearBetsUseCase objects through Dagger's Factory interface: create stores the provider
 * unresolved, and get resolves it later and passes the result to newInstance.
 */
package com.jaldavex.core.bet.domain.usecase

import repository.BetRepository
import dagger.internal.Factory
import javax.inject.Provider

public final class ClearBetsUseCaseFactory(
    private val betRepository: Provider<BetRepository>
) : Factory<ClearBetsUseCase> {
    override fun get(): ClearBetsUseCase {
        // The provider is called anew on each get, so whether instances share a repository depends
        // on that provider's scope.
        return newInstance(betRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(betRepository: Provider<BetRepository>): ClearBetsUseCaseFactory {
            return ClearBetsUseCaseFactory(betRepository)
        }

        public fun newInstance(betRepository: BetRepository): ClearBetsUseCase {
            return ClearBetsUseCase(betRepository)
        }
    }
}
