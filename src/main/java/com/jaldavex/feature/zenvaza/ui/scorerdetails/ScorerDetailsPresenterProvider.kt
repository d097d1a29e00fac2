/*
 * Builds a new ScorerDetailsViewModel on each call to get, joining the two per-screen arguments
 * with shared dependencies fetched from injected providers at that moment. The companion's create
 * only wraps the four providers. newInstance calls the view model constructor with values that are
 * already resolved.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import app.zenvaza.analytics.ZenvazaAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import app.format.Clock
import javax.inject.Provider

/**
 * Holds only the shared dependencies. SavedStateHandle and ZenvazaViewModel are passed on each call
 * instead.
 */
class ScorerDetailsPresenterProvider(
    private val appContext: Provider<Context>,
    private val converter: Provider<ScorerDetailsViewStateMapper>,
    private val nowProvider: Provider<Clock>,
    private val analyticsManager: Provider<ZenvazaAnalytics>,
) {

    fun get(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): ScorerDetailsViewModel {
        // Each provider is asked for a value on every call, so whether two view models share a
        // mapper, clock or analytics object depends on what those providers return.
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
            appContext: Provider<Context>,
            converter: Provider<ScorerDetailsViewStateMapper>,
            nowProvider: Provider<Clock>,
            analyticsManager: Provider<ZenvazaAnalytics>,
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
            // The argument order must match the ScorerDetailsViewModel constructor. Here
            // nowProvider is a resolved Clock, not a provider.
            return ScorerDetailsViewModel(appContext, savedStateHandle, zenvazaViewModel, converter, nowProvider, analyticsManager)
        }
    }
}
