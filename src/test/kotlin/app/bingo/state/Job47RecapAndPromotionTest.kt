package app.bingo.state

import account.ErrorCode
import account.LoggedInSession
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity
import com.jaldavex.feature.zenvaza.ui.notification.NotificationAction
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.domain.user.User
import org.junit.Assert.assertTrue
import org.junit.Rule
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
 * Job 47: the Zenvaza game's bingo recap (a mission's challenge opens it) and promotion (a tap on the main screen's
 * Zenvaza notification opens it) screens, as ZenvazaActivity draws them with the app component's factories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class Job47RecapAndPromotionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()

    private fun open(intent: Intent, vararg texts: Int) =
        ActivityScenario.launch<ZenvazaActivity>(intent).use {
            texts.forEach { compose.onNodeWithText(app.getString(it)).assertExists() }
        }

    @Test
    fun aWonBingoOpensOnItsRecapWithTheClaimButton() =
        open(ZenvazaActivity.createIntent(app, ZenvazaInputs.BingoInputs("c1", 25.0)), R.string.bingo_winning_title, R.string.recapClaimButton)

    @Test
    fun aTapOnTheZenvazaNotificationOpensThePromotionOffer() {
        StubBackend.reset()
        StubBackend.answer("POST", "v2/handshake", """{"tokens": {"access_token": "eyJhbGciOiJub25lIn0.eyJleHAiOjQxMDI0NDQ4MDB9."}}""")
        StubBackend.answer("GET", "v2/featureflipping", """[{"featureName":"InAppNotifWelriTroEnabled","isEnabled":true}]""")
        // The signed-in user's event stream tells of a bet that takes part in a Zenvaza challenge.
        StubBackend.answerGrpc(
            "httpmsg.Sync/Sync",
            """body: "{\"zenvaza_challenge_id\":\"c1\",\"bet_id\":\"b1\",\"player_name\":\"Ana\",\"sport\":\"FOOTBALL\",\"has_opted_in\":false}"""",
        )
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        app.appComponent.userManager().setSession(
            LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK))
        )
        app.appComponent.appForegroundObserver.onStart(ProcessLifecycleOwner.get())
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.factory.createIntent(app)).setup()
        // The main screen slides the notification in once the challenge's bet is known.
        val notification = MainActivity.peekZenvazaNotificationViewModel(main.get())
        val end = System.currentTimeMillis() + 20_000
        while (!notification.stateFlow.value.isVisible && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(notification.stateFlow.value.isVisible)
        notification.onAction(NotificationAction.OnNotificationClicked.INSTANCE)
        shadowOf(Looper.getMainLooper()).idle()
        val promotion = generateSequence { shadowOf(main.get()).nextStartedActivity }.last { it.component?.className == ZenvazaActivity::class.java.name }
        main.pause().stop().destroy()

        open(promotion, R.string.promotion_title, R.string.promotionCta)
    }
}
