/*
 * Holds the match-ended screen state, which it fills from the parent ZenvazaViewModel's input
 * stream. It starts with only a toolbar state. Each new, distinct Processing match state then
 * replaces the logo, box, timer, event display and cards, and turns loading off. The left toolbar
 * button is forwarded to the parent as AcknowledgeClick. The right one logs analytics and emits a
 * close effect. The assisted factory provides the saved state handle and the parent view model.
 */
package com.jaldavex.feature.zenvaza.ui.matchended

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.betting.match.MatchState
import app.zenvaza.analytics.ZenvazaAnalytics
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dralavel.DralaVelViewState
import kotlinx.collections.immutable.toPersistentList
import resources.IconResources

class MatchEndedViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted private val zenvazaViewModel: ZenvazaViewModel,
    private val converter: MatchEndedStateConverter,
    private val analyticsManager: ZenvazaAnalytics
) : ScopedViewModel<MatchEndedViewState, MatchEndedViewEffect>(
    appContext,
    MatchEndedViewState(
        toolbarViewState = DralaVelViewState(
            IconResources.ic_profile,
            isRightButtonVisible = true,
            isLogoVisible = true
        )
    ),
    savedStateHandle = savedStateHandle
) {

    init {
        // The filter and cast narrow the stream to Processing states. distinctUntilChanged
        // compares them with equals, so a Processing state equal to the previous one does not
        // rebuild the screen state.
        zenvazaViewModel.inputsStream
            .filter { it is MatchState.Processing }
            .map { it as MatchState.Processing }
            .distinctUntilChanged()
            .subscribe { stateChanged ->
                updateState { previousState ->
                    previousState.copy(
                        toolbarViewState = previousState.toolbarViewState.copy(
                            logoUrl = stateChanged.logoUrl
                        ),
                        boxViewState = zenvazaViewModel.getWelritroBoxState(),
                        isLoadingVisible = false,
                        timerViewState = converter.createLoadingTimerViewState(),
                        eventDisplayViewState = converter.toEventDisplayViewState(stateChanged),
                        selectionCardViewStates = converter.toSelectionCards(stateChanged)
                            .toPersistentList(),
                    )
                }
            }.let(::addDisposable)
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // This runs on every resume, so coming back to the screen logs another open event.
        analyticsManager.trackOpenScreen("Zenvaza/MatchEnded")
    }

    fun onAction(action: MatchEndedAction) {
        when (action) {
            // The left button closes through the parent ZenvazaViewModel. The right button is
            // handled locally.
            is MatchEndedAction.MatchEndedTopLeftClick -> zenvazaViewModel.onAction(ZenvazaAction.AcknowledgeClick)
            is MatchEndedAction.MatchEndedTopRightClick -> onCloseClicked()
        }
    }

    private fun onCloseClicked() {
        // The analytics event is sent before the close effect is emitted.
        analyticsManager.trackTooltipClicked()
        emitEffect(MatchEndedViewEffect.ActivityDashboardViewEffectClose)
    }

    /**
     * Dagger fills in the other constructor arguments. Callers give only the saved state handle
     * and the parent ZenvazaViewModel whose stream this screen follows.
     */
    @AssistedFactory
    public interface MatchEndedViewModelFactory {
        public fun create(
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel
        ): MatchEndedViewModel
    }
}
