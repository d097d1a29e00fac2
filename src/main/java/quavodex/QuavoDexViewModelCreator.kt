/*
 * Holds providers for a context, an analytics object and a converter, and turns them into a
 * QuavoDexViewModel when given a SavedStateHandle. The static create builds the creator. The
 * static createViewModel does the actual construction from already-resolved instances.
 */
package quavodex

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics6.MultichanceSheetAnalytics
import javax.inject.Provider

class QuavoDexViewModelCreator(
    private val appContext: Provider<Context>,
    private val marketAnalyticsManager: Provider<MultichanceSheetAnalytics>,
    private val quavoDexConverter: Provider<QuavoDexConverter>,
) {
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
    ): QuavoDexViewModel = createViewModel(appContext.get(),
        marketAnalyticsManager.get(), quavoDexConverter.get(), savedStateHandle)

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            marketAnalyticsManager: Provider<MultichanceSheetAnalytics>,
            quavoDexConverter: Provider<QuavoDexConverter>,
        ): QuavoDexViewModelCreator =
            QuavoDexViewModelCreator(appContext, marketAnalyticsManager, quavoDexConverter)

        fun createViewModel(
            appContext: Context,
            marketAnalyticsManager: MultichanceSheetAnalytics,
            quavoDexConverter: QuavoDexConverter,
            savedStateHandle: SavedStateHandle,
        ): QuavoDexViewModel =
            QuavoDexViewModel(appContext, marketAnalyticsManager, quavoDexConverter,
                savedStateHandle)
    }
}
