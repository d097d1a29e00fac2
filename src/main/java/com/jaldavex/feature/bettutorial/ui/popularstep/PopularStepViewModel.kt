/*
 * Runs a scripted first-bet tutorial in which each event passed to onAction moves
 * PopularStepViewState.stepViewState to the next hard-coded step, using fixed stake, odds and
 * winnings values. Most steps go through updateStepWithDelay: it first installs a freshly built
 * step with its overlay off, then turns the overlay on after DELAY. The "mark…Ready" helpers cast
 * the current step to the type they expect, so events must arrive in order. That order is: odds
 * click, banner, keyboard attach, keyboard hide, recap, bottom sheet expansion. An event that
 * comes out of order fails a cast.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import betting.slip.ClearGalsaVexUseCase
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.galsavex.feature.recap.GalsaVexRecapViewState
import com.jaldavex.feature.galsavex.ui.keyboard.StakeKeyboardViewStateFactory
import com.jaldavex.feature.galsavex.ui.keyboard.SuggestedStakeItem
import com.jaldavex.feature.galsavex.ui.stake.CurrencyState
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldType
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldViewState
import com.jaldavex.feature.bettutorial.ui.BetTutorialFixtures
import com.jaldavex.feature.bettutorial.ui.BettingTutorialStep
import com.jaldavex.feature.bettutorial.ui.TutorialStepsProvider
import com.jaldavex.feature.bettutorial.ui.TutorialStringResources
import com.jaldavex.tactics.inputfields.InputFieldSize
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.OddsSize
import com.jaldavex.toolbar.MainHeaderViewModel
import app.tactics.di.GalsaVexTutorialConverter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import app.format.CurrencyFormatStyle.AUTO
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.format.OddsFormatter
import app.format.formatOdds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.loginstate.LoginFlagStore
import java.math.BigDecimal
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import tutorial.TutorialAnalytics
import betting2.TextResource
import betting2.Visibility

/**
 * Holds the tutorial step machine. Its state is mutated only through updateState, and navigation
 * leaves through emitEffect. The header view model is supplied per screen via Factory, while every
 * other dependency is injected.
 */
class PopularStepViewModel @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    private val galsaVexTutorialConverter: GalsaVexTutorialConverter,
    private val currencyFormatter: CurrencyFormatter,
    clearGalsaVexUseCase: ClearGalsaVexUseCase,
    private val tutorialProvider: BetTutorialFixtures,
    private val tabProvider: TutorialStepsProvider,
    private val tutoFirstBetAnalytics: TutorialAnalytics,
    private val keyboardViewStateConverter: StakeKeyboardViewStateFactory,
    private val registerHelper: LoginFlagStore,
    currencyManager: CurrencyManager,
    @Assisted private val headerViewModel: MainHeaderViewModel,
) : ScopedViewModel<PopularStepViewState, PopularStepNavigationEvent>(context, PopularStepViewState()) {

    /**
     * Dagger generates this factory, so callers pass only the header view model and the injector
     * fills the remaining constructor parameters.
     */
    @AssistedFactory
    interface Factory {

        fun create(headerViewModel: MainHeaderViewModel): PopularStepViewModel
    }

    companion object {

        /**
         * Pause between installing a step and revealing its overlay. init also waits this long
         * before showing the first overlay.
         */
        val DELAY: Duration = 500.milliseconds

        /**
         * Start value for the potential-winnings figure in the recap bottom sheet.
         */
        private val ZERO_AMOUNT = BigDecimal("0.00")

        /**
         * Stake shown in the recap.
         */
        private val TEN_AMOUNT = BigDecimal("10.00")

        /**
         * Potential winnings shown in the recap: the 10.00 stake times the fixed 2.0 odds gives
         * 20.00.
         */
        private val TWENTY_AMOUNT = BigDecimal("20.00")
    }

    /**
     * Makes the odds-click transition run only once, even if the qualifying selection is clicked
     * again.
     */
    private var hasReachedProgressThreshold = false

    /**
     * Holds the Boolean returned by markNotLogged in init, and stays false until that coroutine
     * has run. It decides whether a close click leaves the screen or only reveals the bottom
     * sheet.
     */
    private var isTutorialCompleted = false

    /**
     * The labels are resolved from the application context on first use and then reused by every
     * card and footer builder.
     */
    private val stakeLabel by lazy {
        context.getString(TutorialStringResources.STAKE_LABEL)
    }
    private val oddsLabel by lazy {
        context.getString(TutorialStringResources.ODDS_LABEL)
    }
    private val totalLabel by lazy {
        context.getString(TutorialStringResources.TOTAL_LABEL)
    }
    private val potentialWinLabel by lazy {
        context.getString(TutorialStringResources.POTENTIAL_WIN_LABEL)
    }

    /**
     * Template for the stake input: a small field with the currency symbol as its end decoration.
     * buildSecondStep copies it with the text "10" filled in.
     */
    private val galsaVexState = StakeFieldViewState(
        specs = InputFieldSpecs(
            size = InputFieldSize.SMALL,
        ),
        endDecoration =
            StakeFieldType.Currency(
                currencyManager.getCurrencySymbol(),
                CurrencyState.DEFAULT,
            ),
    )

    /**
     * Suggested stakes of 1, 5, 10 and 100, each formatted with AUTO style. Only the 10 entry
     * passes true, which matches the stake the tutorial later fills in.
     */
    private val keyboardAmounts: List<SuggestedStakeItem> = listOf(
        SuggestedStakeItem(currencyFormatter.formatBigDecimal(AUTO, BigDecimal("1.0")), false),
        SuggestedStakeItem(currencyFormatter.formatBigDecimal(AUTO, BigDecimal("5.0")), false),
        SuggestedStakeItem(currencyFormatter.formatBigDecimal(AUTO, BigDecimal("10.0")), true),
        SuggestedStakeItem(currencyFormatter.formatBigDecimal(AUTO, BigDecimal("100.0")), false),
    )

    /**
     * The slip is cleared before any tutorial card is built. The first step starts with its
     * overlay hidden, and the coroutine then waits DELAY before showing that overlay.
     */
    init {
        clearGalsaVexUseCase.clearGalsaVex()
        updateState { it.initialStepState() }
        viewModelScope.launch {
            // Stored before the delay, so a close click arriving during the first 500 ms still
            // sees false.
            isTutorialCompleted = registerHelper.markNotLogged()
            delay(DELAY)
            updateState {
                it.copy(
                    stepViewState = BettingTutorialStep.SelectionStep(
                        isOverlayVisible = true,
                    ),
                )
            }
        }
    }

    /**
     * Expects a RecapStep whose bottom sheet is already Visible, which is the state left by
     * showRecapStep. Any other state throws.
     */
    private fun showRecapContent() {
        updateState { it.updateRecapContent() }
    }

    /**
     * From here on, the header's my-bets icon leads to the my-bets step instead of its previous action.
     */
    private fun showFirstStep() {
        updateState { it.applyTabState() }
        // Replaces the header's close action: from now on, closing from the header emits
        // GoToEvtaVio.
        headerViewModel.setCloseListener { navigateToTutorialEnd() }
        tutoFirstBetAnalytics.trackStepFour()
        // Installs an EvtaVioAccessStep with its overlay off, then sets the overlay visible after
        // DELAY.
        updateStepWithDelay(
            viewStateBlockBeforeDelay = { toLoadingState() },
            viewStateBlockAfterDelay = { it.toLoadedState() },
        )
    }

    /**
     * Moves to the RecapStep card once the keyboard is hidden. The filled-in stake comes from
     * buildSecondStep.
     */
    private fun showSecondStep() {
        updateStepWithDelay(
            viewStateBlockBeforeDelay = { buildSecondStep() },
            viewStateBlockAfterDelay = { it.markSecondStepReady() },
        )
    }

    private fun navigateToTutorialEnd() {
        emitEffect(PopularStepNavigationEvent.GoToEvtaVio.INSTANCE)
    }

    /**
     * OddsClicked passes its selectionId here as progress. Only id 4 advances the tutorial, and
     * only the first time: a click on id 3 is ignored, and a second click on id 4 returns early
     * because the flag is already set.
     */
    private fun onProgressChanged(progress: Long) {
        if (progress != 4L || hasReachedProgressThreshold) return
        hasReachedProgressThreshold = true
        // The fixtures are rebuilt with true before the banner step is installed.
        updateState { it.applyProgressState() }
        tutoFirstBetAnalytics.trackStepOne()
        updateStepWithDelay(
            viewStateBlockBeforeDelay = { createWelcomeState() },
            viewStateBlockAfterDelay = { it.markAvailable() },
        )
    }

    private fun showRecapStep() {
        tutoFirstBetAnalytics.trackStepThree()
        // Must run while the step is a RecapStep; otherwise the cast in updateRecapStepState
        // throws.
        updateState { it.updateRecapStepState() }
    }

    private fun showRecapLoading() {
        updateState {
            // Despite the method name, this hides the overlay of whichever step is current and
            // sets displayBottomSheet to true.
            it.clearStepLoading()
        }
    }

    /**
     * Each lambda receives the step that is current at its own updateState call. If another
     * transition replaces the step during the delay, the after-block's cast sees the wrong type
     * and throws. The coroutine belongs to viewModelScope, so it is cancelled together with the
     * view model.
     */
    private fun updateStepWithDelay(
        viewStateBlockBeforeDelay: (BettingTutorialStep) -> BettingTutorialStep,
        viewStateBlockAfterDelay: (BettingTutorialStep) -> BettingTutorialStep,
    ) {
        viewModelScope.launch {
            updateState {
                it.copy(stepViewState = viewStateBlockBeforeDelay(it.stepViewState))
            }
            delay(DELAY)
            updateState {
                it.copy(stepViewState = viewStateBlockAfterDelay(it.stepViewState))
            }
        }
    }

    /**
     * Installs the keyboard variant of the stake card, then shows its overlay after DELAY.
     */
    private fun showGalsaVexAmounts() {
        updateStepWithDelay(
            viewStateBlockBeforeDelay = { buildGalsaVexWithKeyboard() },
            viewStateBlockAfterDelay = { it.markKeyboardReady() },
        )
    }

    private fun startGalsaVexStep() {
        // Hides the bottom tabs while the slip steps run. showFirstStep brings them back later.
        updateState { it.hideStatus() }
        tutoFirstBetAnalytics.trackStepTwo()
        updateStepWithDelay(
            viewStateBlockBeforeDelay = { buildGalsaVexStep() },
            viewStateBlockAfterDelay = { it.markGalsaVexReady() },
        )
    }

    /**
     * Single entry point from the UI. Each branch either advances the script, records analytics
     * and navigates, or both.
     */
    fun onAction(action: PopularStepEvent) {
        when (action) {
            is PopularStepEvent.CloseClicked -> {
                // If markNotLogged returned true, the close click tracks the CTA and leaves.
                // Otherwise it only clears the overlay and shows the bottom sheet.
                if (isTutorialCompleted) {
                    tutoFirstBetAnalytics.trackGoToBravaTraCta()
                    emitEffect(PopularStepNavigationEvent.Close.INSTANCE)
                } else {
                    showRecapLoading()
                }
            }
            is PopularStepEvent.OddsClicked -> onProgressChanged(action.selectionId)
            is PopularStepEvent.BannerClicked -> startGalsaVexStep()
            is PopularStepEvent.AttachCustomKeyboard -> showGalsaVexAmounts()
            is PopularStepEvent.HideKeyboardAndClearFocus -> showSecondStep()
            is PopularStepEvent.ShowRecap -> showRecapStep()
            is PopularStepEvent.HideZalnoVik -> showFirstStep()
            is PopularStepEvent.BottomSheetExpanded -> showRecapContent()
            is PopularStepEvent.BottomSheetHideClicked -> {
                // Unlike CloseClicked, this branch closes regardless of isTutorialCompleted.
                tutoFirstBetAnalytics.trackGoToBravaTraCta()
                emitEffect(PopularStepNavigationEvent.Close.INSTANCE)
            }
            is PopularStepEvent.BottomSheetFinishClicked -> {
                tutoFirstBetAnalytics.trackRegisterCta()
                emitEffect(PopularStepNavigationEvent.GoToRegister.INSTANCE)
            }
        }
    }

    /**
     * Builds the starting state: fixtures with false, visible bottom tabs, the selection step with
     * its overlay hidden, and the bottom-sheet text.
     */
    private fun PopularStepViewState.initialStepState() = copy(
        itemData = tutorialProvider.createFixtures(context, false),
        bottomTabs = Visibility.Visible(tabProvider.steps),
        stepViewState = BettingTutorialStep.SelectionStep(isOverlayVisible = false),
        bottomSheetStringViewState = TextResource.SingularText(TutorialStringResources.BOTTOM_SHEET_STRING),
    )

    private fun PopularStepViewState.applyTabState() = copy(
        bottomTabs = Visibility.Visible(tabProvider.steps),
    )

    private fun toLoadingState() = BettingTutorialStep.EvtaVioAccessStep()

    /**
     * Must only follow toLoadingState; any other step type makes the cast throw.
     */
    private fun BettingTutorialStep.toLoadedState() =
        (this as BettingTutorialStep.EvtaVioAccessStep).copy(isOverlayVisible = true)

    private fun PopularStepViewState.applyProgressState() = copy(
        itemData = tutorialProvider.createFixtures(context, true),
    )

    private fun createWelcomeState() = BettingTutorialStep.BannerStep()

    /**
     * Reveals the banner overlay together with the odds value 2.0 formatted through formatOdds.
     */
    private fun BettingTutorialStep.markAvailable() = (this as BettingTutorialStep.BannerStep).copy(
        isOverlayVisible = true,
        odds = 2.0.formatOdds(),
    )

    /**
     * Builds the slip card with a zero stake and an empty field, at the fixed odds of 2.0 used by
     * every card.
     */
    private fun buildGalsaVexStep(): BettingTutorialStep {
        val galsaVexSingleCardViewState =
            galsaVexTutorialConverter.toSingleCardViewState(
                stakeLabel = stakeLabel,
                totalLabel = totalLabel,
                oddsLabel = oddsLabel,
                stake = BigDecimal.ZERO,
                odds = 2.0,
                stakeState = galsaVexState,
            )
        val galsaVexFooterViewState =
            galsaVexTutorialConverter.toFooterViewState(
                potentialWinLabel = potentialWinLabel,
                stake = BigDecimal.ZERO,
            )

        return BettingTutorialStep.GalsaVexStep.SelectionCardStep(
            galsaVexSingleCardViewState = galsaVexSingleCardViewState,
            footerViewState = galsaVexFooterViewState,
        )
    }

    /**
     * Reveals the overlay of the card built by buildGalsaVexStep, and throws if the step has
     * changed type in the meantime.
     */
    private fun BettingTutorialStep.markGalsaVexReady() =
        (this as BettingTutorialStep.GalsaVexStep.SelectionCardStep).copy(
            isOverlayVisible = true,
        )

    /**
     * Builds the same card as buildGalsaVexStep, except that the stake field text is "10". The
     * footer label also has the formatted amount 10 appended after the potential-win label.
     */
    private fun buildSecondStep(): BettingTutorialStep {
        val galsaVexSingleCardViewState =
            galsaVexTutorialConverter.toSingleCardViewState(
                stakeLabel = stakeLabel,
                totalLabel = totalLabel,
                oddsLabel = oddsLabel,
                stake = TWENTY_AMOUNT,
                odds = 2.0,
                stakeState = galsaVexState.copy(textFieldValue = TextFieldValue("10")),
            )
        val galsaVexFooterViewState =
            galsaVexTutorialConverter.toFooterViewState(
                potentialWinLabel =
                    "$potentialWinLabel ${currencyFormatter.formatBigDecimal(
                        AUTO,
                        BigDecimal("10"),
                    )}",
                stake = TWENTY_AMOUNT,
            )

        return BettingTutorialStep.GalsaVexStep.RecapStep(
            galsaVexSingleCardViewState = galsaVexSingleCardViewState,
            footerViewState = galsaVexFooterViewState,
        )
    }

    /**
     * Reveals the RecapStep overlay once DELAY has elapsed.
     */
    private fun BettingTutorialStep.markSecondStepReady() =
        (this as BettingTutorialStep.GalsaVexStep.RecapStep).copy(
            isOverlayVisible = true,
        )

    /**
     * Disables the stake field and attaches the recap bottom sheet. The recap shows a stake of
     * 10.00, odds of 2.0, and winnings that start at 0.00 and end at 20.00. The step overlay is
     * turned off.
     */
    private fun PopularStepViewState.updateRecapStepState(): PopularStepViewState {
        val recapStep = stepViewState as BettingTutorialStep.GalsaVexStep.RecapStep
        //update stake single card
        val singleCardState =
            recapStep.galsaVexSingleCardViewState.copy(
                stakeState = recapStep.galsaVexSingleCardViewState.stakeState.copy(
                    specs =
                        recapStep.galsaVexSingleCardViewState.stakeState.specs.copy(state =
                            InputFieldState.DISABLED),
                ),
            )
        // prepare recap content
        val potentialWinningsValue = currencyFormatter.formatBigDecimal(AUTO, TWENTY_AMOUNT)
        val potentialWinningStartValue = currencyFormatter.formatBigDecimal(AUTO, ZERO_AMOUNT)
        val stakeValue = currencyFormatter.formatBigDecimal(AUTO, TEN_AMOUNT)
        // Passing through toString gives BigDecimal "2.0" with scale 1. The BigDecimal(double)
        // constructor would give "2" with scale 0.
        val odds = OddsFormatter.formatOdds(BigDecimal(2.0.toString()))
        val tagSpecs = BettingTagSpec(size = OddsSize.LARGE)
        val bettingTag = BettingTagViewState(
            odds = odds,
            enabled = false,
            specs = tagSpecs,
        )

        val recapViewState = GalsaVexRecapViewState(
            stakeTitle = TutorialStringResources.STAKE_TITLE,
            stakeValue = stakeValue,
            bettingTagViewState = Visibility.Visible(bettingTag),
            bonusState = Visibility.Gone,
            title = TutorialStringResources.RECAP_TITLE,
            potentialWinningsTitle = TutorialStringResources.POTENTIAL_WINNINGS_TITLE,
            potentialWinningsValue = potentialWinningsValue,
            potentialWinningsStartValue = potentialWinningStartValue,
            displayOdds = true,
            displayBottomSheet = true,
        )

        return copy(
            stepViewState = recapStep.copy(
                isOverlayVisible = false,
                galsaVexSingleCardViewState = singleCardState,
                bottomSheetRecapViewState =
                    Visibility.Visible(recapViewState),
            ),
        )
    }

    /**
     * The when covers every step type, so adding a new step type requires a new branch here.
     * NoneStep is passed through unchanged because it has no overlay.
     */
    private fun PopularStepViewState.clearStepLoading() = copy(
        stepViewState = when (val currentState = stepViewState) {
            is BettingTutorialStep.SelectionStep -> currentState.copy(isOverlayVisible = false)
            is BettingTutorialStep.BannerStep -> currentState.copy(isOverlayVisible = false)
            is BettingTutorialStep.GalsaVexStep.SelectionCardStep -> currentState.copy(isOverlayVisible = false)
            is BettingTutorialStep.GalsaVexStep.KeyboardStep -> currentState.copy(isOverlayVisible = false)
            is BettingTutorialStep.GalsaVexStep.RecapStep -> currentState.copy(isOverlayVisible = false)
            is BettingTutorialStep.EvtaVioAccessStep -> currentState.copy(isOverlayVisible = false)
            is BettingTutorialStep.EvtaVioStep -> currentState.copy(isOverlayVisible = false)
            BettingTutorialStep.NoneStep -> currentState
        },
        displayBottomSheet = true,
    )

    /**
     * Type arguments are erased at runtime, so this cast checks only for Visible. A Gone sheet
     * throws, and the check on the type argument is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun PopularStepViewState.updateRecapContent(): PopularStepViewState {
        val recapStep =
            stepViewState as BettingTutorialStep.GalsaVexStep.RecapStep
        val recapVisibility =
            recapStep.bottomSheetRecapViewState as Visibility.Visible<GalsaVexRecapViewState>
        return copy(
            stepViewState = recapStep.copy(
                bottomSheetRecapViewState = recapVisibility.copy(
                    recapVisibility.data.copy(bottomSheetIsExpanded = true),
                ),
            ),
        )
    }

    /**
     * Builds the zero-stake card together with the suggested-amount keyboard. The keyboard view
     * state is forced visible, whatever the factory returned.
     */
    private fun buildGalsaVexWithKeyboard(): BettingTutorialStep {
        val galsaVexFooterViewState =
            galsaVexTutorialConverter.toFooterViewState(
                potentialWinLabel = potentialWinLabel,
                stake = BigDecimal.ZERO,
            )
        val galsaVexSingleCardViewState =
            galsaVexTutorialConverter.toSingleCardViewState(
                stakeLabel = stakeLabel,
                totalLabel = totalLabel,
                oddsLabel = oddsLabel,
                stake = BigDecimal.ZERO,
                odds = 2.0,
                stakeState = galsaVexState,
            )
        val keyboardViewState =
            keyboardViewStateConverter.createViewState(keyboardAmounts).copy(isVisible = true)

        return BettingTutorialStep.GalsaVexStep.KeyboardStep(
            galsaVexSingleCardViewState = galsaVexSingleCardViewState,
            footerViewState = galsaVexFooterViewState,
            keyboardViewState = keyboardViewState,
        )
    }

    /**
     * Reveals the keyboard step's overlay, and throws if the step has changed type in the
     * meantime.
     */
    private fun BettingTutorialStep.markKeyboardReady() =
        (this as BettingTutorialStep.GalsaVexStep.KeyboardStep).copy(
            isOverlayVisible = true,
        )

    /**
     * Sets the bottom tabs to Gone while the slip steps run.
     */
    private fun PopularStepViewState.hideStatus() = copy(bottomTabs = Visibility.Gone)
}
