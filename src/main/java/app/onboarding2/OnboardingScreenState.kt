package app.onboarding2

import com.jaldavex.core.onboarding.ui.ShowcaseViewState
import com.jaldavex.mission.ui.RegularLargeCardViewState

/**
 * The missions tutorial screen: the step shown, the showcase that highlights part of the sample
 * card, and the sample card itself.
 */
data class OnboardingScreenState(
    val step: OnboardingStep = OnboardingStep.STEP_OPTIN,
    val showcaseState: ShowcaseViewState = ShowcaseViewState(),
    val challengeState: RegularLargeCardViewState = RegularLargeCardViewState(),
)
