package reg.jaldavex.sport.application

import account.ErrorCode
import account.LoggedInSession
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.androidsportmodule.features.main.moregame.MoreGameActivity
import com.jaldavex.androidsportmodule.features.transactions.TransactionsActivity
import com.jaldavex.core.address.domain.model.Address
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity
import com.jaldavex.feature.settings.ui.SettingsActivity
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.domain.user.User
import com.jaldavex.update.ui.MandatoryUpdateActivity
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job screens that the app opens from its menus, each injected by the app component as it starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class JobScreensStartTest {

    private val app get() = ApplicationProvider.getApplicationContext<JaldavexApplication>()

    @Before
    fun animationsOff() {
        // As on a test device (see AppStartTest): loading animations would otherwise keep the looper busy.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    private fun <T : Activity> opens(screen: Class<T>, intent: Intent = Intent(app, screen)) {
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.simpleName, activity.isFinishing)
    }

    /** Job 32. */
    @Test
    fun `the transactions page opens`() = opens(TransactionsActivity::class.java, TransactionsActivity.createIntent(app))

    /** Job 56: the postal address form, from personal information. */
    @Test
    fun `the address form opens with the user's address`() = opens(
        AddressModificationActivity::class.java,
        AddressModificationActivity.createIntent(app, PersonalInformation(address = Address("Lyon", "", "69001", "1 rue Haute"))),
    )

    /** Job 57: the settings (a signed-in user's), with the compliance footer under them. */
    @Test
    fun `the settings open with their footer`() {
        app.appComponent.userManager().setSession(
            LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK))
        )
        opens(SettingsActivity::class.java, SettingsActivity.createIntent(app))
    }

    /** Job 68. */
    @Test
    fun `the more products page opens`() = opens(MoreGameActivity::class.java, MoreGameActivity.createIntent(app))

    /** Job 73: the update that the check found mandatory. */
    @Test
    fun `the mandatory update screen opens`() =
        opens(MandatoryUpdateActivity::class.java, MandatoryUpdateActivity.createIntent(app, "https://store.test/app"))
}
