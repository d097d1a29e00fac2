/*
 * Drives the first-bet tutorial from a cold start under Robolectric. Each activity is built by
 * hand from the intent its predecessor recorded as started: splash, main, the pop-in, then the
 * tutorial launched through ActivityScenario. nextStarted finds each intent. The tutorial's
 * Compose steps are then tapped in order, and settle moves both the main looper and the Compose
 * clock after each tap. Finally main is brought back to the foreground and watched, to show the
 * pop-in is not offered a second time.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.feature.bettutorial.ui.TutorialFirstBetActivity
import com.jaldavex.feature.splash.ui.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInActivity
import reg.jaldavex.sport.navigation.MainActivity
import testenv.StubBackend

/** The first-bet tutorial's popular step hands over to its my-bets step, whose description ends the tutorial. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class, qualifiers = "w411dp-h891dp")
class EvtaVioStepTest {

    /**
     * The empty rule launches nothing itself; it finds Compose content in the activities the test
     * starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * From the app's start: the main screen offers the pop-in, "go" opens the tutorial, the user bets through the
     * popular step, then taps the my-bets icon its last overlay points at: the my-bets step follows, and its
     * description ends the tutorial.
     */
    @Test
    fun theMyBetsIconHandsThePopularStepOverToTheMyBetsStep() {
        // Clears answers and requests left by earlier tests, then answers the anonymous handshake
        // with a fixed access token.
        StubBackend.reset()
        StubBackend.answer("POST", "v2/handshake", """{"tokens": {"access_token": "eyJhbGciOiJub25lIn0.eyJleHAiOjQxMDI0NDQ4MDB9."}}""")
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        // A zero animator scale makes Android animators finish at once.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(splash, MainActivity::class.java)).setup()
        // The main screen offers the pop-in; its "go" opens the tutorial once the pop-in has slid in and out.
        val popIn = Robolectric.buildActivity(
            TutorialFirstBetPopInActivity::class.java,
            nextStarted(main.get(), TutorialFirstBetPopInActivity::class.java),
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val go = popIn.findViewById<android.view.View>(reg.jaldavex.sport.R.id.tuto_popin_btn_go)
        // A DOWN followed by an UP at the same point goes through the button's own touch handling
        // as a click.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            go.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val tutorial = nextStarted(popIn, TutorialFirstBetActivity::class.java)
        // Main is moved to the background while the tutorial runs and is resumed only at the end.
        main.pause().stop()
        ActivityScenario.launch<TutorialFirstBetActivity>(tutorial)
        settle()

        tap(hasTestTag("BettingOdds") and hasAnyDescendant(hasText("2,00")))
        tap(hasTestTag("TutoFirstBetAlriTor"))
        tap(hasTestTag("GalsaVexStakeField"))
        // Index 2 picks the third clickable child of the suggested stakes row.
        tap(hasClickAction() and hasParent(hasTestTag("GalsaVexKeyboardSuggestedStakes")), index = 2)
        tap(hasTestTag("GalsaVexBetButton"))
        tap(hasClickAction() and hasAnyDescendant(hasText("First zalno vik button")))
        tap(hasTestTag("HeaderEvtaVioIcon"))
        tap(hasTestTag("TutoFirstBetStepSevenDescription"))

        // Back on the main screen the pop-in is not offered again.
        main.start().resume()
        // Class names of every activity that main starts during the three-second watch.
        val started = mutableListOf<String?>()
        val end = System.currentTimeMillis() + 3_000
        // There is no early exit: proving the pop-in is absent needs the whole window to pass.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            shadowOf(main.get()).nextStartedActivity?.let { started += it.component?.className }
        }
        assertFalse(started.toString(), TutorialFirstBetPopInActivity::class.java.name in started)
    }

    /**
     * Polls for up to ten seconds. nextStartedActivity removes each intent it returns, so intents
     * for other classes are dropped. The elvis operator keeps the last intent seen when nothing
     * new has started. The assertion names the expected class when none turns up.
     */
    private fun nextStarted(from: Activity, type: Class<out Activity>): android.content.Intent {
        val end = System.currentTimeMillis() + 10_000
        var next = shadowOf(from).nextStartedActivity
        while (next?.component?.className != type.name && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            next = shadowOf(from).nextStartedActivity ?: next
        }
        assertEquals(type.name, next?.component?.className)
        return next!!
    }

    /** Taps the node, then lets the next step's 500 ms reveal run. */
    private fun tap(matcher: SemanticsMatcher, index: Int = 0) {
        // useUnmergedTree reaches nodes inside merged clickable parents, and [index] chooses among
        // several matches.
        compose.onAllNodes(matcher, useUnmergedTree = true)[index].performClick()
        settle()
    }

    /**
     * Ten 100 ms steps move both the looper and the Compose clock on by one second, longer than
     * the 500 ms reveal. waitForIdle then lets recomposition finish.
     */
    private fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.mainClock.advanceTimeBy(100)
        }
        compose.waitForIdle()
    }
}
