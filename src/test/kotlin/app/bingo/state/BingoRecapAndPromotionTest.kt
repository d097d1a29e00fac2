/*
 * Checks that ZenvazaActivity draws its bingo recap and promotion screens, running them under
 * Robolectric with the real application. Each test passes when the screen shows the text of the
 * given string resources. The first test launches the activity straight from an intent. The other
 * two build the state the app needs to start it: StubBackend answers, a signed-in session, a
 * foreground start and available network. They then follow the intent that MainActivity starts.
 * Every StubBackend answer has to be registered before the step that makes the request, and
 * animations must be off so the main looper can go idle.
 */
package app.bingo.state

import account.ErrorCode
import account.LoggedInSession
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ActivityScenario
import com.jaldavex.feature.login.answerSignedInUser
import com.jaldavex.feature.login.waitFor
import com.jaldavex.mission.ui.opened
import com.jaldavex.mission.ui.shows
import com.jaldavex.mission.ui.signedIn
import com.jaldavex.mission.ui.tap
import com.jaldavex.mission.ui.visitMissionsAgain
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity
import com.jaldavex.feature.zenvaza.ui.notification.NotificationAction
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.domain.user.User
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication
import reg.jaldavex.sport.navigation.MainActivity
import testenv.StubBackend

/**
 * The Zenvaza game's bingo recap (a mission's challenge opens it) and promotion (a tap on the main screen's
 * Zenvaza notification opens it) screens, as ZenvazaActivity draws them with the app component's factories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class BingoRecapAndPromotionTest {

    private val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()

    /**
     * Launches ZenvazaActivity from the intent, then waits for each resource's text in turn and
     * fails on the first one that never appears. With no texts the method only launches the
     * activity.
     */
    private fun open(intent: Intent, vararg texts: Int) {
        // Animations off, as on a test device: the screens' endless animations would otherwise never let the looper idle.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // use closes the scenario even when an assertion throws, so the activity is always torn
        // down before the next test.
        ActivityScenario.launch<ZenvazaActivity>(intent).use { scenario ->
            scenario.onActivity { screen -> texts.forEach { assertTrue(waitFor { screen.shows(app.getString(it)) }) } }
        }
    }

    /**
     * The BingoInputs intent for challenge "c1" with 25.0 opens the recap directly, so no backend
     * answers are needed.
     */
    @Test
    fun aWonBingoOpensOnItsRecapWithTheClaimButton() =
        open(ZenvazaActivity.createIntent(app, ZenvazaInputs.BingoInputs("c1", 25.0)), R.string.bingo_winning_title, R.string.recapClaimButton)

    @Test
    fun aTapOnTheZenvazaNotificationOpensThePromotionOffer() {
        // Starts StubBackend from a reset, so only the answers registered below are served to this
        // test.
        StubBackend.reset()
        StubBackend.answer("POST", "v2/handshake", """{"tokens": {"access_token": "eyJhbGciOiJub25lIn0.eyJleHAiOjQxMDI0NDQ4MDB9."}}""")
        // Only the InAppNotifWelriTroEnabled flag is answered, and it is answered as enabled.
        StubBackend.answer("GET", "v2/featureflipping", """[{"featureName":"InAppNotifWelriTroEnabled","isEnabled":true}]""")
        // The signed-in user's event stream tells of a bet that takes part in a Zenvaza challenge.
        StubBackend.answerGrpc(
            "httpmsg.Sync/Sync",
            """body: "{\"zenvaza_challenge_id\":\"c1\",\"bet_id\":\"b1\",\"player_name\":\"Ana\",\"sport\":\"FOOTBALL\",\"has_opted_in\":false}"""",
        )
        // Animations must be off before the main screen is built, or the looper-idle loop below
        // cannot settle.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // Sets the session directly, for user 7 in EUR with ErrorCode.OK, rather than going
        // through a login flow.
        app.appComponent.userManager().setSession(
            LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK))
        )
        // Calling onStart marks the app as foregrounded, which the notification flow runs on.
        app.appComponent.appForegroundObserver.onStart(ProcessLifecycleOwner.get())
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Every registered network callback is told that the active network is available, so work
        // that waits for connectivity can go ahead.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // setup() drives MainActivity through create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.factory.createIntent(app)).setup()
        // The main screen slides the notification in once the challenge's bet is known.
        val notification = MainActivity.peekZenvazaNotificationViewModel(main.get())
        // Polls for up to 20 seconds. Each round idles the main looper and then sleeps 20 ms, so
        // background work can post to it. The assertion after the loop turns a timeout into a
        // failure.
        val end = System.currentTimeMillis() + 20_000
        while (!notification.stateFlow.value.isVisible && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(notification.stateFlow.value.isVisible)
        notification.onAction(NotificationAction.OnNotificationClicked.INSTANCE)
        // Idles the looper so that the activity start caused by the click is recorded.
        shadowOf(Looper.getMainLooper()).idle()
        // Drains nextStartedActivity until it returns null and keeps the last intent that targets
        // ZenvazaActivity; last throws if no such intent was started.
        val promotion = generateSequence { shadowOf(main.get()).nextStartedActivity }.last { it.component?.className == ZenvazaActivity::class.java.name }
        // Tears down the main activity before the promotion screen is launched on its own.
        main.pause().stop().destroy()

        open(promotion, R.string.promotion_title, R.string.promotionCta)
    }

    /**
     * From the app's start: a won Zenvaza challenge opens its bingo recap from the Missions tab, whose claim ends it; back
     * on the home tab, the Zenvaza notification of a bet in another challenge opens that challenge's promotion.
     */
    @Test
    fun aWonChallengeOpensItsRecapThenTheNotificationOpensThePromotion() {
        // Sets up the answers for a signed-in user.
        answerSignedInUser()
        StubBackend.answer("GET", "v2/featureflipping", """[{"featureName":"InAppNotifWelriTroEnabled","isEnabled":true}]""")
        val images = """{"medium":"https://img.test/m.png","large":"https://img.test/l.png"}"""
        // A single ZENVAZA challenge, z1, in READY_TO_CLAIM state, with a DRADALOR claimable of
        // 25.0.
        StubBackend.answer("GET", "v3/me/challenges", """{"order":["ZENVAZA"],"zenvaza_challenges":[{"identifier":"z1","status":"READY_TO_CLAIM",
            "start_delay":-60,"end_delay":86400,"claimables":[{"type":"DRADALOR","content":{"amount":25.0}}],
            "display":{"type":"ZENVAZA","sport":"FOOTBALL","logo":$images,"icons_home":$images,"icons_away":$images}}]}""")
        val reward = """{"type":"DRADALOR","amount":25.0}"""
        // The details of z1, whose reward of 25.0 is used for both guess_reward and super_reward.
        StubBackend.answer("GET", "api/v1/me/zenvaza-challenges/z1", """{"zenvaza_challenge_id":"z1","status":"READY_TO_CLAIM","sport":"FOOTBALL",
            "start_date":0,"match_date":0,"icons_home":$images,"icons_away":$images,"logo":$images,
            "prize_pool":{"guess_reward":$reward,"super_reward":$reward},"conditions":{"min_stake":1.0,"max_guesses":3,"super_reward_guesses":3,
            "time_range_duration":15,"market_id":77,"terms_and_conditions_url":"https://tnc.test","sport_code":"FOOT","competition_id":9,"match_id":555}}""")
        // An empty answer to the claim POST; the request itself is checked further down.
        StubBackend.answer("POST", "api/v1/me/zenvaza-challenges/z1/claim", "{}")
        // signedIn() returns the main activity once the user is signed in.
        val main = signedIn()

        // check() fails the test if tap() reports that it found no "MissionsButton".
        check(main.tap("MissionsButton"))
        main.visitMissionsAgain()
        // Builds the ZenvazaActivity that the main screen started for the ready challenge.
        val recap = Robolectric.buildActivity(ZenvazaActivity::class.java, main.opened(ZenvazaActivity::class.java)).setup().get()
        // The tap sits inside waitFor with shows(), so it is tried only once the winning title is
        // drawn, and the wait retries until it succeeds.
        assertTrue(waitFor { recap.shows(app.getString(R.string.bingo_winning_title)) && recap.tap(app.getString(R.string.recapClaimButton)) })
        assertTrue(waitFor { recap.isFinishing })
        // Confirms that the claim reached the backend as a POST to z1's claim path.
        assertTrue(StubBackend.requests().any { it.method == "POST" && it.path == "/api/v1/me/zenvaza-challenges/z1/claim" })

        // Later, on the home tab (the app back from the background), the user's bet takes part in another challenge.
        check(main.tap("BravatraButton"))
        // The sync answer for challenge z2 and bet b1 is registered only now, after the claim.
        StubBackend.answerGrpc(
            "httpmsg.Sync/Sync@zenvaza.eligible_bet",
            """body: "{\"zenvaza_challenge_id\":\"z2\",\"bet_id\":\"b1\",\"player_name\":\"Ana\",\"sport\":\"FOOTBALL\",\"has_opted_in\":false}"""",
        )
        // Calling stop then start simulates a return from the background, which makes the app sync
        // again.
        app.appComponent.appForegroundObserver.onStop(main)
        app.appComponent.appForegroundObserver.onStart(main)
        val notification = MainActivity.peekZenvazaNotificationViewModel(main)
        // waitFor polls until the notification view model turns visible.
        assertTrue(waitFor { notification.stateFlow.value.isVisible })
        notification.onAction(NotificationAction.OnNotificationClicked.INSTANCE)
        // The intent opened by the click starts the promotion activity.
        val promotion = Robolectric.buildActivity(ZenvazaActivity::class.java, main.opened(ZenvazaActivity::class.java)).setup().get()
        assertTrue(waitFor { promotion.shows(app.getString(R.string.promotion_title)) && promotion.shows(app.getString(R.string.promotionCta)) })
    }
}
