package app.bingo.state

import android.content.ContentResolver
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication

/**
 * Job 47: the Zenvaza game's bingo recap (opened from a mission's challenge) and promotion (ZenvazaNavigator.openPromotion's)
 * screens, as ZenvazaActivity opens them with the app component's factories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class, shadows = [DeviceSecureSettings::class])
class Job47RecapAndPromotionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()

    private fun open(inputs: ZenvazaInputs, vararg texts: Int) =
        ActivityScenario.launch<ZenvazaActivity>(ZenvazaActivity.createIntent(app, inputs)).use {
            texts.forEach { compose.onNodeWithText(app.getString(it)).assertExists() }
        }

    @Test
    fun aWonBingoOpensOnItsRecapWithTheClaimButton() =
        open(ZenvazaInputs.BingoInputs("c1", 25.0), R.string.bingo_winning_title, R.string.recapClaimButton)

    @Test
    fun aPromotedBetOpensOnThePromotionOffer() =
        open(ZenvazaInputs.PromotionInputs("c1", "b1"), R.string.promotion_title, R.string.promotionCta)
}

/** Secure settings as on a device, which always has an ANDROID_ID (the app's session-start analytics read it as it starts). */
@Implements(Settings.Secure::class)
class DeviceSecureSettings {
    companion object {
        private val values = mutableMapOf(Settings.Secure.ANDROID_ID to "device-47")

        @JvmStatic
        @Implementation
        fun getStringForUser(resolver: ContentResolver, name: String, user: Int): String? = values[name]

        @JvmStatic
        @Implementation
        fun putStringForUser(resolver: ContentResolver, name: String, value: String?, user: Int): Boolean {
            if (value == null) values.remove(name) else values[name] = value
            return true
        }
    }
}
