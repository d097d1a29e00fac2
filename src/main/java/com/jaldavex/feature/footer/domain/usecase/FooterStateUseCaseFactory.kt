/*
 * Dagger factory for FooterStateUseCase: it holds one provider per dependency, and get resolves
 * all five and forwards them in constructor order to newInstance, so each call yields a new use
 * case.
 */
package com.jaldavex.feature.footer.domain.usecase

import dagger.internal.Factory
import app.format.Clock
import app.format.DateFormatter
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class FooterStateUseCaseFactory(
    private val footerLastLoginUseCase: Provider<LastLoginUseCase>,
    private val footerSessionDurationUseCase: Provider<FooterSessionDurationUseCase>,
    private val dateFormatter: Provider<DateFormatter>,
    private val nowProvider: Provider<Clock>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>
) : Factory<FooterStateUseCase> {

    override fun get(): FooterStateUseCase {
        // Every provider is queried on each call, so the use case receives whatever instances the
        // providers hand out at that moment.
        return newInstance(footerLastLoginUseCase.get(), footerSessionDurationUseCase.get(), dateFormatter.get(), nowProvider.get(), defaultDispatcher.get())
    }

    companion object {
        /**
         * create only stores the providers; no dependency is resolved until get runs. JvmStatic
         * exposes it to Java as a static method on the factory class.
         */
        @JvmStatic
        fun create(
            footerLastLoginUseCase: Provider<LastLoginUseCase>,
            footerSessionDurationUseCase: Provider<FooterSessionDurationUseCase>,
            dateFormatter: Provider<DateFormatter>,
            nowProvider: Provider<Clock>,
            defaultDispatcher: Provider<CoroutineDispatcher>
        ): FooterStateUseCaseFactory {
            return FooterStateUseCaseFactory(footerLastLoginUseCase, footerSessionDurationUseCase, dateFormatter, nowProvider, defaultDispatcher)
        }

        /**
         * Builds a use case directly from ready instances, bypassing providers; get delegates here
         * after resolving them.
         */
        fun newInstance(
            footerLastLoginUseCase: LastLoginUseCase,
            footerSessionDurationUseCase: FooterSessionDurationUseCase,
            dateFormatter: DateFormatter,
            nowProvider: Clock,
            defaultDispatcher: CoroutineDispatcher
        ): FooterStateUseCase {
            return FooterStateUseCase(footerLastLoginUseCase, footerSessionDurationUseCase, dateFormatter, nowProvider, defaultDispatcher)
        }
    }
}
