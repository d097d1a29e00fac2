/*
 * Builds FooterRemainingTimeUseCase from injected providers. The static create only stores the
 * providers. Each get() reads one value from every provider and passes them to createUseCase.
 */
package com.jaldavex.feature.footer.domain.usecase

import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import nl.FooterRepository

class FooterRemainingTimeUseCaseFactory(
    private val userManager: Provider<SessionManager>,
    private val repository: Provider<FooterRepository>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Factory<FooterRemainingTimeUseCase> {

    /**
     * Each call builds a new use case, reading every provider again.
     */
    override fun get(): FooterRemainingTimeUseCase {
        return createUseCase(
            userManager = userManager.get(),
            repository = repository.get(),
            defaultDispatcher = defaultDispatcher.get(),
        )
    }

    companion object {
        /**
         * Lets Java callers invoke create on the class without going through the companion.
         */
        @JvmStatic
        fun create(
            userManager: Provider<SessionManager>,
            repository: Provider<FooterRepository>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
        ): FooterRemainingTimeUseCaseFactory {
            return FooterRemainingTimeUseCaseFactory(
                userManager = userManager,
                repository = repository,
                defaultDispatcher = defaultDispatcher,
            )
        }

        /**
         * Lets callers build the use case directly from resolved dependencies, without providers.
         */
        fun createUseCase(
            userManager: SessionManager,
            repository: FooterRepository,
            defaultDispatcher: CoroutineDispatcher,
        ): FooterRemainingTimeUseCase {
            return FooterRemainingTimeUseCase(
                userManager = userManager,
                repository = repository,
                defaultDispatcher = defaultDispatcher,
            )
        }
    }
}
