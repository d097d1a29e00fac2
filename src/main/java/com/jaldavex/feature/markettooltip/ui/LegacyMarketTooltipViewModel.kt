/*
 * Loads a market's tooltip description into view state once the saved state holds both a market id
 * and a title. On creation it reads both entries, collects the use case's flow for that id in
 * viewModelScope, and copies each successful description, together with the title, into the state.
 * The nested factory interface builds an instance from a SavedStateHandle.
 */
package com.jaldavex.feature.markettooltip.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.ScopedViewModel
import domain.GetMarketTooltipDescriptionUseCase
import com.github.michaelbull.result.get
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

class LegacyMarketTooltipViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    getMarketTooltipDescriptionUseCase: GetMarketTooltipDescriptionUseCase
) : ScopedViewModel<GalsaVexStakeViewState, Unit>(
    appContext = appContext,
    initialState = GalsaVexStakeViewState()
) {

    init {
        val marketId: Long? = savedStateHandle["marketId"]
        val title: String? = savedStateHandle["title"]
        // If either entry is missing, nothing is loaded and the state keeps its initial value.
        if (marketId != null && title != null) {
            getMarketTooltipDescriptionUseCase
                .execute(marketId)
                .mapNotNull { result ->
                    if (result.isOk) {
                        // An Ok result whose value is null still passes, and orEmpty below turns
                        // it into an empty description.
                        result
                    } else {
                        // Failed results become null so mapNotNull drops them, and the state keeps
                        // whatever it last showed.
                        null
                    }
                }
                .onEach { result ->
                    applyState { it.copy(title = title, description = result.get().orEmpty()) }
                }
                .launchIn(viewModelScope)
        }
    }

    private fun applyState(transform: (GalsaVexStakeViewState) -> GalsaVexStakeViewState) {
        updateState(transform)
    }

    interface LegacyMarketTooltipFactory {
        fun create(savedStateHandle: SavedStateHandle): LegacyMarketTooltipViewModel
    }
}
