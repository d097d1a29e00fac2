/*
 * Renders the ready-to-claim card composables in a plain ComponentActivity under Robolectric and
 * checks what they show. One test finds the visible reward's text in the semantics tree. The other
 * renders with native graphics and reads one pixel of the captured card once the animations have
 * drawn.
 */
package com.jaldavex.mission.presentation.view

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import animation.MissionAnimations
import betting2.TextResource
import betting2.Visibility
import card.state.LargeCardReadyToClaimViewState
import card.state.LargeCardTopContentViewState
import com.airbnb.lottie.LottieCompositionFactory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import reg.jaldavex.sport.R
import reward.RewardState

@RunWith(RobolectricTestRunner::class)
class LargeCardReadyToClaimContentTest {

    /**
     * An empty rule owns no activity; the tests set content on their own activity and use the rule
     * only to wait and find nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Created, started and resumed once per test instance.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun aVisibleRewardIsShown() {
        val reward = RewardState.Gift(description = TextResource.RawText("Free spin"))
        activity.setContent {
            // Only the reward is given; the other view state fields keep their defaults.
            LargeCardReadyToClaimContent(LargeCardReadyToClaimViewState(rewardViewState = Visibility.Visible(reward)))
        }
        // Waits for composition to settle before the tree is read.
        compose.waitForIdle()

        // The unmerged tree still finds text inside a merged parent; exactly one node must carry
        // it.
        assertEquals(1, compose.onAllNodesWithText("Free spin", useUnmergedTree = true).fetchSemanticsNodes().size)
    }

    /**
     * NATIVE graphics make Robolectric really draw, so captured pixels hold the rendered colours.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theClaimAnimationIsDrawnOverTheBackground() {
        // Loaded ahead, so the card gets the three animations in the same frame.
        listOf(R.raw.claim_res, R.raw.ready_to_claim_res, MissionAnimations.readyToClaimBackground).forEach {
            // fromRawResSync parses each animation now, and Lottie keeps the result in its cache.
            LottieCompositionFactory.fromRawResSync(activity, it)
        }
        activity.setContent {
            // The fixed 100 dp size keeps pixel (1, 1) inside the card.
            LargeCardReadyToClaim(
                LargeCardTopContentViewState(), LargeCardReadyToClaimViewState(), isBackgroundVisible = true,
                readyToClaimAnimationPlay = true, onCtaClicked = { _, _ -> }, contentTranslationYProvider = { 0f },
                iconRes = R.raw.claim_res, secondaryRes = R.raw.ready_to_claim_res, modifier = Modifier.size(100.dp),
            )
        }
        val card = compose.onNodeWithTag("RegularLargeCardReadyToClaim", useUnmergedTree = true)
        // Polls for up to 5000 ms until that pixel is no longer 0, which is transparent black.
        compose.waitUntil(5_000) { card.captureToImage().asAndroidBitmap().getPixel(1, 1) != 0 }

        // The animations are plain squares: the corner shows the claim icon's colour, not the background's.
        assertEquals(0xFFCC3289.toInt(), card.captureToImage().asAndroidBitmap().getPixel(1, 1))
    }
}
