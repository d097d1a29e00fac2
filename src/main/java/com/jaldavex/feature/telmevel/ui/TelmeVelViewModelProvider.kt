/*
 * Builds TelmeVelViewModel instances for TelmeVelHostProvider. create() wraps six Providers in a
 * new holder, and newTelmeVelViewModel() reads each Provider once and passes the values to
 * newInstance, which calls the view model constructor directly. The Providers are the only state
 * and are fixed at construction, so every view model built by one holder draws from the same
 * bindings.
 */
package com.jaldavex.feature.telmevel.ui

import analytics.telmevel.TelmeVelAnalytics
import android.content.Context
import balance.BalanceManager
import app.telmevel.TelmeVelUseCase
import com.jaldavex.core.bet.domain.usecase.GetBetUseCase
import javax.inject.Provider

/**
 * Keeps one Provider per TelmeVelViewModel dependency. Nothing is resolved until
 * newTelmeVelViewModel is called.
 */
class TelmeVelViewModelProvider(
    appContext: Provider<Context>,
    telmeVelUseCase: Provider<GetBetUseCase>,
    cancelViewConverter: Provider<TelmeVelViewStateMapper>,
    analyticsManager: Provider<TelmeVelAnalytics>,
    balanceManager: Provider<BalanceManager>,
    succeedTelmeVelUseCase: Provider<TelmeVelUseCase>
) {
    private val appContextProvider: Provider<Context> = appContext

    private val telmeVelUseCaseProvider: Provider<GetBetUseCase> = telmeVelUseCase

    private val cancelViewConverterProvider: Provider<TelmeVelViewStateMapper> = cancelViewConverter

    private val analyticsManagerProvider: Provider<TelmeVelAnalytics> = analyticsManager

    private val balanceManagerProvider: Provider<BalanceManager> = balanceManager

    private val succeedTelmeVelUseCaseProvider: Provider<TelmeVelUseCase> = succeedTelmeVelUseCase

    /**
     * Every call resolves all six providers afresh and builds a new TelmeVelViewModel, so view
     * models are not shared between callers.
     */
    fun newTelmeVelViewModel(): TelmeVelViewModel {
        // Values are read in constructor order. Whether a dependency such as BalanceManager is
        // shared between view models depends on how its Provider is bound, not on this class.
        return newInstance(
            appContextProvider.get(),
            telmeVelUseCaseProvider.get(),
            cancelViewConverterProvider.get(),
            analyticsManagerProvider.get(),
            balanceManagerProvider.get(),
            succeedTelmeVelUseCaseProvider.get()
        )
    }

    companion object {
        /**
         * Each call returns a separate holder that only stores the Providers it was given.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            telmeVelUseCase: Provider<GetBetUseCase>,
            cancelViewConverter: Provider<TelmeVelViewStateMapper>,
            analyticsManager: Provider<TelmeVelAnalytics>,
            balanceManager: Provider<BalanceManager>,
            succeedTelmeVelUseCase: Provider<TelmeVelUseCase>
        ): TelmeVelViewModelProvider {
            return TelmeVelViewModelProvider(
                appContext,
                telmeVelUseCase,
                cancelViewConverter,
                analyticsManager,
                balanceManager,
                succeedTelmeVelUseCase
            )
        }

        /**
         * Arguments must keep the TelmeVelViewModel constructor order. telmeVelUseCase is the
         * GetBetUseCase used for the lookup, and succeedTelmeVelUseCase is the TelmeVelUseCase
         * run after the bottom sheet is acknowledged.
         */
        fun newInstance(
            appContext: Context,
            telmeVelUseCase: GetBetUseCase,
            cancelViewConverter: TelmeVelViewStateMapper,
            analyticsManager: TelmeVelAnalytics,
            balanceManager: BalanceManager,
            succeedTelmeVelUseCase: TelmeVelUseCase
        ): TelmeVelViewModel {
            // No Provider is involved here, so callers can pass already built dependencies
            // straight to the constructor.
            return TelmeVelViewModel(
                appContext,
                telmeVelUseCase,
                cancelViewConverter,
                analyticsManager,
                balanceManager,
                succeedTelmeVelUseCase
            )
        }
    }
}
