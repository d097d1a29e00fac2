/*
 * Builds the missions tutorial's view model through its factory, with each dependency supplied by
 * a Provider. The test then reports each current step as completed and records the step and
 * showcase progression after each one. It checks the step order and the sample card's state, then
 * checks that completing the reward step emits the Close effect.
 */
package com.jaldavex.mission.ui.onboarding

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import analytics7.AnalyticsDispatcher
import app.challenge.amount.CurrencyAmountFormatter
import app.challenges.ChallengeStatus
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.locale.LocaleProvider
import app.navigation.ChallengeTabAnalytics
import app.onboarding.OnboardingViewModelDelegateFactory
import app.onboarding2.OnboardingStep
import app.platform.SystemWrapper
import betting2.Visibility
import build.constants.AppRegulation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import regulation2.RegulationLimits
import javax.inject.Provider

/** The missions tutorial walks its five steps over the sample card, then closes. */
@RunWith(RobolectricTestRunner::class)
class MissionOnboardingTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val localeProvider = LocaleProvider(context)
    private val currencyFormatter = CurrencyFormatter(CurrencyManager(localeProvider), localeProvider)

    // Built as the app's graph builds it.
    private fun viewModel() = OnboardingViewModelDelegateFactory(
        Provider { context },
        Provider { CurrencyAmountFormatter(currencyFormatter) },
        Provider { currencyFormatter },
        Provider { RegulationLimits(AppRegulation.FR) },
        Provider { SystemWrapper() },
        Provider { ChallengeTabAnalytics(AnalyticsDispatcher(emptySet())) },
    ).create()

    @Test
    fun `the tutorial goes through its steps in order and closes after the reward step`() {
        // A fresh view model starts at STEP_OPTIN, with an opted-out sample card whose CTA is
        // visible.
        val viewModel = viewModel()
        val start = viewModel.stateFlow.value
        assertEquals(OnboardingStep.STEP_OPTIN, start.step)
        assertEquals(ChallengeStatus.OPTED_OUT, start.challengeState.status)
        assertTrue(start.challengeState.isOptedOutContentVisible)
        assertTrue(start.challengeState.missionCardContentViewState.cta is Visibility.Visible<*>)

        val steps = mutableListOf(start.step)
        val progressions = mutableListOf(start.showcaseState.progression)
        // Each round completes whatever step is current. Four rounds move through all five steps
        // and leave the reward step current.
        repeat(4) {
            viewModel.onStepCompleted(viewModel.stateFlow.value.step)
            steps += viewModel.stateFlow.value.step
            progressions += viewModel.stateFlow.value.showcaseState.progression
        }
        assertEquals(
            listOf(
                OnboardingStep.STEP_OPTIN, OnboardingStep.STEP_CARD, OnboardingStep.STEP_CONDITIONS,
                OnboardingStep.STEP_RULES, OnboardingStep.STEP_REWARD,
            ),
            steps,
        )
        // One value per recorded step: 20 at opt-in, 40 at card, 60 at conditions, still 60 at
        // rules, and 100 at reward.
        assertEquals(listOf(20, 40, 60, 60, 100), progressions)
        // From the card step on, the sample card is a started mission at 2 of 3 without its opt-in button.
        val card = viewModel.stateFlow.value.challengeState
        assertEquals(ChallengeStatus.STARTED, card.status)
        assertTrue(card.isStartedContentVisible && !card.isOptedOutContentVisible)
        assertEquals(2, card.oldProgression)
        assertEquals(2, card.missionCardContentViewState.progression)
        assertEquals(3, card.missionCardContentViewState.maxProgression)
        assertEquals(Visibility.Gone, card.missionCardContentViewState.cta)

        // UNDISPATCHED on Unconfined starts first() in this thread right away, so the collector is
        // waiting before the reward step's effect is emitted.
        val effect = GlobalScope.async(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) {
            viewModel.effectFlow.first()
        }
        viewModel.onStepCompleted(OnboardingStep.STEP_REWARD)
        // Runs anything the view model posted to the main looper before the effect is awaited.
        ShadowLooper.idleMainLooper()
        // Fails with a timeout if no effect arrives within 5 s.
        assertEquals(OnboardingAction.Close.instance, runBlocking { withTimeout(5_000) { effect.await() } })
    }
}
