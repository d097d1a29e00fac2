/*
 * Builds ResultViewModel objects by joining dependencies supplied through injection with two
 * values that only the caller has. The companion's create wraps the four Providers in a factory.
 * createViewModel then calls get() on each Provider and passes the results, together with its own
 * two arguments, to newInstance. newInstance calls the ResultViewModel constructor with every
 * argument in a fixed order.
 */
package com.jaldavex.feature.zenvaza.ui.result

import app.zenvaza.analytics.ZenvazaAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import javax.inject.Provider
import app.prediction.BetGuessMapper

/**
 * Holds Providers rather than instances. Each createViewModel call resolves the stored
 * dependencies at call time, while the caller supplies savedStateHandle and zenvazaViewModel.
 */
class ResultViewModelFactory(
    private val appContext: Provider<Context>,
    private val converter: Provider<ResultViewStateMapper>,
    private val selectionCardConverter: Provider<BetGuessMapper>,
    private val analyticsManager: Provider<ZenvazaAnalytics>
) {

    fun createViewModel(
        savedStateHandle: SavedStateHandle,
        zenvazaViewModel: ZenvazaViewModel
    ): ResultViewModel {
        // The get() calls run again on every createViewModel call, so whether two view models
        // share a mapper or an analytics object depends on how each Provider is scoped.
        return newInstance(
            appContext.get(),
            savedStateHandle,
            zenvazaViewModel,
            converter.get(),
            selectionCardConverter.get(),
            analyticsManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            converter: Provider<ResultViewStateMapper>,
            selectionCardConverter: Provider<BetGuessMapper>,
            analyticsManager: Provider<ZenvazaAnalytics>
        ): ResultViewModelFactory {
            return ResultViewModelFactory(appContext, converter, selectionCardConverter, analyticsManager)
        }

        /**
         * This takes already resolved values, so a ResultViewModel can be built here without any
         * Provider.
         */
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
            converter: ResultViewStateMapper,
            selectionCardConverter: BetGuessMapper,
            analyticsManager: ZenvazaAnalytics
        ): ResultViewModel {
            return ResultViewModel(
                appContext,
                savedStateHandle,
                zenvazaViewModel,
                converter,
                selectionCardConverter,
                analyticsManager
            )
        }
    }
}
