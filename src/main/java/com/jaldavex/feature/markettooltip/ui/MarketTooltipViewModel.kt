/*
 * Loads the tooltip description for a market and exposes it as view state, and sends a one-shot
 * dismiss effect. The market id and title come from the SavedStateHandle under the keys that
 * createArgs writes. Failed results from the use case's flow are dropped, and the collecting job
 * is tracked with trackDestroyJob. Instances come from the assisted Factory, which supplies only
 * the SavedStateHandle.
 */
package com.jaldavex.feature.markettooltip.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.LifecycleHookViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import domain.GetMarketTooltipDescriptionUseCase
import com.github.michaelbull.result.get
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

class MarketTooltipViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle,
    getMarketTooltipDescriptionUseCase: GetMarketTooltipDescriptionUseCase
) : LifecycleHookViewModel<GalsaVexStakeViewState, MarketTooltipAction>(
    appContext = appContext,
    initialState = GalsaVexStakeViewState()
) {

    /**
     * The !! throws at construction if the argument is missing, so the screen must be opened with
     * the map from createArgs.
     */
    private val marketId: Long =
        savedStateHandle.get<Long>(ARGS_MARKET_ID)!!

    private val title: String =
        savedStateHandle.get<String>(ARGS_TITLE)!!

    /**
     * Property initializers run before this block, so marketId and title are already set when the
     * flow starts.
     */
    init {
        getMarketTooltipDescriptionUseCase
            .execute(marketId)
            .mapNotNull { result ->
                if (result.isOk) {
                    result
                } else {
                    // Errors are skipped, so a failure leaves the last successful description on
                    // screen.
                    return@mapNotNull null
                }
            }
            .onEach { result ->
                applyState {
                    it.copy(title = title, description = result.get().orEmpty())
                }
            }
            .launchIn(viewModelScope)
            .trackDestroyJob()
    }

    private fun applyState(transform: (GalsaVexStakeViewState) -> GalsaVexStakeViewState) {
        updateState(transform)
    }

    /**
     * Dismissal is sent as an effect rather than stored in the state, so it is delivered once
     * instead of being kept as state.
     */
    fun dismiss() {
        emitEffect(MarketTooltipAction.Dismiss.INSTANCE)
    }

    @AssistedFactory
    interface Factory {

        fun create(@Assisted savedStateHandle: SavedStateHandle): MarketTooltipViewModel
    }

    companion object {

        private const val ARGS_MARKET_ID = "ARGS_MARKET_ID"
        private const val ARGS_TITLE = "ARGS_TITLE"

        /**
         * The map keys are the same constants the constructor reads, so both sides stay in step.
         */
        fun createArgs(
            marketId: Long,
            title: String
        ) = mapOf(
            ARGS_MARKET_ID to marketId,
            ARGS_TITLE to title
        )
    }
}
