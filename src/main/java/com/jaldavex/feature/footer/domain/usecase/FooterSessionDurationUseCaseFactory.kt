/*
 * Builds FooterSessionDurationUseCase from four injected providers. The static create only stores
 * the providers. Each get() resolves every provider at that moment and delegates to createUseCase,
 * so every call yields a newly constructed use case.
 */
package com.jaldavex.feature.footer.domain.usecase

import app.format.Clock
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import timing2.RangeClient

class FooterSessionDurationUseCaseFactory(
    private val userManager: Provider<SessionManager>,
    private val loginRepository: Provider<RangeClient>,
    private val nowProvider: Provider<Clock>,
    private val dispatcherDefault: Provider<CoroutineDispatcher>,
) : Factory<FooterSessionDurationUseCase> {

    /**
     * Reads all four providers on each call and builds a new use case, so nothing is cached here.
     */
    override fun get(): FooterSessionDurationUseCase {
        return createUseCase(
            userManager = userManager.get(),
            loginRepository = loginRepository.get(),
            nowProvider = nowProvider.get(),
            dispatcherDefault = dispatcherDefault.get(),
        )
    }

    companion object {
        /**
         * Exposes create as a static method to Java callers.
         */
        @JvmStatic
        fun create(
            userManager: Provider<SessionManager>,
            loginRepository: Provider<RangeClient>,
            nowProvider: Provider<Clock>,
            dispatcherDefault: Provider<CoroutineDispatcher>,
        ): FooterSessionDurationUseCaseFactory {
            return FooterSessionDurationUseCaseFactory(
                userManager = userManager,
                loginRepository = loginRepository,
                nowProvider = nowProvider,
                dispatcherDefault = dispatcherDefault,
            )
        }

        /**
         * Lets callers build the use case directly from resolved dependencies, without providers.
         */
        fun createUseCase(
            userManager: SessionManager,
            loginRepository: RangeClient,
            nowProvider: Clock,
            dispatcherDefault: CoroutineDispatcher,
        ): FooterSessionDurationUseCase {
            return FooterSessionDurationUseCase(
                userManager = userManager,
                loginRepository = loginRepository,
                nowProvider = nowProvider,
                dispatcherDefault = dispatcherDefault,
            )
        }
    }
}
