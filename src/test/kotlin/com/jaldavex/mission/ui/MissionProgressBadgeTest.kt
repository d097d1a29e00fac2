package com.jaldavex.mission.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.feature.login.answerSignedInUser
import com.jaldavex.feature.login.logIn
import com.jaldavex.feature.login.startApp
import com.jaldavex.feature.login.waitFor
import com.jaldavex.feature.melneto.ui.WebMessageBridge
import com.jaldavex.feature.missionfreequest.ui.ZennozaActivity
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity
import com.jaldavex.inappmessage.ui.elmemex.melsatra.MelsaTraFullscreenActivity
import com.jaldavex.mission.ui.onboarding.popin.MissionOnboardingPopinActivity
import injection.getMissionInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.features.bottombar.BottomBarTab
import reg.jaldavex.sport.features.bottombar.BottomBarViewModel
import reg.jaldavex.sport.features.bottombar.LogoHeaderArgs
import reg.jaldavex.sport.navigation.MainActivity
import testenv.StubBackend
import testenv.all
import testenv.nodes

/**
 * The Missions tab from the app's start: the missions the mission manager loads after the login fill the
 * progress and badge managers that the bottom bar and the Missions tab read (one of each per app); then
 * the tab's cards and the screens they open (master mission, Zenvaza opt-in, Zennoza ladder, reward game wheel).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class MissionProgressBadgeTest {

    @Test
    fun aStartedMissionShowsItsProgressOnTheTabAndTheBadgeCountsTheMissions() {
        answerSignedInUser()
        StubBackend.answer("GET", "v2/featureflipping", "[]")
        // m1 is started at 2 of 3 (a progress to show), m2 is new to the user.
        StubBackend.answer("GET", "v3/me/challenges", """{"order":["MISSION"],"missions":[
            {"identifier":"m1","status":"STARTED","start_delay":-60,"end_delay":86400,"display":{"type":"REGULAR","card":{"title":"Bet","progress":2,"quantity":3}}},
            {"identifier":"m2","status":"OPTED_OUT","start_delay":-60,"end_delay":86400,"display":{"type":"REGULAR","card":{"title":"Bet","progress":0,"quantity":3}}}]}""")
        val main = startApp()
        logIn(main)

        // The badge sums the new missions (m2) and the ones whose progress moved (m1).
        val bottomBar = ViewModelProvider(main)[BottomBarViewModel::class.java]
        fun badge() = bottomBar.currentState.tabs.single { it.tab == BottomBarTab.Missions }.notificationViewState
        assertTrue(waitFor { badge() == LogoHeaderArgs.Count("2") })

        // The Missions tab's view model, as its destination gets it, animates m1's card up to its progress 2.
        val tab = main.getMissionInjector().missionUiProvider.get()
        fun card() = tab.currentState.itemViewStates.filterIsInstance<RegularLargeCardViewState>().singleOrNull { it.id == "m1" }
        assertTrue(waitFor { card() != null })
        assertEquals(2, card()!!.newProgression)
    }

    /** The Missions tab draws a master mission's card with its progress ticks. */
    @Test
    fun theMissionsTabDrawsAMasterMissionsCard() {
        answerSignedInUser()
        StubBackend.answer("GET", "v2/featureflipping", "[]")
        StubBackend.answer("GET", "v3/me/challenges", """{"order":["MISSION"],"missions":[
            {"identifier":"mm1","status":"STARTED","start_delay":-60,"end_delay":86400,"display":{"type":"MASTER","card":{"title":"Master","progress":1,"quantity":3}}}]}""")
        val main = signedIn()

        assertTrue(main.tap("MissionsButton"))

        assertTrue(waitFor { main.shows("MasterLargeCard") })
    }

    /** A Zenvaza card on the Missions tab opens the challenge's opt-in, whose button opts in and goes on. */
    @Test
    fun aZenvazaCardOpensItsOptInWhichOptsIn() {
        answerSignedInUser()
        StubBackend.answer("GET", "v2/featureflipping", "[]")
        val images = """{"medium":"https://img.test/m.png","large":"https://img.test/l.png"}"""
        StubBackend.answer("GET", "v3/me/challenges", """{"order":["ZENVAZA"],"zenvaza_challenges":[{"identifier":"z1","status":"OPTED_OUT",
            "start_delay":-60,"end_delay":86400,"display":{"type":"ZENVAZA","sport":"FOOTBALL","logo":$images,"icons_home":$images,"icons_away":$images}}]}""")
        val reward = """{"type":"REAL_MONEY","amount":10.0}"""
        StubBackend.answer("GET", "api/v1/me/zenvaza-challenges/z1", """{"zenvaza_challenge_id":"z1","status":"OPTED_OUT","sport":"FOOTBALL",
            "start_date":0,"match_date":4102444800000,"icons_home":$images,"icons_away":$images,"logo":$images,
            "prize_pool":{"guess_reward":$reward,"super_reward":$reward},"conditions":{"min_stake":1.0,"max_guesses":3,"super_reward_guesses":3,
            "time_range_duration":15,"market_id":77,"terms_and_conditions_url":"https://tnc.test","sport_code":"FOOT","competition_id":9,"match_id":555}}""")
        StubBackend.answer("POST", "api/v1/me/zenvaza-challenges/z1/optin", "{}")
        val main = signedIn()

        assertTrue(main.tap("MissionsButton"))
        assertTrue(waitFor { main.tap("ZenvazaChallengeLargeCard") })
        val optIn = Robolectric.buildActivity(ZenvazaActivity::class.java, main.opened(ZenvazaActivity::class.java)).setup().get()
        assertTrue(waitFor { optIn.shows("OptInScreenComponentDescriptionPoint") && optIn.tap("OptInScreenComponentButton") })

        assertTrue(waitFor { optIn.shows("ScorerSelectionScreenComponent") })
        assertTrue(StubBackend.requests().any { it.method == "POST" && it.path == "/api/v1/me/zenvaza-challenges/z1/optin" })
    }

    /** A started free quest's card opens its ladder, where the step won is claimed and the next level shows. */
    @Test
    fun aFreeQuestsCardOpensItsLadderWhereAStepIsClimbed() {
        answerSignedInUser()
        StubBackend.answer("GET", "v2/featureflipping", "[]")
        val levels = (1..3).joinToString(",") { """{"level":$it,"claimable":[{"type":"DRADALOR","content":{"amount":$it.0}}]}""" }
        fun child(level: Int, status: String) = """{"identifier":"s$level","status":"$status","start_delay":-60,"end_delay":86400,
            "display":{"type":"ZENNOZA_CHILD","level":$level,"step":$level,"card":{"title":"Step $level","progress":1,"quantity":1}}}"""
        StubBackend.answer("GET", "v3/me/challenges", """{"order":["MISSION"],"missions":[{"identifier":"q1","status":"STARTED",
            "start_delay":-60,"end_delay":86400,"children":[${child(1, "STARTED")}],
            "display":{"type":"ZENNOZA","levels":[$levels],"card":{"title":"Quest","subtitle":"Free quest","cta_label":"Climb"}}}]}""")
        fun ladder(status: String, vararg children: String) = """{"identifier":"q1","status":"$status","start_date":0,"end_date":4102444800000,
            "display":{"levels":[$levels]},"children":[${children.joinToString(",")}]}"""
        StubBackend.answer("GET", "v2/me/missions/q1", ladder("READY_TO_CLAIM", child(1, "READY_TO_CLAIM")))
        StubBackend.answer("POST", "v1/me/missions/s1/claims", """[{"type":"DRADALOR","content":{"amount":1.0}}]""")
        val main = signedIn()

        assertTrue(main.tap("MissionsButton"))
        assertTrue(waitFor { main.tap("Climb") })
        val lobby = Robolectric.buildActivity(ZennozaActivity::class.java, main.opened(ZennozaActivity::class.java)).setup().get()
        val claim = lobby.getString(R.string.claim).uppercase()
        assertTrue(waitFor { lobby.shows(claim) })
        // The step won is claimed; the ladder then has its second level started.
        StubBackend.answer("GET", "v2/me/missions/q1", ladder("STARTED", child(1, "FINISHED"), child(2, "STARTED")))
        assertTrue(lobby.tap(claim))

        assertTrue(waitFor { lobby.shows(lobby.getString(R.string.levelSubtitle, 2).uppercase()) })
        assertTrue(StubBackend.requests().any { it.method == "POST" && it.path == "/v1/me/missions/s1/claims" })
    }

    /**
     * The reward game's in-app message opens the Missions tab ("Spin now"), where the reward game pushed on the
     * sync stream opens its wheel page, and the reward won there is claimed.
     */
    @Test
    fun aPushedRewardGameOpensTheWheelWhoseRewardIsClaimed() {
        answerSignedInUser()
        StubBackend.answer("GET", "v2/featureflipping", "[]")
        StubBackend.answer("GET", "v3/me/challenges", """{"order":["MISSION"],"missions":[]}""")
        StubBackend.answer("GET", "v2/me/messages", """[{"identifier":"msg1","template":"fullscreen_rewardgamecasino","screens":["Homepage/PopularBets"],
            "expiration_delay":3600,"display_count":1,"priority":1,"content":{"title":"Wheel","action_text":"A wheel for you","reward_text":"Up to 10",
            "action_cta_text":"Spin now","action_cta_app_link":"exampleapp://missions","background_url":"https://img.test/b.png","image_url":"https://img.test/i.png"}}]""")
        StubBackend.answerGrpc("httpmsg.Sync/Sync@reward_games", """body: "{\"id\":\"rg1\",\"instance_id\":\"c1\"}"""")
        StubBackend.answer("GET", "v1/me/metagame/reward-games/rg1/view", """{"view_url":"https://wheel.test/game"}""")
        StubBackend.answer("POST", "v1/token_exchange", """{"token":"once"}""")
        StubBackend.answer("POST", "v1/me/reward-games/rewards/r1/claim", "{}")
        val home = signedIn()

        val message = Robolectric.buildActivity(MelsaTraFullscreenActivity::class.java, home.opened(MelsaTraFullscreenActivity::class.java)).setup().get()
        assertTrue(waitFor { message.tap("Spin now") })
        val main = Robolectric.buildActivity(MainActivity::class.java, message.opened(MainActivity::class.java)).setup().get()
        assertTrue(waitFor { main.shows("MissionScreen") })
        main.visitMissionsAgain()

        assertTrue(waitFor { main.shows("MelneTo") })
        val wheel = ShadowDialog.getShownDialogs().flatMap { it.window!!.decorView.all() }.filterIsInstance<WebView>().single()
        assertEquals("https://wheel.test/game", shadowOf(wheel).lastLoadedUrl.substringBefore('?'))
        // The page tells the app of the reward won, as its script does through the bridge.
        (shadowOf(wheel).getJavascriptInterface("SPORTS") as WebMessageBridge).postMessage("collectRewards", """{"id":"r1","amount":10,"type":"FREESPIN"}""")

        assertTrue(waitFor { StubBackend.requests().any { it.method == "POST" && it.path == "/v1/me/reward-games/rewards/r1/claim" } })
    }
}

/** The app from its start, logged in as jdoe through the login screen (the stand-in answers as [answerSignedInUser] sets it). */
internal fun signedIn(): MainActivity {
    val main = startApp()
    val login = logIn(main)
    check(waitFor { login.isFinishing })
    return main
}

/** The first visit of the Missions tab shows the missions' onboarding; the next one looks for a reward to play. */
internal fun MainActivity.visitMissionsAgain() {
    opened(MissionOnboardingPopinActivity::class.java)
    check(tap("SportButton") && tap("MissionsButton"))
}

/** The screen the activity started (waiting for it), as the system would open it. */
internal fun Activity.opened(screen: Class<out Activity>): Intent {
    val started = mutableListOf<Intent>()
    check(waitFor { started += generateSequence { shadowOf(this).nextStartedActivity }; started.any { it.component?.className == screen.name } }) { "no $screen in $started" }
    return started.first { it.component?.className == screen.name }
}

private fun Activity.nodes(): List<SemanticsNode> {
    // The screen's window and the dialogs over it (a dialog destination draws in a window of its own).
    val windows = listOf(window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
    return windows.flatMap { it.nodes() }
}

private fun SemanticsNode.isLabelled(label: String) =
    config.getOrNull(SemanticsProperties.TestTag) == label || config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }

/** Whether a Compose node with this test tag or text is on the screen. */
internal fun Activity.shows(label: String) = nodes().any { it.isLabelled(label) }

/** Clicks the Compose node with this test tag or text (or the clickable one around it); false while there is none. */
internal fun Activity.tap(label: String): Boolean {
    val node = nodes().firstOrNull { it.isLabelled(label) } ?: return false
    val click = generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action } ?: return false
    return click().also { shadowOf(Looper.getMainLooper()).idle() }
}
