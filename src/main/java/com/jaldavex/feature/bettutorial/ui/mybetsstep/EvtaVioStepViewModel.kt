/*
 * Drives a tutorial step that shows a sample won single bet: the constructor hands ScopedViewModel
 * a fully built initial state with fixed amounts and computed dates, and init fills in the rest. A
 * coroutine in init reads a flag from registerHelper, keeps it in firstBetPlaced, picks the bottom
 * sheet text from it, waits delay and then shows the overlay. handleAction turns each
 * EvtaVioStepEvent into an analytics call plus a navigation effect, or into opening the bottom
 * sheet, with firstBetPlaced choosing the branch for close and finish.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import android.content.Context
import androidx.lifecycle.viewModelScope
import betting2.TextResource
import betting2.Visibility
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialManager
import com.jaldavex.feature.bettutorial.ui.BettingTutorialStep
import com.jaldavex.feature.bettutorial.ui.DateCalculator
import com.jaldavex.feature.bettutorial.ui.TutorialStepsProvider
import com.jaldavex.feature.bettutorial.ui.TutorialStringResources
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagViewState
import app.conversion.toMoney
import app.extensions.capitalizeFirst
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.DateFormatter
import icons.IconResources
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.layout.OddsTagViewState
import app.betfooter.BetFooterViewState
import app.loginstate.LoginFlagStore
import app.evtavio.viewstate.MarketViewState
import tabs.TabsBuilderProvider
import tutorial.TutorialAnalytics
import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds

/**
 * Only the last three parameters become fields; the others are read once while the initial state
 * is built, and appContext is also passed to ScopedViewModel.
 */
class EvtaVioStepViewModel(
    appContext: Context,
    evtaVioStepViewStateConverter: EvtaVioScoreboardMapper,
    dateFormatter: DateFormatter,
    currencyFormatter: CurrencyFormatter,
    tabProvider: TutorialStepsProvider,
    getDateFromTodayUseCase: DateCalculator,
    evtaVioStepTabConverter: TabsBuilderProvider,
    private val registerHelper: LoginFlagStore,
    private val tutorialFirstBetManager: FirstBetTutorialManager,
    private val tutoFirstBetAnalytics: TutorialAnalytics
) : ScopedViewModel<EvtaVioStepViewState, EvtaVioStepNavigation>(
    appContext, EvtaVioStepViewState(
        stepViewState = BettingTutorialStep.EvtaVioStep(),
        bottomTabs = Visibility.Visible(tabProvider.steps),
        tabRowViewState = evtaVioStepTabConverter.get().buildTabs(0),
        footerViewState = BetFooterViewState(
            description = "R\u00e9f 0123456789 - ${dateFormatter.formatDateWithPattern(
                getDateFromTodayUseCase.computeDate(
                    2,
                    Date().hours,
                    Date().minutes,
                ),
                "dd/MM/yy HH:mm"
            )}"
        ),
        marketViewState = MarketViewState.EvtaVioViewState(
            odds = OddsTagViewState(
                value = STAKE_AMOUNT.toString(),
                odds = STAKE_AMOUNT.toMoney(),
            ),
            isSingleBet = true,
            sportIcon = IconResources.evtaVioMarketIcon,
            selectionLabel = appContext.getString(TutorialStringResources.evtaVioStepMarketSubtitle),
            marketLabel = appContext.getString(TutorialStringResources.evtaVioStepMarketTitle)
                .lowercase(Locale.ROOT)
                .capitalizeFirst(),
            betStatus = MarketViewState.BetStatus.Won,
        ),
        evtaVioScoreboardViewState = evtaVioStepViewStateConverter.map(
            getDateFromTodayUseCase.computeDate(
                1,
                20,
                45,
            )
        ),
        headerTagViewState = TagViewState(
            text = appContext.getString(TutorialStringResources.evtaVioStepTag),
            specs = TagSpecs(
                size = TagSize.LARGE
            )
        ),
        evtaVioStepReportViewState = EvtaVioStepReportViewState(
            stake = SMALL_GAIN.let {
                // The stake text is SMALL_GAIN (10.00) formatted with AUTO style, while the odds
                // tag above uses STAKE_AMOUNT (2.00) as both its string value and its money value.
                currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, it)
            },
            winningsLabel = appContext.getString(TutorialStringResources.evtaVioStepReportGain),
            winningsValue = LARGE_GAIN.let {
                // Winnings use LARGE_GAIN (20.00) with the same AUTO style as the stake.
                currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, it)
            }
        )
    )
) {

    // Analytics is tracked before GoToRegister is emitted; reached only from FinishClicked when
    // firstBetPlaced is false.
    private fun emitPrimaryEvent() {
        tutoFirstBetAnalytics.trackRegisterCta()
        emitEffect(EvtaVioStepNavigation.GoToRegister.INSTANCE)
    }

    // Reached from HideClicked every time, and from CloseClicked or FinishClicked when
    // firstBetPlaced is true.
    private fun emitSecondaryEvent() {
        tutoFirstBetAnalytics.trackGoToBravaTraCta()
        emitEffect(EvtaVioStepNavigation.Close.INSTANCE)
    }

    // Stays false until the init coroutine stores the result of markNotLogged, so any action
    // handled before that takes the not-placed branch.
    private var firstBetPlaced = false

    init {
        // Runs in viewModelScope, so the flag read, the delay and the overlay update stop if the
        // view model is cleared first.
        viewModelScope.launch {
            // The boolean returned here picks both the bottom sheet text below and the branches in
            // handleAction.
            firstBetPlaced = registerHelper.markNotLogged()
            updateState {
                it.copy(
                    bottomSheetStringViewState = TextResource.SingularText(
                        if (firstBetPlaced) TutorialStringResources.evtaVioStepBottomSheetFirstBetPlaced else TutorialStringResources.evtaVioStepBottomSheet,
                    )
                )
            }
            // Show the overlay only after a short pause
            delay(delay)
            // Builds a new EvtaVioStep rather than copying the current one, so its other
            // properties take their constructor defaults.
            updateState {
                it.copy(
                    stepViewState = BettingTutorialStep.EvtaVioStep(
                        isOverlayVisible = true
                    )
                )
            }
        }
    }

    // Opens the sheet and hides the overlay in one update. The cast holds only because this class
    // never sets any step but EvtaVioStep; another type would throw ClassCastException.
    private fun showLoadingState() = updateState {
        it.copy(
            displayBottomSheet = true,
            stepViewState = (it.stepViewState as BettingTutorialStep.EvtaVioStep)
                .copy(isOverlayVisible = false)
        )
    }

    companion object {
        private val STAKE_AMOUNT = BigDecimal("2.00")
        private val SMALL_GAIN = BigDecimal("10.00")
        private val LARGE_GAIN = BigDecimal("20.00")
        /**
         * Pause of 500 ms before the overlay shows; internal, so code in the same module can read
         * the same value.
         */
        internal val delay = 500.milliseconds
    }

    // Example: CloseClicked with firstBetPlaced false opens the bottom sheet and hides the
    // overlay; with it true, Close is emitted and the sheet is left as it is.
    fun handleAction(action: EvtaVioStepEvent) {
        when (action) {
            is EvtaVioStepEvent.HideClicked -> emitSecondaryEvent()

            is EvtaVioStepEvent.CloseClicked -> {
                if (firstBetPlaced)
                    emitSecondaryEvent()
                else
                    showLoadingState()
            }

            is EvtaVioStepEvent.FinishClicked -> {
                if (firstBetPlaced)
                    emitSecondaryEvent()
                else
                    emitPrimaryEvent()
            }

            is EvtaVioStepEvent.DescriptionClicked -> {
                // markCompleted runs in its own coroutine, so showLoadingState below updates the
                // state at once without waiting for it.
                tutoFirstBetAnalytics.trackStepCompleted()
                viewModelScope.launch {
                    tutorialFirstBetManager.markCompleted()
                }
                showLoadingState()
            }
        }
    }

    // Implemented by EvtaVioStepViewModelProvider, whose getViewModel builds a new view model on
    // each call.
    interface EvtaVioStepViewModelHost {
        fun getViewModel(): EvtaVioStepViewModel
    }
}
