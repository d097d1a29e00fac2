package app.referral.detail

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.jaldavex.feature.referral.ui.referral.ReferralViewState
import com.jaldavex.tactics.themes.TacticsTheme
import icons.IconResources
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import strings.StringResources

/** The referral code screen: its header reports how much of its confetti animation is on screen. */
@RunWith(RobolectricTestRunner::class)
class ReferralDetailViewTest {

    @Test
    fun theHeaderFullyOnScreenReportsItAsFullyVisible() {
        // The confetti loop never ends, so frames run only as the clock is moved on.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val reported = mutableListOf<Float>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            TacticsTheme {
                ReferralDetailView(
                    state = ReferralViewState.ReferralDetailViewState(
                        "20 €", "ABC123", StringResources.copyCode, IconResources.copy, false,
                    ),
                    onCopyCodeClicked = {},
                    onQrCodeClicked = {},
                    onShareCodeClicked = {},
                    onReferralCenterClicked = {},
                    onFreebetsVisibilityChanged = { reported += it },
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Destroyed, so the confetti loop stops with its composition and leaves no frames to later tests.
        controller.pause().stop().destroy()

        assertEquals(1f, reported.last(), 0f)
    }
}
