/*
 * Reports a popup display when the view model is created: a coroutine runs one use case, reads the
 * display number and then sends that number to analytics. Later, handleAction maps each prompt
 * action to analytics calls and one-shot effects. Dismiss tracks a Later event and emits a Dismiss
 * effect. PositiveClick runs a use case, tracks a Now event, then emits OpenStore and after it
 * Dismiss.
 */
package com.jaldavex.feature.rating.ui

import analytics2.ScheduleAnalytics
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.LifecycleHookViewModel
import com.jaldavex.feature.rating.domain.usecase.ClearRatingUseCase
import com.jaldavex.feature.rating.domain.usecase.GetRatePopupDisplayNumberUseCase
import com.jaldavex.feature.rating.domain.usecase.ResetRatingUseCase
import kotlinx.coroutines.launch

class RatePopupViewModel(
    appContext: Context,
    increaseDisplayCountUseCase: ResetRatingUseCase,
    private val rateAppUseCase: ClearRatingUseCase,
    private val analyticsManager: ScheduleAnalytics,
    getRatePopupDisplayNumberUseCase: GetRatePopupDisplayNumberUseCase,
) : LifecycleHookViewModel<Unit, RatingStoreAction>(appContext, Unit) {

    private val ratePopupDisplayNumberUseCase = getRatePopupDisplayNumberUseCase

    init {
        // The number is read only after the first use case finishes, because both run in sequence
        // in one coroutine.
        viewModelScope.launch {
            increaseDisplayCountUseCase()
            val ratePopupDisplayNumber = ratePopupDisplayNumberUseCase.getRatePopupDisplayNumber()
            analyticsManager.trackRatingPopupDisplayed(ratePopupDisplayNumber)
        }
    }

    fun handleAction(action: RatingPromptAction) {
        when (action) {
            is RatingPromptAction.Dismiss -> {
                analyticsManager.trackLater()
                emitEffect(RatingStoreAction.Dismiss.INSTANCE)
            }

            is RatingPromptAction.PositiveClick -> {
                // The suspend use case runs first, so the store is opened and the popup closed
                // only after it returns; if it throws, neither effect is emitted.
                viewModelScope.launch {
                    rateAppUseCase()
                    analyticsManager.trackNow(null, null)
                    emitEffect(RatingStoreAction.OpenStore.INSTANCE)
                    emitEffect(RatingStoreAction.Dismiss.INSTANCE)
                }
            }
        }
    }

    /**
     * Creates instances without arguments; NoStoreRatingBinder hands an implementation of it to
     * the dialog fragment.
     */
    interface Factory {
        fun create(): RatePopupViewModel
    }
}
