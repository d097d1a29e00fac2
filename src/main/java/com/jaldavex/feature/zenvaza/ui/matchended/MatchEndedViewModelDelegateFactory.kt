/*
 * Builds MatchEndedViewModel instances by combining per-screen values from the caller with
 * injected dependencies. The factory holds three Providers. The instance createViewModel reads
 * each provider at call time and passes the results, with the SavedStateHandle and
 * ZenvazaViewModel, to the companion createViewModel, which only calls the constructor. The static
 * companion create just stores the providers in a new factory.
 */
package com.jaldavex.feature.zenvaza.ui.matchended

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.zenvaza.analytics.ZenvazaAnalytics
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import javax.inject.Provider

class MatchEndedViewModelDelegateFactory(
    private val appContextProvider: Provider<Context>,
    private val converterProvider: Provider<MatchEndedStateConverter>,
    private val analyticsManagerProvider: Provider<ZenvazaAnalytics>,
) {
    /**
     * The saved state and the ZenvazaViewModel come from the caller; the context, converter and
     * analytics come from providers.
     */
    public fun createViewModel(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): MatchEndedViewModel {
        // Resolves every provider on each call, so each view model gets whatever instances the
        // providers return at that moment.
        return createViewModel(
            appContextProvider.get(),
            savedStateHandle,
            zenvazaViewModel,
            converterProvider.get(),
            analyticsManagerProvider.get()
        )
    }

    public companion object {
        @JvmStatic
        public fun create(
            appContextProvider: Provider<Context>,
            converterProvider: Provider<MatchEndedStateConverter>,
            analyticsManagerProvider: Provider<ZenvazaAnalytics>,
        ): MatchEndedViewModelDelegateFactory {
            return MatchEndedViewModelDelegateFactory(
                appContextProvider,
                converterProvider,
                analyticsManagerProvider
            )
        }

        /**
         * Takes the five values in the constructor's exact order and adds no logic of its own.
         */
        public fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
            converter: MatchEndedStateConverter,
            analyticsManager: ZenvazaAnalytics,
        ): MatchEndedViewModel {
            return MatchEndedViewModel(
                appContext,
                savedStateHandle,
                zenvazaViewModel,
                converter,
                analyticsManager
            )
        }
    }
}
