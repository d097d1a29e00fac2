/*
 * Builds RulesViewModel instances. The class holds providers for the context and the
 * RulesStateMapper and resolves them on each createViewModel call. It then passes them, together
 * with the per-screen SavedStateHandle and ZenvazaViewModel, to the companion's createViewModel,
 * which calls the constructor.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel

class ScorerRulesFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val converter: javax.inject.Provider<RulesStateMapper>,
) {
    /**
     * Calls get() on both providers at every call, so each view model receives whatever the
     * providers supply at that moment.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
        zenvazaViewModel: ZenvazaViewModel,
    ): RulesViewModel =
        createViewModel(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            zenvazaViewModel = zenvazaViewModel,
            converter = converter.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            converter: javax.inject.Provider<RulesStateMapper>,
        ): ScorerRulesFactory =
            ScorerRulesFactory(appContext = appContext, converter = converter)

        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
            converter: RulesStateMapper,
        ): RulesViewModel =
            RulesViewModel(
                appContext = appContext,
                savedStateHandle = savedStateHandle,
                zenvazaViewModel = zenvazaViewModel,
                converter = converter,
            )
    }
}
