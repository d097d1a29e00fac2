package app.onboarding2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import app.onboarding.step.CardStep
import app.onboarding.step.ConditionsStep
import app.onboarding.step.OptInStep
import app.onboarding.step.RewardStep
import app.onboarding.step.RulesStep
import app.text.style.Spacing
import com.jaldavex.compose.collectViewState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.core.onboarding.ui.OnboardingPanelPosition
import com.jaldavex.core.onboarding.ui.ShowCaseComponent
import com.jaldavex.mission.presentation.view.regular.RegularLargeCard
import com.jaldavex.mission.ui.onboarding.MissionOnboardingViewModel
import com.jaldavex.toolbar.MainHeaderComponent

/**
 * The missions tutorial: the sample card under the showcase scrim. Each step highlights its part of
 * the card (the opt-in button, the whole card, the conditions, the rules line under them, the
 * reward) and shows its explanation above or below it; a tap anywhere goes to the next step.
 */
@Composable
fun MissionOnboardingScreen(viewModel: MissionOnboardingViewModel) {
    val state by viewModel.collectViewState()
    // Where each step's target lies on screen, measured as the card is laid out.
    val targets = remember { mutableStateMapOf<OnboardingStep, Rect>() }
    fun Modifier.target(step: OnboardingStep) = onGloballyPositioned { targets[step] = it.boundsInRoot() }

    Box(modifier = Modifier.fillMaxSize().withTestTag("MissionOnboardingScreen")) {
        Column(modifier = Modifier.systemBarsPadding()) {
            MainHeaderComponent()
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                RegularLargeCard(
                    viewState = state.challengeState,
                    onAction = {},
                    modifier = Modifier
                        .padding(horizontal = Spacing.Medium.value)
                        .target(OnboardingStep.STEP_CARD),
                    ctaModifier = Modifier.target(OnboardingStep.STEP_OPTIN),
                    conditionsModifier = Modifier.target(OnboardingStep.STEP_CONDITIONS),
                    conditionsContentModifier = Modifier.target(OnboardingStep.STEP_RULES),
                    rewardModifier = Modifier.target(OnboardingStep.STEP_REWARD),
                )
            }
        }

        // A new step starts a new showcase, so its reveal plays again even when the target is the
        // same as the previous step's.
        key(state.step) {
            ShowCaseComponent(
                viewState = state.showcaseState,
                targetRect = targets[state.step] ?: Rect.Zero,
                onDismissClick = viewModel::onCloseClicked,
                onNextStepClick = { viewModel.onStepCompleted(state.step) },
                panelPosition = if (state.step == OnboardingStep.STEP_CARD) {
                    OnboardingPanelPosition.BOTTOM
                } else {
                    OnboardingPanelPosition.TOP
                },
            ) { panelModifier ->
                when (state.step) {
                    OnboardingStep.STEP_OPTIN -> OptInStep(panelModifier)
                    OnboardingStep.STEP_CARD -> CardStep(panelModifier)
                    OnboardingStep.STEP_CONDITIONS -> ConditionsStep(panelModifier)
                    OnboardingStep.STEP_RULES -> RulesStep(panelModifier)
                    OnboardingStep.STEP_REWARD -> RewardStep(panelModifier)
                }
            }
        }
    }
}
