/*
 * Holds the result screen's state and effects. On creation it reads the score from saved state,
 * launches the load use case with it and sets the UI state from the converter. User actions become
 * effects, and the primary button's target depends on whether the score is in the warning range.
 */
package com.jaldavex.feature.icje.ui.result

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.icje.domain.usecase.LoadIcjeUseCase
import kotlinx.coroutines.launch

class IcjeResultViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val converter: ScoreResultConverter,
    sendIcjeResultsUseCase: LoadIcjeUseCase
) : ScopedViewModel<IcjeResultViewState, IcjeResultEvent>(
    appContext = appContext,
    initialState = IcjeResultViewState(),
    savedStateHandle = savedStateHandle
) {

    private val sendResultsUseCase: LoadIcjeUseCase = sendIcjeResultsUseCase

    /**
     * The destination stores the score through toSavedStateArgs; reading it as Number and
     * converting accepts any numeric type, and the !! throws if the key is missing.
     */
    private val scoreKey: Int = savedStateHandle.get<Number>(SCORE_KEY)!!.toInt()

    init {
        sendResults()
        updateState {
            converter.toUiState(scoreKey)
        }
    }

    private fun onPrimaryButtonClick() {
        // For example, score 4 is in 3..6 and emits GoToLimits, while 0, 2 or 10 emit
        // GoToGarriRioInformation.
        when (scoreKey) {
            in warningRange -> emitEffect(IcjeResultEvent.GoToLimits)
            else -> emitEffect(IcjeResultEvent.GoToGarriRioInformation)
        }
    }

    fun onAction(action: ResultEvent) = when (action) {
        is ResultEvent.ClickBack,
        is ResultEvent.RequestBackNavigation -> emitEffect(IcjeResultEvent.Close)

        is ResultEvent.ClickPrimaryButton -> onPrimaryButtonClick()
        is ResultEvent.ClickSecondaryButton -> emitEffect(IcjeResultEvent.GoToGarriRioInformation)
        else -> Unit
    }

    private fun sendResults() {
        viewModelScope.launch {
            sendResultsUseCase.load(scoreKey)
        }
    }

    interface IcjeResultViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): IcjeResultViewModel
    }

    companion object {
        const val SCORE_KEY = "scoreKey"

        private val warningRange = 3..6

        /**
         * The map key is SCORE_KEY, the same key the scoreKey field reads back.
         */
        fun toSavedStateArgs(score: Int) = mapOf(
            SCORE_KEY to score
        )
    }
}
