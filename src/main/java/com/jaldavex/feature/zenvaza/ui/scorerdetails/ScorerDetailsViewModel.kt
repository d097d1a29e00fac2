/*
 * Drives the scorer details screen from the parent ZenvazaViewModel's input stream. Each
 * MatchState.Started emission recomputes whether the match is live, stores the match id and bet
 * guesses, and rebuilds the view state through ScorerDetailsViewStateMapper. User actions either
 * forward back and retry to the parent, or record an analytics event and emit a navigation effect.
 * Card taps use the id and guesses saved by the last update. The live flag starts from saved state
 * or the screen inputs and decides which screen name is tracked.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import kotlinx.collections.immutable.toPersistentList
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import app.format.Clock
import dralavel.DralaVelViewState
import icons.IconResources
import io.reactivex.functions.Consumer
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.betting.match.BetGuess
import app.betting.match.MatchState
import app.zenvaza.analytics.ZenvazaAnalytics

class ScorerDetailsViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val zenvazaViewModel: ZenvazaViewModel,
    private val converter: ScorerDetailsViewStateMapper,
    private val nowProvider: Clock,
    private val analyticsManager: ZenvazaAnalytics,
) : ScopedViewModel<ScorerDetailsViewState, ScorerDetailsNavigationEvent>(
        appContext = appContext,
        initialState =
            ScorerDetailsViewState(
                toolbarViewState =
                    DralaVelViewState(
                        leftButtonIcon = IconResources.leftButtonIcon,
                        isRightButtonVisible = true,
                        isLogoVisible = true,
                    ),
                bottomCtaViewState = ScorerDetailsBottomCtaViewState(),
            ),
        savedStateHandle = savedStateHandle,
    ) {
    private var updateTime: Long = 0
    /**
     * Saved state takes priority; if the "IsLive" key is absent or null, the flag comes from the
     * parent's inputs when they are ScorerDetailsInputs, and is false otherwise.
     */
    private val initialIsLive: Boolean =
        savedStateHandle.get<Boolean>("IsLive")
            ?: ((zenvazaViewModel.getZenvazaInputs() as? ZenvazaInputs.ScorerDetailsInputs)?.isLive ?: false)

    /**
     * Overwritten by every update, so before the first update it equals initialIsLive.
     */
    private var isLive = initialIsLive
    private var selectionStates: List<BetGuess> = emptyList()

    init {
        // Only MatchState.Started values reach handleUpdate; the filter drops every other stream
        // value.
        addDisposable(
            zenvazaViewModel.inputsStream
                .filter { it is MatchState.Started }
                .map { it as MatchState.Started }
                .subscribe(Consumer<MatchState.Started> { started -> handleUpdate(started) }, Consumer<Throwable> { }),
        )
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // Uses the live flag as it stands at this resume, which before any update is the initial
        // value.
        analyticsManager.trackOpenScreen(
            if (isLive) "Zenvaza/HubSelectionLive" else "Zenvaza/HubSelection",
        )
    }

    fun onAction(action: ScorerDetailsAction) {
        when (action) {
            ScorerDetailsAction.OnTopLeftButtonClick ->
                zenvazaViewModel.onAction(ZenvazaAction.BackClick)
            ScorerDetailsAction.OnTopRightButtonClick -> onTopRightButtonClick()
            ScorerDetailsAction.OnBottomButtonClick -> onBottomButtonClick()
            // An expired timer asks the parent to retry rather than being handled here.
            ScorerDetailsAction.OnTimerEnd -> zenvazaViewModel.onAction(ZenvazaAction.RetryClick)
            is ScorerDetailsAction.OnSelectionCardClick ->
                onSelectionCardClick(
                    selectionId = action.id,
                    periodId = action.periodId,
                )
        }
    }

    private fun onBottomButtonClick() {
        analyticsManager.trackAddZenvazaSelection()
        emitEffect(ScorerDetailsNavigationEvent.GoToScorerSelection)
    }

    private fun onSelectionCardClick(
        selectionId: String,
        periodId: String?,
    ) {
        analyticsManager.trackEditZenvazaSelection()
        // matchId receives updateTime, which handleUpdate sets to the match id; before any update,
        // both it and the looked-up selection id are 0.
        emitEffect(
            ScorerDetailsNavigationEvent.GoToPeriodSelection(
                betId = selectionId,
                selectionId = getSelectionValue(selectionId),
                matchId = updateTime,
                isLive = isLive,
                periodId = periodId,
            ),
        )
    }

    private fun onTopRightButtonClick() {
        analyticsManager.trackTooltipClicked()
        emitEffect(ScorerDetailsNavigationEvent.GoToRules)
    }

    /**
     * Returns the selection id of the first guess whose betId matches, or 0 when there is no match or the
     * list is empty.
     */
    private fun getSelectionValue(eventToSelect: String): Long =
        selectionStates.find { it.betId == eventToSelect }?.selectionId ?: 0L

    private fun handleUpdate(started: MatchState.Started) {
        // Live once the match is flagged live/over or its start time has passed
        isLive = when {
            started.matchIsLiveOrOver -> true
            else ->
                started.matchDate.toDuration(DurationUnit.MILLISECONDS) -
                    nowProvider.now().time.toDuration(DurationUnit.MILLISECONDS) <= Duration.ZERO
        }
        // Kept for the card-click handler, which reads these values after this update.
        updateTime = started.matchId
        selectionStates = started.betGuesses
        // isLive must be assigned before this call because the timer, the additional information,
        // the bottom CTA and card clickability all read it; cards stay clickable only while the
        // match is not live.
        updateState { state ->
            state.copy(
                toolbarViewState =
                    state.toolbarViewState.copy(
                        logoUrl = started.logoUrl,
                    ),
                boxViewState = zenvazaViewModel.getWelritroBoxState(),
                isLoadingVisible = false,
                timerViewState = converter.toTimerViewState(started, isLive),
                eventDisplayViewState = converter.toEventDisplayViewState(started),
                superRewardCardViewState = converter.toSuperRewardCardViewState(started),
                areSelectionCardsClickable = !isLive,
                selectionCardViewStates =
                    (
                        converter
                            .toSelectionCardViewStates(started)
                    ).toPersistentList(),
                additionalInformation = converter.toAdditionalInformation(started, isLive),
                bottomCtaViewState = converter.toBottomCtaViewState(started, isLive),
            )
        }
    }

    /**
     * Lets callers create this view model from only the per-screen SavedStateHandle and the parent
     * view model.
     */
    interface ScorerDetailsViewModelFactory {
        fun create(
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
        ): ScorerDetailsViewModel
    }

    companion object {
        /**
         * The "IsLive" key must match the one read into initialIsLive; a null isLive makes that
         * read fall back to the screen inputs.
         */
        fun createSavedState(isLive: Boolean?): Map<String, Any?> =
            mapOf(
                "IsLive" to isLive,
            )
    }
}
