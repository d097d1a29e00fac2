/*
 * Builds CompleteLorviLiaTutorialUseCase for dependency injection. create wraps a repository
 * Provider in a factory, and get resolves that Provider and hands the result to newInstance, which
 * calls the constructor.
 */
package com.jaldavex.feature.lorvilia.domain.usecase

import tutorial2.LorviLiaTutorialRepository

class CompleteLorviLiaTutorialUseCaseFactory(
    private val lorviLiaTutorialRepository: javax.inject.Provider<LorviLiaTutorialRepository>,
) : dagger.internal.Factory<CompleteLorviLiaTutorialUseCase> {
    /**
     * Each call reads lorviLiaTutorialRepository.get() again and builds a new use case; nothing
     * is cached.
     */
    override fun `get`(): CompleteLorviLiaTutorialUseCase = newInstance(lorviLiaTutorialRepository.get())

    public companion object {
        @JvmStatic
        public fun create(lorviLiaTutorialRepository: javax.inject.Provider<LorviLiaTutorialRepository>):
            CompleteLorviLiaTutorialUseCaseFactory = CompleteLorviLiaTutorialUseCaseFactory(lorviLiaTutorialRepository)

        // Takes the repository itself rather than a Provider, so callers that already hold one can
        // skip the factory.
        public fun newInstance(lorviLiaTutorialRepository: LorviLiaTutorialRepository):
            CompleteLorviLiaTutorialUseCase = CompleteLorviLiaTutorialUseCase(lorviLiaTutorialRepository)
    }
}
