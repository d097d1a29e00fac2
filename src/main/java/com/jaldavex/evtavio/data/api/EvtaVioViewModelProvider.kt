/*
 * Builds the BetsPagingViewModelState.Factory for dependency injection from four javax.inject
 * providers. The constructor and create only store the providers. Each get() call resolves all
 * four at that moment and hands the results to newEvtaVioViewModel, which passes them by name into
 * the factory.
 */
package com.jaldavex.evtavio.data.api

import com.jaldavex.feature.evtavio.domain.EvtaVioPollingUseCase
import com.jaldavex.evtavio.domain.EvtaVioUseCase
import dagger.internal.Provider

/**
 * pollingBetUseCase and pollingCashoutUseCase have the same type, so swapping them here or in any
 * positional call still compiles but wires them the wrong way round.
 */
class EvtaVioViewModelProvider(
    private val pagingDataSourceProvider: javax.inject.Provider<PagingController.Factory>,
    private val getScoreboardsUseCase: javax.inject.Provider<EvtaVioUseCase>,
    private val pollingBetUseCase: javax.inject.Provider<EvtaVioPollingUseCase>,
    private val pollingCashoutUseCase: javax.inject.Provider<EvtaVioPollingUseCase>,
) : Provider<BetsPagingViewModelState.Factory> {
    /**
     * Calls get() on every provider each time, so whether instances are shared or new depends on
     * how those providers were bound.
     */
    override fun get(): BetsPagingViewModelState.Factory {
        // The arguments are positional and must follow the parameter order of newEvtaVioViewModel.
        return newEvtaVioViewModel(
            pagingDataSourceProvider.get(),
            getScoreboardsUseCase.get(),
            pollingBetUseCase.get(),
            pollingCashoutUseCase.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            pagingDataSourceProvider: javax.inject.Provider<PagingController.Factory>,
            getScoreboardsUseCase: javax.inject.Provider<EvtaVioUseCase>,
            pollingBetUseCase: javax.inject.Provider<EvtaVioPollingUseCase>,
            pollingCashoutUseCase: javax.inject.Provider<EvtaVioPollingUseCase>,
        ): EvtaVioViewModelProvider {
            return EvtaVioViewModelProvider(
                pagingDataSourceProvider,
                getScoreboardsUseCase,
                pollingBetUseCase,
                pollingCashoutUseCase,
            )
        }

        /**
         * Takes already-resolved dependencies, so it can build the factory without going through
         * any provider.
         */
        fun newEvtaVioViewModel(
            pagingDataSourceProvider: PagingController.Factory,
            getScoreboardsUseCase: EvtaVioUseCase,
            pollingBetUseCase: EvtaVioPollingUseCase,
            pollingCashoutUseCase: EvtaVioPollingUseCase,
        ): BetsPagingViewModelState.Factory {
            return BetsPagingViewModelState.Factory(
                pagingDataSourceProvider = pagingDataSourceProvider,
                getScoreboardsUseCase = getScoreboardsUseCase,
                pollingBetUseCase = pollingBetUseCase,
                pollingCashoutUseCase = pollingCashoutUseCase,
            )
        }
    }
}
