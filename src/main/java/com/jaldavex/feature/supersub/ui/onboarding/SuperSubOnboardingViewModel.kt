/*
 * Drives a bottom-sheet onboarding screen whose text depends on a duration read from the saved
 * state. The constructor and refresh both set the state to show the sheet with a description
 * chosen by that duration. A dismiss action runs the consume use case and only then emits a
 * Dismiss navigation effect. Callers must build the arguments with toBundle, so the duration sits
 * under the shared key, or construction throws.
 */
package com.jaldavex.feature.supersub.ui.onboarding

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import domain.ConsumeSuperSubOnboardingUseCase
import betting2.TextResource
import strings.SuperSubTextIds
import com.jaldavex.architecture.LifecycleHookViewModel
import kotlinx.coroutines.launch
import android.os.Bundle

class SuperSubOnboardingViewModel internal constructor(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val consumeSuperSubOnboardingUseCase: ConsumeSuperSubOnboardingUseCase,
) : LifecycleHookViewModel<SuperSubOnboardingViewState, SuperSubNavigationEvent>(
    appContext = appContext,
    initialState = SuperSubOnboardingViewState(),
) {

    /**
     * Read as Number and converted, so any numeric type stored under the key works; the non-null
     * assertion throws if the argument is missing.
     */
    private val duration = savedStateHandle.get<Number>(SUPER_SUB_DURATION_KEY)!!.toInt()

    init {
        // Fills the state at construction, so the sheet shows without waiting for a refresh call.
        refreshState()
    }

    /* ----------------------------------------------------------------------------------------------------------------
     *                                                  EVENT HANDLING
     * ----------------------------------------------------------------------------------------------------------------
     */

    fun onAction(action: SuperSubOnboardingEvent) {
        when (action) {
            is SuperSubOnboardingEvent.OnDismiss -> viewModelScope.launch {
                // Dismiss is emitted only after this call returns; if it throws, no Dismiss effect
                // is sent.
                consumeSuperSubOnboardingUseCase()
                emitEffect(SuperSubNavigationEvent.Dismiss.Instance)
            }
        }
    }

    fun refresh() {
        refreshState()
    }

    /**
     * The duration chooses the text id and is also its format argument: 90 gives NINETY_DAYS with
     * [90], while 30 gives OTHER_DURATION with [30].
     */
    private fun refreshState() = updateState { state ->
        state.copy(
            displayBottomSheet = true,
            superSubDescription = TextResource.SingularText(
                when (duration) {
                    90 -> SuperSubTextIds.NINETY_DAYS
                    else -> SuperSubTextIds.OTHER_DURATION
                },
                listOf(duration),
            ),
        )
    }

    companion object {
        fun toBundle(duration: Int): Bundle = bundleOf(SUPER_SUB_DURATION_KEY to duration)

        /**
         * toBundle writes this key and the constructor reads it, so both sides always agree on it.
         */
        private const val SUPER_SUB_DURATION_KEY = "superSubDuration"
    }

    interface ViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): SuperSubOnboardingViewModel
    }
}
