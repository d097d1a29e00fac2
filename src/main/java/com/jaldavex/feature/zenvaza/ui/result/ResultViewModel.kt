/*
 * Drives the result screen's view state from the shared ZenvazaViewModel. It starts from a
 * toolbar-only state, then rebuilds the state from each distinct Finished match state on the
 * shared inputs stream. It reports a screen open on each resume. It routes the top-left click to
 * the shared view model and the top-right click to a GoToRules effect.
 */
package com.jaldavex.feature.zenvaza.ui.result

import app.zenvaza.analytics.ZenvazaAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import dralavel.DralaVelViewState
import icons.R as PR
import app.betting.match.MatchState
import app.prediction.BetGuessMapper

class ResultViewModel @AssistedInject constructor(
    @ApplicationContext appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted private val zenvazaViewModel: ZenvazaViewModel,
    private val converter: ResultViewStateMapper,
    private val selectionCardConverter: BetGuessMapper,
    private val analyticsManager: ZenvazaAnalytics,
) : ScopedViewModel<ResultViewState, ResultViewEffect>(
    appContext,
    ResultViewState(
        toolbarViewState = DralaVelViewState(
            leftButtonIcon = PR.drawable.close_button_icon,
            isRightButtonVisible = true,
            isLogoVisible = true,
        ),
    ),
    savedStateHandle,
) {

    /**
     * This is read once at construction. If the inputs are not ResultInputs it is null, and
     * onResumeHook then reports a loss.
     */
    private val resultInputs = zenvazaViewModel.getZenvazaInputs() as? ZenvazaInputs.ResultInputs

    init {
        // The filter and cast keep only Finished states, and distinctUntilChanged skips a Finished
        // equal to the previous one, so repeats don't rebuild the state. The subscription is
        // registered through addDisposable.
        addDisposable(
            zenvazaViewModel.inputsStream
                .filter { it is MatchState.Finished }
                .map { it as MatchState.Finished }
                .distinctUntilChanged()
                .subscribe { finished ->
                    updateState { previousState ->
                        buildState(
                            action = finished,
                            viewModel = this,
                            previousState = previousState,
                        )
                    }
                },
        )
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // A null or false isWon both give "Zenvaza/Lost".
        val screenName = if (resultInputs?.isWon == true) "Zenvaza/Win" else "Zenvaza/Lost"
        // This runs on every resume, so coming back to the screen tracks it again.
        analyticsManager.trackOpenScreen(screenName)
    }

    fun handleAction(action: ResultEvent) {
        when (action) {
            // The close-icon button does not navigate here; it hands AcknowledgeClick to the
            // shared view model.
            ResultEvent.OnTopLeftButtonClick.Instance -> zenvazaViewModel.onAction(ZenvazaAction.AcknowledgeClick)
            ResultEvent.OnTopRightButtonClick.Instance -> retry()
        }
    }

    private fun retry() {
        // The tooltip click is tracked before the effect goes out, and the destination turns that
        // effect into navigation to the rules route.
        analyticsManager.trackTooltipClicked()
        emitEffect(ResultViewEffect.GoToRules)
    }

    /**
     * Dagger supplies the context, mappers and analytics, while the caller passes the
     * SavedStateHandle and the shared view model, as registerResultDestination does.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
        ): ResultViewModel
    }

    companion object {
        /**
         * It takes the view model so it can reach the private mappers. The box state is read from
         * the shared view model at build time, not from the action. For example, a Finished with
         * three betGuesses gives three selection card states in the same order, and an empty list
         * gives none.
         */
        fun buildState(
            action: MatchState.Finished,
            viewModel: ResultViewModel,
            previousState: ResultViewState,
        ): ResultViewState {
            val toolbarViewState = previousState.toolbarViewState.copy(
                logoUrl = action.logoUrl,
            )
            val boxViewState = viewModel.zenvazaViewModel.getWelritroBoxState()
            val eventDisplayViewState = viewModel.converter.mapEventDisplay(action)
            val additionalInfoViewState = viewModel.converter.mapAdditionalInformation(action)
            val selectionCardViewStates = action.betGuesses.map { betGuess ->
                viewModel.selectionCardConverter.map(
                    details = action,
                    betGuess = betGuess,
                )
            }
            // Only these fields are replaced. Every other field of the view state, and the
            // toolbar's fields apart from logoUrl, carry over from previousState.
            return previousState.copy(
                toolbarViewState = toolbarViewState,
                boxViewState = boxViewState,
                eventDisplayViewState = eventDisplayViewState,
                resultAdditionalInformationViewState = additionalInfoViewState,
                selectionCardViewStates = selectionCardViewStates,
            )
        }
    }
}
