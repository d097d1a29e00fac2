package com.jaldavex.feature.zenvaza.ui.scorerdetails

import app.zenvaza.analytics.ZenvazaAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import app.format.Clock
import vq0.a_2

/**
 * Holds only the shared dependencies. SavedStateHandle and ZenvazaViewModel are passed on each call
 * instead.
 */
class ScorerDetailsPresenterProvider(
    private val appContext: a_2<Context>,
    private val converter: a_2<ScorerDetailsViewStateMapper>,
    private val nowProvider: a_2<Clock>,
    private val analyticsManager: a_2<ZenvazaAnalytics>,
) {

    /**
     * Builds a new ScorerDetailsViewModel on every call, and this class keeps no reference to it.
     */
    fun get(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): ScorerDetailsViewModel {
        return newInstance(
            appContext.get(),
            savedStateHandle,
            zenvazaViewModel,
            converter.get(),
            nowProvider.get(),
            analyticsManager.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            converter: a_2<ScorerDetailsViewStateMapper>,
            nowProvider: a_2<Clock>,
            analyticsManager: a_2<ZenvazaAnalytics>,
        ): ScorerDetailsPresenterProvider {
            return ScorerDetailsPresenterProvider(appContext, converter, nowProvider, analyticsManager)
        }

        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
            converter: ScorerDetailsViewStateMapper,
            nowProvider: Clock,
            analyticsManager: ZenvazaAnalytics,
        ): ScorerDetailsViewModel {
            // The argument order must match the ScorerDetailsViewModel constructor: context, saved
            // state, parent view model, mapper, clock, analytics.
            return ScorerDetailsViewModel(appContext, savedStateHandle, zenvazaViewModel, converter, nowProvider, analyticsManager)
        }
    }
}
