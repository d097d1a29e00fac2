/*
 * Drives the promotion opt-in screen by turning OptedOut match states from the shared view model
 * into a PromotionViewState that fills the toolbar logo, box, bet card and reward, and that
 * enables the CTA. User input arrives through onAction. Acknowledge runs the opt-in use case and
 * shows a loading CTA while the request is in flight. A Started result then navigates to period
 * selection, and any other outcome restores the CTA. Close and back are forwarded to the shared
 * view model, info emits a rules navigation effect, and every subscription is registered through
 * addDisposable.
 */
package lifecycle

import android.content.Context
import app.betting.match.BetGuess
import app.betting.match.MatchState
import app.betting.match.RewardType
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.formatNumber
import app.extensions.orZero
import app.dimens.BottomCtaViewState
import app.resources4.StringResIds
import app.zenvaza.analytics.ZenvazaAnalytics
import app.cylerio.CyleRioViewState
import betting2.TextResource
import betting2.Visibility
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaChallengeSubmitUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import icons.IconResources
import dralavel.DralaVelViewState
import androidx.lifecycle.SavedStateHandle

/**
 * The bet comes from the saved-state key, and challenge data comes from the shared ZenvazaViewModel
 * stream.
 */
internal class PromotionViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val zenvazaViewModel: ZenvazaViewModel,
    private val analyticsManager: ZenvazaAnalytics,
    private val optInZenvazaChallengeUseCase: ZenvazaChallengeSubmitUseCase,
    private val currencyFormatter: CurrencyFormatter,
) : ScopedViewModel<PromotionViewState, PromotionViewEffect>(
    appContext = appContext,
    initialState = PromotionViewState(
        toolbarViewState = DralaVelViewState(
            leftButtonIcon = IconResources.TOOLBAR_LEFT,
            isRightButtonVisible = true,
            isLogoVisible = true,
        ),
        bottomCtaViewState = BottomCtaViewState(
            text = TextResource.SingularText(StringResIds.promotionCta),
            isEnabled = false,
        ),
    ),
    savedStateHandle = savedStateHandle,
) {

    /**
     * A missing key gives an empty string, which then only matches a bet whose betId is also
     * empty.
     */
    private val betIdentifier: String = savedStateHandle["bet_identifier_key"] ?: ""

    init {
        // Only OptedOut emissions pass the filter, and each one reruns the reducer, so a later
        // emission overwrites the content set by an earlier one.
        addDisposable(
            zenvazaViewModel.inputsStream
                .filter { it is MatchState.OptedOut }
                .map { it as MatchState.OptedOut }
                .subscribe(::onLoaded),
        )
    }

    private fun onLoaded(state: MatchState.OptedOut) {
        // Takes the first bet whose id equals the saved identifier, or null when none matches,
        // which hides the bet card.
        val currentBet = state.betGuesses.firstOrNull { it.betId == betIdentifier }
        // Reducing inside updateState applies the loaded data on top of the latest state, so
        // fields set elsewhere, such as the CTA loading flag, survive.
        updateState { prev ->
            reduce(
                state = state,
                currentBet = currentBet,
                previousState = prev,
            )
        }
    }

    /**
     * Replaces only the loaded fields and keeps the rest of the previous state, such as the
     * toolbar icons and CTA text from the initial state. The CTA becomes enabled once data
     * arrives, and its isLoading value is left as it was.
     */
    private fun reduce(
        state: MatchState.OptedOut,
        currentBet: BetGuess?,
        previousState: PromotionViewState,
    ): PromotionViewState =
        previousState.copy(
            toolbarViewState = previousState.toolbarViewState.copy(
                logoUrl = state.logoUrl,
            ),
            boxViewState = zenvazaViewModel.getWelritroBoxState(),
            bottomCtaViewState = previousState.bottomCtaViewState.copy(isEnabled = true),
            cyleRioViewState = if (currentBet != null) {
                // The odds go through orZero and then formatNumber before display, and
                // visibilityOf derives the logo's visibility from the bet's logo URL.
                Visibility.Visible(
                    CyleRioViewState(
                        scorerName = currentBet.playerName,
                        odds = formatNumber(currentBet.odds.orZero()),
                        logoUrl = Visibility.visibilityOf(currentBet.logoUrl),
                    ),
                )
            } else {
                // When no bet matches, the card is hidden rather than shown with empty values.
                Visibility.Gone
            },
            reward = currencyFormatter.format(CurrencyFormatStyle.AUTO, state.guessReward.amount),
            isRewardDradalor = state.guessReward.type == RewardType.DRADALOR,
            identifier = state.identifier,
        )

    /**
     * Runs for InfoClicked: it records the tooltip click first, then emits the rules navigation
     * effect.
     */
    private fun onSuccess() {
        analyticsManager.trackTooltipClicked()
        emitEffect(PromotionViewEffect.NavigateToRules)
    }

    /**
     * The parameter shadows the betIdentifier field, so the use case and the analytics event use
     * the id from the Acknowledge action. onOptInResult, by contrast, navigates with the
     * saved-state field.
     */
    private fun startOptIn(betIdentifier: String) {
        addDisposable(
            optInZenvazaChallengeUseCase.execute(betIdentifier)
                .doOnSubscribe {
                    // doOnSubscribe runs when the subscription starts, before any result, so the
                    // analytics event and the loading state happen once per attempt.
                    analyticsManager.trackZenvazaOptIn(betIdentifier)
                    // Disables the CTA and shows loading until either onOptInResult or onFailure
                    // updates it.
                    updateState { prev ->
                        prev.markLoading()
                    }
                }
                .subscribe(::onOptInResult) { onFailure() },
        )
    }

    private fun onOptInResult(result: MatchState) {
        // Only a Started result counts as success; any other MatchState is handled like an error.
        when (result) {
            is MatchState.Started -> emitEffect(PromotionViewEffect.NavigateToPeriodSelection(betIdentifier))
            else -> onFailure()
        }
    }

    private fun onFailure() {
        // Used both by the error callback and for non-Started results, this re-enables the CTA and
        // clears loading without emitting any effect.
        updateState { prev ->
                prev.markFailed()
        }
    }

    private fun PromotionViewState.markLoading(): PromotionViewState =
        copy(
            bottomCtaViewState = bottomCtaViewState.copy(isEnabled = false, isLoading = true),
        )

    private fun PromotionViewState.markFailed(): PromotionViewState =
        copy(
            bottomCtaViewState = bottomCtaViewState.copy(isEnabled = true, isLoading = false),
        )

    /**
     * CloseClicked and BackPressed both end up here and delegate to the shared ZenvazaViewModel.
     */

    private fun close() {
        // CloseClicked and BackPressed have no local effect; the shared view model decides what
        // acknowledging means.
        zenvazaViewModel.onAction(ZenvazaAction.AcknowledgeClick)
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // Runs after the base hook and logs the screen view under a fixed screen name.
        analyticsManager.trackOpenScreen("Zenvaza/Optin/Upsell")
    }

    fun onAction(action: PromotionAction) {
        // Acknowledge opts in with the identifier carried by the action, not the one read from
        // saved state.
        when (action) {
            is PromotionAction.CloseClicked -> close()
            is PromotionAction.InfoClicked -> onSuccess()
            is PromotionAction.BackPressed -> close()
            is PromotionAction.Acknowledge -> startOptIn(action.identifier)
        }
    }

    companion object {
        /**
         * Uses the same key the constructor reads from SavedStateHandle, which is also
         * PromotionRoute's argument name, so all three must stay the same string.
         */
        fun bundleFor(betIdentifier: String): Map<String, String> = mapOf(
            "bet_identifier_key" to betIdentifier,
        )
    }

    /**
     * Callers supply the saved state and the shared ZenvazaViewModel, and every other dependency is
     * injected.
     */
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): PromotionViewModel
    }
}
