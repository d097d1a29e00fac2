package com.jaldavex.mission.presentation.view

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import betting2.TextResource
import betting2.Visibility
import card.state.LargeCardReadyToClaimViewState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reward.RewardState

@RunWith(RobolectricTestRunner::class)
class LargeCardReadyToClaimContentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun aVisibleRewardIsShown() {
        val reward = RewardState.Gift(description = TextResource.RawText("Free spin"))
        activity.setContent {
            LargeCardReadyToClaimContent(LargeCardReadyToClaimViewState(rewardViewState = Visibility.Visible(reward)))
        }
        compose.waitForIdle()

        assertEquals(1, compose.onAllNodesWithText("Free spin", useUnmergedTree = true).fetchSemanticsNodes().size)
    }
}
