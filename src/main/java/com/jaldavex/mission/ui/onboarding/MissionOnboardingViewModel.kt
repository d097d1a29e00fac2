/*
 * Runs a five-step tutorial (opt-in, card, conditions, rules, reward) over a demo mission card.
 * State starts at the opt-in step, and each onStepCompleted call moves OnboardingScreenState to
 * the step after the one reported. Each move replaces the showcase progression and highlight
 * specs, and the opt-in and card steps also replace the card state. The demo card is built once at
 * construction from injected formatters, regulation limits and the current time. Close effects,
 * emitted on a close click or after the reward step, are the view model's only output to the
 * activity besides state.
 */
package com.jaldavex.mission.ui.onboarding

import android.content.Context
import app.challenge.amount.CurrencyAmountFormatter
import app.challenges.ChallengeStatus
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.OddsFormatter
import app.mission.CardDefaults
import app.mission.MissionStrings
import app.navigation.ChallengeTabAnalytics
import app.onboarding2.OnboardingScreenState
import app.onboarding2.OnboardingStep
import app.platform.SystemWrapper
import regulation2.RegulationLimits
import betting2.Visibility
import card.state.LargeCardTopContentViewState
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.core.onboarding.ui.ShowcaseSpecs
import com.jaldavex.core.onboarding.ui.ShowcaseViewState
import com.jaldavex.mission.ui.RegularLargeCardViewState
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import reward.RewardState
import app.text.style.Radius
import app.text.style.Spacing
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MissionOnboardingViewModel @Inject internal constructor(
    appContext: Context,
    challengeAmountConverter: CurrencyAmountFormatter,
    currencyFormatter: CurrencyFormatter,
    regulationBehavior: RegulationLimits,
    systemWrapper: SystemWrapper,
    private val analyticsManager: ChallengeTabAnalytics,
) : LifecycleBoundViewModel<OnboardingScreenState, OnboardingAction>(
    appContext = appContext,
    initialState = OnboardingScreenState(),
) {
    /**
     * Distinct from the initialState passed to the superclass; this is the demo card's opted-out
     * look. Its timer ends DURATION_MILLIS after construction, for example now plus 172,800,000
     * ms.
     */
    private val initialState = RegularLargeCardViewState(
        status = ChallengeStatus.OPTED_OUT,
        isOptedOutContentVisible = true,
        optedOutContentAlpha = 1f,
        backgroundImageUrl = "file:///android_asset/challenge_onboarding_fake_background.png",
        largeCardTopContentViewState = LargeCardTopContentViewState(
            isTimerVisible = true,
            timerEndTimestamp = systemWrapper.currentTimeMillis() + DURATION_MILLIS,
            iconRes = CardDefaults.icon,
            title = appContext.getString(MissionStrings.cardTitle)
                .let(::AnnotatedStringState),
        ),
        missionCardContentViewState = MissionCardContentViewState(
            label = appContext.getString(MissionStrings.cardLabel)
                .let { Visibility.Visible(AnnotatedStringState(it)) },
            rewardViewState = RewardState.Dradalor(
                amount = challengeAmountConverter.formatAmount(regulationBehavior.limit),
            ),
            cta = appContext.getString(MissionStrings.cardCta)
                .let { Visibility.Visible(AnnotatedStringState(it)) },
            isConditionsVisible = true,
            minStake = currencyFormatter.format(
                format = CurrencyFormatStyle.AUTO,
                amount = regulationBehavior.minimumLimit,
            ),
            minOdds = OddsFormatter.formatOdds(2.10),
            minSelectionsCount = 2,
        ),
    )

    /**
     * Property initializers and init blocks run in declaration order, so this block sees
     * initialState already built; moving it above that property would pass a null card into
     * applyOptinStep.
     */
    init {
        updateState { previousState ->
            previousState.applyOptinStep()
        }

        // Fires once per view model instance, and that instance survives configuration changes of
        // the activity.
        analyticsManager.trackStepOptin()
    }

    fun onCloseClicked() {
        analyticsManager.trackStepAborted()
        emitEffect(OnboardingAction.Close.instance)
    }

    /**
     * Only the reported step is checked, never the current state, so repeating a step reapplies
     * the same successor. For example, STEP_OPTIN always yields the card step at progression 40.
     */
    fun onStepCompleted(fromStep: OnboardingStep) {
        when (fromStep) {
            OnboardingStep.STEP_OPTIN -> {
                analyticsManager.trackStepCard()
                updateState { previousState ->
                    previousState.applyCardStep()
                }
            }

            OnboardingStep.STEP_CARD -> {
                analyticsManager.trackStepConditions()
                updateState { previousState ->
                    previousState.applyConditionsStep()
                }
            }

            // Unlike the other step changes, moving to the rules step records no analytics event.
            OnboardingStep.STEP_CONDITIONS -> {
                updateState { previousState ->
                    previousState.applyRulesStep()
                }
            }

            OnboardingStep.STEP_RULES -> {
                analyticsManager.trackStepReward()
                updateState { previousState ->
                    previousState.applyRewardStep()
                }
            }

            // The final step changes no state; the activity finishes on the Close effect.
            OnboardingStep.STEP_REWARD -> {
                analyticsManager.trackTutorialCompleted()
                emitEffect(OnboardingAction.Close.instance)
            }
        }
    }

    /**
     * Resets challengeState to the untouched opted-out card, with progression 20. The negative top
     * padding moves the highlight's top edge up by Small spacing.
     */
    private fun OnboardingScreenState.applyOptinStep() = copy(
        step = OnboardingStep.STEP_OPTIN,
        showcaseState = ShowcaseViewState(
            progression = 20,
            specs = ShowcaseSpecs(
                targetRadius = Radius.Medium.Dp,
                targetExtraPaddingTop = -Spacing.Small.Dp,
            ),
        ),
        challengeState = initialState,
    )

    /**
     * Derived from initialState, so the timer, title, reward and conditions carry over. It
     * switches the card to started with progress 2 of 3, animates into that state and hides the
     * CTA.
     */
    private fun OnboardingScreenState.applyCardStep() = copy(
        step = OnboardingStep.STEP_CARD,
        showcaseState = ShowcaseViewState(
            progression = 40,
            specs = ShowcaseSpecs(
                targetRadius = Radius.Large.Dp,
            ),
        ),
        challengeState = initialState.copy(
            status = ChallengeStatus.STARTED,
            shouldAnimateToStarted = true,
            isOptedOutContentVisible = false,
            optedOutContentAlpha = 0f,
            isStartedContentVisible = true,
            startedContentAlpha = 1f,
            oldProgression = 2,
            newProgression = 2,
            missionCardContentViewState = initialState.missionCardContentViewState.copy(
                progression = 2,
                pendingProgression = 2,
                isProgressBarVisible = true,
                cta = Visibility.Gone,
                maxProgression = 3,
            ),
        ),
    )

    /**
     * Leaves challengeState as the card step set it, and widens the highlight by Xsmall spacing on
     * all four sides.
     */
    private fun OnboardingScreenState.applyConditionsStep() = copy(
        step = OnboardingStep.STEP_CONDITIONS,
        showcaseState = ShowcaseViewState(
            progression = 60,
            specs = ShowcaseSpecs(
                targetRadius = Radius.Large.Dp,
                targetExtraPaddingStart = Spacing.Xsmall.Dp,
                targetExtraPaddingEnd = Spacing.Xsmall.Dp,
                targetExtraPaddingTop = Spacing.Xsmall.Dp,
                targetExtraPaddingBottom = Spacing.Xsmall.Dp,
            ),
        ),
    )

    /**
     * Keeps the same progression of 60 as the conditions step, so the bar does not advance between
     * these two steps.
     */
    private fun OnboardingScreenState.applyRulesStep() = copy(
        step = OnboardingStep.STEP_RULES,
        showcaseState = ShowcaseViewState(
            progression = 60,
            specs = ShowcaseSpecs(
                targetRadius = Radius.Large.Dp,
            ),
        ),
    )

    /**
     * Progression 100 fills the bar on the last step, and the card state from the card step is
     * still unchanged.
     */
    private fun OnboardingScreenState.applyRewardStep() = copy(
        step = OnboardingStep.STEP_REWARD,
        showcaseState = ShowcaseViewState(
            progression = 100,
            specs = ShowcaseSpecs(
                targetRadius = Radius.Medium.Dp,
                targetExtraPaddingEnd = Spacing.Small.Dp,
            ),
        ),
    )

    /**
     * The activity calls create() inside its saved-state factory.
     * MissionOnboardingViewModelFactory implements this by delegation.
     */
    interface Factory {
        fun create(): MissionOnboardingViewModel
    }
    companion object {
        /**
         * Two days in milliseconds: 2 × 86,400,000 = 172,800,000.
         */
        private val DURATION_MILLIS = TimeUnit.MILLISECONDS.convert(2L, TimeUnit.DAYS)
    }
}
