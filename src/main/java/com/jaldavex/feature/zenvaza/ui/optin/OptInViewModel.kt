/*
 * Drives the opt-in screen from the parent ZenvazaViewModel. It listens to the parent's inputs
 * stream, and whenever an opted-out challenge arrives it fills the screen through OptInStateMapper
 * and enables the CTA. Back and timer-end actions are handed to the parent, the top-right button
 * opens the rules, and the opt-in click runs the submit use case. During a submit the CTA is
 * disabled and shows loading. A failure re-enables it, while a success navigates in one of two
 * ways depending on eligible bets. timerEnd is set by each loaded challenge and is read both for
 * the live flag and for the scorer-details navigation.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.dimens.BottomCtaViewState
import app.betting.match.MatchState as ZenvazaChallenge
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaChallengeSubmitUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dralavel.DralaVelViewState
import icons.IconResources
import kotlinx.collections.immutable.toImmutableList
import app.resources4.StringResIds
import app.zenvaza.analytics.ZenvazaAnalytics
import betting2.TextResource.SingularText
import app.format.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * savedStateHandle and zenvazaViewModel come from the assisted factory; the rest is injected. The
 * CTA starts disabled until details arrive.
 */
class OptInViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted private val zenvazaViewModel: ZenvazaViewModel,
    private val optInZenvazaChallengeUseCase: ZenvazaChallengeSubmitUseCase,
    private val converter: OptInStateMapper,
    private val nowProvider: Clock,
    private val analyticsManager: ZenvazaAnalytics,
) : ScopedViewModel<OptInViewState, OptInNavigationEvent>(
        appContext = appContext,
        initialState = OptInViewState(
            toolbarViewState = DralaVelViewState(
                leftButtonIcon = IconResources.back,
                isRightButtonVisible = true,
                isLogoVisible = true,
            ),
            bottomCtaViewState = BottomCtaViewState(
                text = SingularText(StringResIds.optInButtonText),
                isEnabled = false,
            ),
        ),
        savedStateHandle = savedStateHandle,
    ) {
    /**
     * Holds the match date in milliseconds, compared with the clock's current time in the same
     * unit. While it is still ZERO, any non-negative current time counts as expired.
     */
    private var timerEnd: Duration = Duration.ZERO

    init {
        // Only OptedOut states pass the filter. Each one that arrives reruns onDetailsLoaded,
        // which replaces the screen content and timerEnd.
        addDisposable(
            zenvazaViewModel.inputsStream
                .filter { inputs -> inputs is ZenvazaChallenge.OptedOut }
                .map { it as ZenvazaChallenge.OptedOut }
                .subscribe(this::onDetailsLoaded),
        )
    }

    override fun onResumeHook() {
        super.onResumeHook()
        analyticsManager.trackOpenScreen("Zenvaza/Optin")
    }

    fun onAction(action: OptInAction) {
        when (action) {
            // Back and timer-end actions are not handled here. They are forwarded to the parent as
            // BackClick and RetryClick.
            OptInAction.OnTopLeftButtonClick -> zenvazaViewModel.onAction(ZenvazaAction.BackClick)
            OptInAction.OnTopRightButtonClick -> handleTopRightClick()
            is OptInAction.OnOptInClick -> optIn(action.challengeId, action.hasAnyEligibleBet)
            OptInAction.OnTimerEnd -> zenvazaViewModel.onAction(ZenvazaAction.RetryClick)
        }
    }

    private fun handleTopRightClick() {
        analyticsManager.trackTooltipClicked()
        // The tooltip analytics event is sent before the rules navigation effect.
        emitEffect(OptInNavigationEvent.OptInGoToRules.INSTANCE)
    }

    // True once the match start time has been reached.
    private fun isTimerExpired(): Boolean {
        // With timerEnd at 1000 ms and now at 1500 ms, the difference is -500 ms, so the timer is
        // expired. Equal values give zero, which also counts as expired.
        return timerEnd - nowProvider.now().time.milliseconds <= Duration.ZERO
    }

    private fun optIn(challengeId: String, hasAnyEligibleBet: Boolean) {
        // doOnSubscribe runs as the request starts, so the opt-in is tracked and the CTA shows
        // loading for the whole call.
        addDisposable(
            optInZenvazaChallengeUseCase
                .execute(challengeId = challengeId)
                .doOnSubscribe {
                    analyticsManager.trackZenvazaOptIn(challengeId)
                    updateState { previousState ->
                        previousState.copy(
                            bottomCtaViewState = previousState.bottomCtaViewState.copy(
                                isEnabled = false,
                                isLoading = true,
                            ),
                        )
                    }
                }
                .subscribe(
                    {
                        // The timer is checked at success time, so it can differ from the
                        // isMatchLive stored at load. On success the CTA is left disabled and
                        // loading, and only a navigation effect is emitted.
                        if (hasAnyEligibleBet) {
                            emitEffect(OptInNavigationEvent.OptInGoToScorerDetails(isTimerExpired()))
                        } else {
                            emitEffect(OptInNavigationEvent.OptInGoToScorerSelection.INSTANCE)
                        }
                    },
                    {
                        // On failure only the CTA is restored, enabled and no longer loading, so
                        // the user can tap again. No error effect is emitted.
                        updateState { previousState ->
                            previousState.copy(
                                bottomCtaViewState = previousState.bottomCtaViewState.copy(
                                    isEnabled = true,
                                    isLoading = false,
                                ),
                            )
                        }
                    },
                ),
        )
    }

    private fun onDetailsLoaded(details: ZenvazaChallenge.OptedOut) {
        // This must come before updateState, because isMatchLive in the new state is computed by
        // isTimerExpired from this value.
        this.timerEnd = details.matchDate.milliseconds
        // Each load hides the loader, enables the CTA and fetches the box state from the parent
        // again.
        updateState { previousState ->
            previousState.copy(
                toolbarViewState = previousState.toolbarViewState.copy(
                    logoUrl = details.logoUrl,
                ),
                boxViewState = zenvazaViewModel.getWelritroBoxState(),
                isLoadingVisible = false,
                eventDisplayViewState = converter.toSummary(details),
                descriptionsViewState = converter.toDescriptions(details).toImmutableList(),
                amountsViewState = converter.toAmountsViewState(details),
                identifier = details.identifier,
                bottomCtaViewState = previousState.bottomCtaViewState.copy(isEnabled = true),
                hasAnyEligibleBet = details.hasAnyEligibleBet,
                isMatchLive = isTimerExpired(),
            )
        }
    }

    /**
     * Callers supply the SavedStateHandle and the parent ZenvazaViewModel at creation time.
     */
    @AssistedFactory
    interface OptInViewModelFactory {
        fun create(
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
        ): OptInViewModel
    }
}
