package app.bingo.state

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.betting.match.SportType
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity
import com.jaldavex.feature.zenvaza.ui.notification.NotificationAction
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
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.factory.createIntent(app)).setup()
        val notification = MainActivity.peekZenvazaNotificationViewModel(main.get())
        notification.showWelritroNotification("c1", "b1", "Ana", SportType.FOOTBALL, isPeriodSelection = false)
        notification.onAction(NotificationAction.OnNotificationClicked.INSTANCE)
        shadowOf(Looper.getMainLooper()).idle()
        val promotion = shadowOf(main.get()).nextStartedActivity
        main.pause().stop().destroy()

        open(promotion, R.string.promotion_title, R.string.promotionCta)
    }
}
