/*
 * Drives the bet builder screen under Robolectric with a Compose test rule. One test only checks
 * that the screen opens with its title. The other walks from a deep link through the splash and
 * main screens into the builder. Backend replies for the match, the builder's priced combi and the
 * slip's combo stream are registered first. Because Robolectric records started activities instead
 * of launching them, each started intent is taken from a shadow and launched by hand. The final
 * check reads the last builder request to confirm that both selection ids were sent.
 */
package com.jaldavex.pelladex.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ProcessLifecycleOwner
import com.jaldavex.feature.splash.ui.SplashActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.navigation.MainActivity
import testenv.StubBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication

/** MyCombi: a match's bet builder opens, its screen injected from the app component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class PellaDexActivityTest {

    /**
     * The empty rule launches no activity itself, so each test starts its own screens and the rule
     * queries whatever Compose content is showing.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theBetBuilderOfAMatchOpensWithItsHeader() {
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        // use closes the scenario when the check ends, so the activity does not outlive the test.
        ActivityScenario.launch<PellaDexActivity>(PellaDexActivity.createIntent(app, 42L)).use {
            compose.onNodeWithText(app.getString(R.string.title)).assertExists()
        }
    }

    /**
     * From the app's start: a match's link, its "My combi" tab, then two of the bet builder's selections; the
     * builder asks for the match priced with both, and the slip shows them as one combi at the combi's odds.
     */
    @Test
    fun twoSelectionsOfTheBetBuilderMakeOneCombiInTheSlip() {
        StubBackend.reset()
        // One match text feeds all three replies; its ids (match 1001, selection 50011 at 2.1,
        // selection 50031 at 1.7) are what the taps and the final check look for.
        val match = """match_id: 1001 name: "Lyon - Marseille" match_date_utc: "2030-05-01T19:00:00.000Z" is_pelladex_eligible: true
            competition { id: 10 name: "Ligue 1" sport { code: "FOOT" name: "Football" } } contestants { name: "Lyon" } contestants { name: "Marseille" }
            categories { id: "main" name: "Main" } categories { id: "goals" name: "Goals" }
            sub_categories { id: 1 name: "Main" markets { id: 5001 name: "Match result" layout_type: MARKET_LAYOUT_TYPE_SIMPLE_MARKET is_pelladex_eligible: true
              main_selections { id: 50011 market_id: 5001 name: "Lyon" odds: 2.1 status: SELECTION_STATUS_ONLINE is_available: true } }
            markets { id: 5003 name: "Both teams score" layout_type: MARKET_LAYOUT_TYPE_SIMPLE_MARKET is_pelladex_eligible: true
              main_selections { id: 50031 market_id: 5003 name: "Yes" odds: 1.7 status: SELECTION_STATUS_ONLINE is_available: true } } }"""
        StubBackend.answerGrpc("offering.access.api.MatchService/GetMatchWithNotification", "payload { match { $match } }")
        // The builder's reply carries computed odds of 3.15, the value the slip is expected to
        // show.
        StubBackend.answerGrpc("offering.access.api.MyCombiService/GetMyCombiWithNotifications", "response_payload { payload { computed_odds: 3.15 match { $match } } }")
        // The slip's stream prices the combi of both selections (the stand-in answers its first request).
        StubBackend.answerGrpc("offering.access.api.JalvedorService/GetJalvedorSelectionsWithNotifications",
            """payload { combo_selections { match_id: 1001 odds: 3.15
                selections { match_id: 1001 market_id: 5001 selection_id: 50011 odds: 2.1 status: SELECTION_STATUS_ONLINE }
                selections { match_id: 1001 market_id: 5003 selection_id: 50031 odds: 1.7 status: SELECTION_STATUS_ONLINE } } }""")
        // With animator duration at zero, transitions finish at once and the waits below do not
        // sit through them.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // Marks the app as in the foreground before any screen starts.
        app.appComponent.appForegroundObserver.onStart(ProcessLifecycleOwner.get())
        // The deep link opens event 1001; the splash screen turns it into the intent that starts
        // the main screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("jaldavex://event/1001"))).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, started(splash)).setup()
        // Tapping the first category tab makes the main screen start the builder, whose intent is
        // then taken from the shadow.
        tap(hasTestTag("CategoryTab_0"))
        val combi = started(main.get())
        // The main screen is paused and stopped before the builder starts, so only the builder's
        // content is active.
        main.pause().stop()
        Robolectric.buildActivity(PellaDexActivity::class.java, combi).setup()

        // The second tap waits until the first selection shows up as a single card, so the two
        // picks are made in order.
        tap(hasTestTag("BettingOdds") and hasAnySibling(hasText("Yes")))
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("GalsaVexSingleCard"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        tap(hasTestTag("BettingOdds") and hasAnySibling(hasText("Lyon")))

        // The combi's odds show as 3,15, with a comma as decimal separator, inside the combi card.
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText("3,15") and hasAnyAncestor(hasTestTag("GalsaVexMyCombi")), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        // Only the last builder request counts, since it is sent after both selections were
        // picked.
        val asked = StubBackend.requests().last { it.path.endsWith("GetMyCombiWithNotifications") }.body
        assertTrue(asked, "selection_id: 50031" in asked && "selection_id: 50011" in asked)
    }

    private val app get() = ApplicationProvider.getApplicationContext<JaldavexApplication>()

    /**
     * Waits up to 20 seconds for the node, searches the unmerged tree so nested tagged nodes are
     * found, clicks through the semantics action rather than touch input, then waits for idle.
     */
    private fun tap(node: SemanticsMatcher) {
        compose.waitUntil(20_000) { compose.onAllNodes(node, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(node, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** The screen [activity] starts, waiting for it. */
    private fun started(activity: Activity): Intent {
        // Polls for up to 20 seconds, idling the main looper each pass, and fails with an error if
        // no activity was started.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        error("nothing started")
    }
}
