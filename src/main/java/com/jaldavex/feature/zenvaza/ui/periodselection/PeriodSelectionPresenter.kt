/*
 * Drives the period-picking step of a bet. The presenter listens to the parent ZenvazaViewModel
 * for started match states and turns each one into screen state through the converter. When the
 * user picks a period, it places the bet through the use case. While the request runs, the button
 * shows loading. On success a confirmation card appears; on failure an error message appears.
 * After success, the presenter closes the screen, either through the parent view model or by
 * emitting a navigation effect. A selection made before any started state has arrived cannot place
 * a bet and only shows the generic error.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.betting.match.MatchState
import app.dimens.BottomCtaViewState
import app.resources4.StringResIds
import app.zenvaza.analytics.ZenvazaAnalytics
import betting2.TextResource
import basicdialog.TransientBasicMessage
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.compose.widget.dialog.BasicMessageData
import com.jaldavex.feature.zenvaza.domain.usecase.PlaceZenvazaBetUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.UseCaseFailure
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.sdk.android.VibratorController
import com.jaldavex.sdk.android.VibratorHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import icons.IconResources
import extensions.orZero
import dralavel.DralaVelViewState
import kotlinx.collections.immutable.toPersistentList
import java.util.concurrent.TimeUnit

class PeriodSelectionPresenter @AssistedInject constructor(
    private val appContext: Context,
    @Assisted
    savedStateHandle: SavedStateHandle,
    @Assisted
    private val zenvazaViewModel: ZenvazaViewModel,
    private val selectPeriodUseCase: PlaceZenvazaBetUseCase,
    private val converter: PeriodSelectionConverter,
    private val vibrator: VibratorController,
    private val analyticsManager: ZenvazaAnalytics
) : ScopedViewModel<PeriodSelectionViewState, PeriodSelectionAction>(
    appContext,
    initialState = PeriodSelectionViewState(
        toolbarViewState = DralaVelViewState(
            leftButtonIcon = IconResources.toolbarLeftIcon,
            isRightButtonVisible = true,
            isLogoVisible = true
        ),
        bottomCtaViewState = BottomCtaViewState(
            text = TextResource.SingularText(StringResIds.periodSelectionCta),
            isEnabled = false
        )
    ),
    savedStateHandle = savedStateHandle
) {

    private val betId: String = savedStateHandle.get<String>(KEY_ID).orEmpty()
    /**
     * May be null; onSelectPeriod then takes the selection from the loaded bet guess that has the
     * same bet id.
     */
    private val selectionId = savedStateHandle.get<Long>(KEY_SELECTION_ID)
    /**
     * Read with !!, so constructing the presenter without this argument throws; buildArguments
     * always supplies it.
     */
    private val isLive = savedStateHandle.get<Boolean>(KEY_IS_LIVE)!!
    /**
     * Only used to preselect a period; null or an unknown id falls back to the first period.
     */
    private val periodId: String? = savedStateHandle.get<String>(KEY_PERIOD_ID)
    private val closeAfterSelection = savedStateHandle.get<Boolean>(KEY_CLOSE_AFTER_SELECTION) ?: false

    /**
     * Null until the inputs stream delivers a started state; onSelectPeriod and showError both
     * check it.
     */
    private var loadedState: MatchState.Started? = null

    init {
        // The filter plus cast keeps only started states, and distinctUntilChanged skips an
        // emission equal to the previous one, so the screen is not rebuilt for repeats;
        // addDisposable ties the subscription to the presenter's lifetime.
        zenvazaViewModel.inputsStream
            .filter { it is MatchState.Started }
            .map { it as MatchState.Started }
            .distinctUntilChanged()
            .subscribe(::onLoadedState)
            .addDisposable()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        analyticsManager.trackOpenScreen("Zenvaza/PeriodSelection")
    }

    /**
     * Rebuilds every data-driven part of the state from the newest started state and enables the
     * bottom button, which starts disabled so nothing can be submitted before data exists.
     */
    private fun onLoadedState(loadedState: MatchState.Started) {
        this.loadedState = loadedState
        updateState { state ->
            state.copy(
                toolbarViewState = state.toolbarViewState.copy(
                    logoUrl = loadedState.logoUrl
                ),
                boxViewState = zenvazaViewModel.getWelritroBoxState(),
                title = converter.getTitleResId(loadedState),
                cyleRioViewState = converter.toCyleRioState(
                    details = loadedState,
                    betId = betId
                ),
                periods = loadedState.timeRanges
                    .map {
                        converter.toPeriodViewState(it)
                    }
                    .toPersistentList(),
                defaultPeriodIndex = loadedState.timeRanges
                    .indexOfFirst { it.id == periodId }
                    .coerceAtLeast(0),
                bottomCtaViewState = state.bottomCtaViewState.copy(
                    isEnabled = true
                )
            )
        }
    }

    fun onAction(action: PeriodSelectionUiAction) {
        when (action) {
            // The info button opens the rules rather than leaving the screen.
            PeriodSelectionUiAction.ToolbarRightClicked -> {
                analyticsManager.trackTooltipClicked()
                emitEffect(PeriodSelectionAction.PeriodSelectionGoToRules.INSTANCE)
            }
            // Both close buttons share the same close logic.
            PeriodSelectionUiAction.CloseClicked,
            PeriodSelectionUiAction.ToolbarLeftClicked -> close()
            is PeriodSelectionUiAction.PeriodSelected -> onSelectPeriod(periodId = action.selectedPeriodId)
            // Scrolling between periods only gives haptic feedback; the bet is placed only on
            // PeriodSelected.
            PeriodSelectionUiAction.PeriodChanged -> vibrator.vibrate(VibratorHelper.VibrationType.LIGHT)
        }
    }

    private fun onSelectPeriod(periodId: String) {
        val loadedState = loadedState
        // Passing null routes showError to the generic message branch.
        if (loadedState == null) {
            showError(null)
        } else {
            selectPeriodUseCase.placeBet(
                challengeId = loadedState.identifier,
                matchId = loadedState.conditions?.matchId.orZero(),
                marketId = loadedState.conditions?.marketId.orZero(),
                betId = betId,
                selectionId = selectionId ?: loadedState.betGuesses.find {
                    it.betId == betId
                }?.selectionId.orZero(),
                periodId = periodId
            )
                .doOnSubscribe { onLoading() }
                .doOnSuccess { onItemsLoaded(it) }
                .doOnError { onSelectionError(it) }
                .delay(2000, TimeUnit.MILLISECONDS)
                .subscribe(::onCloseEvent, ::ignoreError)
                .addDisposable()
        }
    }

    /**
     * Disabling the button while it shows loading prevents a second bet from being placed during
     * the request.
     */
    private fun onLoading() {
        analyticsManager.trackPeriodSelected()
        updateState { state ->
            state.copy(
                bottomCtaViewState = state.bottomCtaViewState.copy(
                    isLoading = true,
                    isEnabled = false
                )
            )
        }
    }

    /**
     * Undoes both onLoading and the toolbar hiding so the user can retry or leave.
     */
    private fun onSelectionError(throwable: Throwable?) {
        updateState { state ->
            state.copy(
                toolbarViewState = state.toolbarViewState.copy(
                    isLeftButtonVisible = true,
                    isRightButtonVisible = true
                ),
                bottomCtaViewState = state.bottomCtaViewState.copy(
                    isEnabled = true,
                    isLoading = false
                )
            )
        }

        showError(throwable)
    }

    private fun onItemsLoaded(matchState: MatchState) {
        // If the result is not a started state, or holds no guess for this bet, no confirmation is
        // shown, but the delayed close still happens.
        if (matchState is MatchState.Started) {
            val selectedBetGuess = matchState.betGuesses.find {
                it.betId == betId
            }
            selectedBetGuess?.let {
                analyticsManager.trackPeriodValidated()
                updateState { state ->
                    state.copy(
                        toolbarViewState = state.toolbarViewState.copy(
                            isLeftButtonVisible = false,
                            isRightButtonVisible = false
                        ),
                        confirmationViewState = converter.toSelectionCardState(
                            details = matchState,
                            it
                        )
                    )
                }
            }
        }
    }

    /**
     * The result itself is not used; only its arrival after the delay triggers the close.
     */
    private fun onCloseEvent(matchState: MatchState) {
        close()
    }

    /**
     * Errors were already handled in doOnError; supplying this consumer stops subscribe from
     * passing them to RxJava's global error handler.
     */
    private fun ignoreError(throwable: Throwable) {
    }

    private fun showError(throwable: Throwable?) {
        analyticsManager.trackZenvazaError()
        // A UseCaseFailure gets a dedicated message whose button and dismissal both navigate to
        // scorer details; any other throwable, or null, gets a generic message with no callbacks.
        when (throwable) {
            is UseCaseFailure -> {
                // This local value shadows the saved-state field and comes from the loaded match,
                // defaulting to false when no state has loaded.
                val isLive = loadedState?.matchIsLiveOrOver ?: false

                val message = BasicMessageData(
                    title = appContext.getString(StringResIds.selectionFailureTitle),
                    content = appContext.getString(StringResIds.selectionFailureMessage),
                    positiveButtonText = appContext.getString(StringResIds.selectionFailureButton)
                )

                zenvazaViewModel.onAction(
                    ZenvazaAction.ShowMessage(
                        TransientBasicMessage(
                            data = message,
                            positiveCallback = {
                                emitEffect(
                                    PeriodSelectionAction.PeriodSelectionGoToScorerDetails(isLive)
                                )
                            },
                            dismissCallback = {
                                emitEffect(
                                    PeriodSelectionAction.PeriodSelectionGoToScorerDetails(isLive)
                                )
                            }
                        )
                    )
                )
            }
            else -> {
                val message = BasicMessageData(
                    title = appContext.getString(StringResIds.genericErrorTitle),
                    content = appContext.getString(StringResIds.genericErrorMessage),
                    positiveButtonText = appContext.getString(StringResIds.genericErrorButton)
                )

                zenvazaViewModel.onAction(
                    ZenvazaAction.ShowMessage(TransientBasicMessage(data = message))
                )
            }
        }
    }

    private fun close() {
        // The argument decides whether the whole flow closes or only this step returns to scorer
        // details, using the saved live flag.
        if (closeAfterSelection) {
            zenvazaViewModel.close()
        } else {
            emitEffect(
                PeriodSelectionAction.PeriodSelectionGoToScorerDetails(isLive)
            )
        }
    }

    /**
     * The saved state and ZenvazaViewModel are supplied per screen; the other dependencies are
     * injected.
     */
    @AssistedFactory
    interface PeriodSelectionPresenterAssistedFactory {
        fun create(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): PeriodSelectionPresenter
    }

    companion object {

        private const val KEY_ID = "BetId"
        private const val KEY_SELECTION_ID = "SelectionId"
        private const val KEY_IS_LIVE = "IsLive"
        private const val KEY_PERIOD_ID = "PeriodId"
        private const val KEY_CLOSE_AFTER_SELECTION = "CloseAfterSelection"

        /**
         * Uses the same keys that the property initializers read; selectionId and periodId may be
         * null, and the initializers handle that.
         */
        fun buildArguments(
            betId: String,
            selectionId: Long?,
            isLive: Boolean,
            periodId: String?,
            closeAfterSelection: Boolean
        ) = mapOf(
            KEY_ID to betId,
            KEY_SELECTION_ID to selectionId,
            KEY_IS_LIVE to isLive,
            KEY_PERIOD_ID to periodId,
            KEY_CLOSE_AFTER_SELECTION to closeAfterSelection
        )
    }
}
