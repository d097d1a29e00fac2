/*
 * Renders a Zennoza large card into a bare Robolectric ComponentActivity and checks that tapping
 * its CTA while loading sends no UiEvent to the card's callback.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jaldavex.mission.ui.missionfreequest

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.challenges.ChallengeStatus
import betting2.TextResource
import betting2.Visibility
import com.jaldavex.mission.ui.MissionZennozaLargeCardViewState
import com.jaldavex.mission.ui.StatusTransitionViewState
import com.jaldavex.mission.ui.UiEvent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reward.RewardState

@RunWith(RobolectricTestRunner::class)
class MissionZennozaLargeCardTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The empty compose rule hosts no content of its own. The card is set directly on this
     * Robolectric activity, and the rule is used only to find nodes and wait.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun aLoadingCtaTakesNoTap() {
        val events = mutableListOf<UiEvent>()
        // The CTA is visible with the text "Claim" while isCtaLoading is true, so the click lands
        // on a present but loading button.
        val card = MissionZennozaLargeCardViewState(
            "z1", null, ChallengeStatus.READY_TO_CLAIM, null, StatusTransitionViewState(false, false, 0f, 0, true, 1f),
            false, true, Visibility.Gone, "", Visibility.Gone, TextResource.RawText("Level 2"), RewardState.None,
            isCtaLoading = true, cta = Visibility.Visible(TextResource.RawText("Claim")), riveLevel = 2f,
        )
        activity.setContent { MissionZennozaLargeCard(card, { events += it }) }

        compose.onNodeWithText("Claim").performClick()
        compose.waitForIdle()

        // The callback collected nothing, so the loading CTA ignored the click.
        assertEquals(emptyList<UiEvent>(), events)
    }
}
