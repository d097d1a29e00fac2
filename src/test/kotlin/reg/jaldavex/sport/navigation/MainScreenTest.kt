package reg.jaldavex.sport.navigation

import account.ErrorCode
import account.LoggedInSession
import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.resources.SuspendedInfoStrings
import com.jaldavex.feature.login.ui.login.LoginActivity
import com.jaldavex.feature.winnings.ui.WinningsActivity
import com.jaldavex.inappmessage.ui.html.PriteFenActivity
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.update.ui.MandatoryUpdateActivity
import com.jaldavex.user.domain.user.User
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication
import testenv.StubBackend

/**
 * The main screen, opened as the launcher hands over to it, carries out what its pages, header, slip, banners and view
 * models send it; the backend's answers come from its stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class MainScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<JaldavexApplication>()

    @Before
    fun reset() = StubBackend.reset()

    /** Popular's one match: Lyon 2.10, the draw 3.30 (suspended), Marseille 2.90. */
    private fun start(): MainActivity {
        StubBackend.answer("POST", "v2/handshake", """{"tokens": {"access_token": "eyJhbGciOiJub25lIn0.eyJleHAiOjQxMDI0NDQ4MDB9."}}""")
        StubBackend.answerGrpc(
            "offering.access.api.MatchService/GetPopularMatchesWithNotifications",
            """payload { matches { match_id: 1 name: "Lyon - Marseille" match_date_utc: "2030-01-01T20:00:00Z" competition { id: 4 name: "Ligue 1" }
                contestants { short_name: "Lyon" } contestants { short_name: "Marseille" }
                market { id: 77 name: "Result" layout_type: MARKET_LAYOUT_TYPE_SIMPLE_MARKET
                    main_selections { id: 901 market_id: 77 name: "Lyon" odds: 2.1 status: SELECTION_STATUS_ONLINE is_available: true }
                    main_selections { id: 902 market_id: 77 name: "Draw" odds: 3.3 status: SELECTION_STATUS_SUSPENDED }
                    main_selections { id: 903 market_id: 77 name: "Marseille" odds: 2.9 status: SELECTION_STATUS_ONLINE is_available: true } } } }""",
        )
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // As on a device: the process comes to the foreground with the app's first screen.
        app.appComponent.appForegroundObserver.onStart(ProcessLifecycleOwner.get())
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.factory.createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun tap(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tapTag(tag: String) {
        compose.waitUntil(20_000) { compose.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty() }
        // Through its click action: on the test device's small window the slip's footer is laid out without height.
        compose.onNode(hasTestTag(tag)).performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screens the main screen started, waiting up to 20 s for one of [screen]. */
    private fun MainActivity.opened(screen: Class<out Activity>): List<String> {
        val started = mutableListOf<String>()
        val end = System.currentTimeMillis() + 20_000
        while (screen.name !in started && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { shadowOf(this).nextStartedActivity }.forEach { started += it.component?.className.orEmpty() }
            Thread.sleep(20)
        }
        return started
    }

    /** Job 10: a suspended odds button on Popular opens the sheet that explains suspended odds. */
    @Test
    fun aTapOnSuspendedOddsShowsTheSuspendedOddsSheet() {
        start()

        tap("3,30")

        compose.waitUntil(5_000) { compose.onAllNodesWithText(app.getString(SuspendedInfoStrings.message)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Job 11: a signed-out user's bet from the slip asks for the login. */
    @Test
    fun aSignedOutBetFromTheSlipOpensTheLogin() {
        val main = start()

        tap("2,10")
        tapTag("GalsaVexBetButton")

        assertTrue(LoginActivity::class.java.name in main.opened(LoginActivity::class.java))
    }

    /** Job 14: the slip's banner tells why a selection could not be added, here the slip's limit (0 in these settings). */
    @Test
    fun aSelectionOverTheSlipsLimitShowsTheBannersDialog() {
        StubBackend.answer(
            "GET", "v1/settings",
            """{"minimum_odds_limit":1.1,"combined_bet_maximum_odds":1000,"maximum_number_of_selections":0,"is_dradalor_enabled":false,"dradalor_mode":"RealMoney"}""",
        )
        start()
        compose.waitUntil(10_000) { StubBackend.requests().any { it.path == "/v1/settings" } }

        tap("2,10")

        compose.waitUntil(5_000) { compose.onAllNodesWithText(app.getString(R.string.superSub_error_dialog_title)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Job 20 from the header (a signed-out user's: the signed-in buttons need the login). */
    @Test
    fun theHeaderOfASignedOutUserOpensTheLogin() {
        val main = start()

        tapTag("HeaderLoginButton")

        assertTrue(LoginActivity::class.java.name in main.opened(LoginActivity::class.java))
    }

    /** Job 73: the update check the app runs in the foreground finds a mandatory update while the main screen is open. */
    @Test
    fun anUpdateFoundWhileTheAppRunsOpensTheUpdateScreen() {
        StubBackend.answer(
            "GET", "check-update/jaldavexfr/android/sport/1.0.0/ftp",
            """{"updateStatus":"MANDATORY","store":"playstore","downloadUrl":"https://store.test/app"}""",
        )
        val main = start()

        assertTrue(MandatoryUpdateActivity::class.java.name in main.opened(MandatoryUpdateActivity::class.java))
    }

    /** Job 52: once the user is signed in, the in-app message for Popular opens over the main screen. */
    @Test
    fun anInAppMessageForPopularShowsOverTheMainScreen() {
        StubBackend.answer("GET", "v2/featureflipping", "[]")
        StubBackend.answer("GET", "v3/me/challenges", """{"missions": []}""")
        StubBackend.answer(
            "GET", "v2/me/messages",
            """[{"identifier":"m1","template":"fullscreen_html","content":{"url":"https://promo.test/page.html"},
                "screens":["Homepage/PopularBets"],"expiration_delay":3600,"display_count":1,"priority":1}]""",
        )
        val main = start()
        signIn()

        assertTrue(PriteFenActivity::class.java.name in main.opened(PriteFenActivity::class.java))
    }

    /** Job 18: once the last winnings are seen (the winnings page closed), the main screen's banner opens them again. */
    @Test
    fun theLastWinningsBannerOpensTheWinningsPage() {
        StubBackend.answer("GET", "v2/featureflipping", """[{"featureName":"InAppNotifWinningsEnabled","isEnabled":true}]""")
        signIn()
        val main = start()
        main.navigator.openWinnings(main)
        val winnings = Robolectric.buildActivity(WinningsActivity::class.java, generateSequence { shadowOf(main).nextStartedActivity }.last()).setup()
        shadowOf(Looper.getMainLooper()).idle()
        winnings.get().onBackPressedDispatcher.onBackPressed()
        val end = System.currentTimeMillis() + 10_000
        while (!winnings.get().isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        winnings.pause().stop().destroy()

        tapTag("WinningsBannerNotification")

        assertTrue(WinningsActivity::class.java.name in main.opened(WinningsActivity::class.java))
    }

    private fun signIn() {
        app.appComponent.userManager().setSession(
            LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK))
        )
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    }
}
