package reg.jaldavex.sport.application

import account.ErrorCode
import account.LoggedInSession
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.account.features.exclusion.ui.AccountExclusionViewModel
import com.jaldavex.account.features.exclusion.ui.DateSelectionEvent
import com.jaldavex.account.features.exclusion.ui.JustifiedSelfExclusionActivity
import com.jaldavex.account.features.exclusion.ui.TemporaryExclusionActivity
import com.jaldavex.account.features.myaccount.ui.MyAccountActivity
import com.jaldavex.androidsportmodule.features.main.moregame.MoreGameActivity
import com.jaldavex.androidsportmodule.features.transactions.TransactionsActivity
import com.jaldavex.camera.CameraActivity
import com.jaldavex.core.address.domain.model.Address
import com.jaldavex.documents.ui.addressverification.AddressVerificationActivity
import com.jaldavex.documents.ui.bankaccount.BankAccountAction
import com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountActivity
import com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountViewModel
import com.jaldavex.documents.ui.home.DocumentsHomeActivity
import com.jaldavex.feature.chat.ui.ChatActivity
import com.jaldavex.feature.login.signedInMainScreen
import com.jaldavex.feature.login.waitFor
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity
import com.jaldavex.feature.settings.ui.SettingsActivity
import com.jaldavex.feature.settings.ui.SettingsViewModel
import com.jaldavex.feature.splash.ui.SplashActivity
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.domain.user.User
import com.jaldavex.update.ui.MandatoryUpdateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import reg.jaldavex.sport.navigation.MainActivity
import testenv.StubBackend
import java.util.Base64

/** Job screens that the app opens from its start and its menus, each injected by the app component as it starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class JobScreensStartTest {

    private val app get() = ApplicationProvider.getApplicationContext<JaldavexApplication>()

    @Before
    fun animationsOff() {
        // As on a test device (see AppStartTest): loading animations would otherwise keep the looper busy.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        StubBackend.reset()
    }

    /** The next test classes of this JVM start the app too: no answer is left to them. */
    @After
    fun noAnswersLeft() = StubBackend.reset()

    private fun <T : Activity> opens(screen: Class<T>, intent: Intent = Intent(app, screen)) {
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.simpleName, activity.isFinishing)
    }

    /** The app starts [screen] (the screens it started before are passed over), which is then set up. */
    private fun <T : Activity> started(screen: Class<T>): ActivityController<T> {
        var next: Intent? = null
        assertTrue(screen.simpleName, waitFor {
            next = next ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            next != null
        })
        return Robolectric.buildActivity(screen, next).setup()
    }

    /** The stand-in turns these feature flips on; the app fetches them once in the foreground and online. */
    private fun flipsOn(vararg names: String) {
        // The login fetched them already (not answered then): only a fetch made after this answer counts.
        val fetched = StubBackend.requests().count { it.path == "/v2/featureflipping" }
        StubBackend.answer("GET", "v2/featureflipping", names.joinToString(",", "[", "]") { """{"featureName":"$it","isEnabled":true}""" })
        app.appComponent.appForegroundObserver.onStart(ProcessLifecycleOwner.get())
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        assertTrue(waitFor { StubBackend.requests().count { it.path == "/v2/featureflipping" } > fetched })
    }

    /** The Compose node with this test tag, or the first one inside it that takes clicks, is clicked; false while there is none. */
    private fun Activity.tap(tag: String): Boolean {
        val node = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: return false
        return node.all().firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }?.invoke() ?: false
    }

    private fun Activity.shows(tag: String) = nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun Activity.nodes(): List<SemanticsNode> {
        fun roots(view: View): List<RootForTest> =
            listOfNotNull(view as? RootForTest) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        return roots(window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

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

    /** Job 57: in my account's settings, the auto-accept switch is saved (PUT v1/me/settings, no body back) and stays on. */
    @Test
    fun `the settings save the auto-accept switch`() {
        val main = signedInMainScreen()
        StubBackend.answer("GET", "v2/me/communication-preferences", "{}")
        StubBackend.answer("PUT", "v1/me/settings", "")
        main.peekMainHeaderViewModel().onBalanceInfoClick()
        val account = started(MyAccountActivity::class.java).get()
        assertTrue(waitFor { account.tap("MyAccountSettingsMenuItem") })
        val settings = started(SettingsActivity::class.java).get()
        val screen = ViewModelProvider(settings)[SettingsViewModel::class.java]

        // Tapped once, when the settings show (waitFor asks its condition once more at the end).
        assertTrue(waitFor { settings.shows("AutoAcceptItemSwitch") })
        assertTrue(settings.tap("AutoAcceptItemSwitch"))
        assertTrue(waitFor { StubBackend.requests().any { it.method == "PUT" && it.path == "/v1/me/settings" } && !screen.currentState.isLoading })
        assertTrue(screen.currentState.autoAcceptChecked && screen.currentState.modalViewState == null)
    }

    /** Job 36: my account's exclusion, a reason, then the period screen, whose confirmation posts the self-exclusion. */
    @Test
    fun `a chosen exclusion reason and its period post the self-exclusion`() {
        val main = signedInMainScreen()
        StubBackend.answer("GET", "v2/me/self-exclusion/reasons", """[{"reason_code":"loss_of_control","minimum_duration_unit":"day",
            "minimum_duration_value":7,"maximum_duration_unit":"day","maximum_duration_value":365,"rox_action_name":"loss"}]""")
        StubBackend.answer("POST", "v2/me/self-exclusion", "")
        main.peekMainHeaderViewModel().onBalanceInfoClick()
        val account = started(MyAccountActivity::class.java).get()
        assertTrue(waitFor { account.tap("MyAccountExclusionMenuItem") })
        val reasons = started(JustifiedSelfExclusionActivity::class.java).get()
        assertTrue(waitFor { reasons.tap("JustifiedSelfExclusionReasonButton_LOSS_OF_CONTROL") })

        val period = ViewModelProvider(started(TemporaryExclusionActivity::class.java).get())[AccountExclusionViewModel::class.java]
        period.onAction(DateSelectionEvent.DateValidationButtonClicked.INSTANCE)
        period.onAction(period.currentState.modalViewState.onPositiveClickAction)

        assertTrue(waitFor { StubBackend.requests().any { it.method == "POST" && it.path == "/v2/me/self-exclusion" && it.body.contains("\"duration_in_days\":7") } })
    }

    /** Job 60: with the native chatbot flip on, a signed-in user's Help in my account opens the native support chat. */
    @Test
    fun `my account's help opens the native chat when its flip is on`() {
        val main = signedInMainScreen()
        flipsOn("CSNativeChatbotAIEnabled")

        main.peekMainHeaderViewModel().onBalanceInfoClick()
        val account = started(MyAccountActivity::class.java).get()
        assertTrue(waitFor { account.tap("MyAccountHelpMenuItem") })

        assertFalse(started(ChatActivity::class.java).get().isFinishing)
    }

    /**
     * Job 27: the documents home's "receive the code by mail" opens the address verification, whose confirmation asks
     * for the postal code; back on the documents home, the code's field shows.
     */
    @Test
    fun `the documents home asks for the postal address code, then shows its field`() {
        val main = signedInMainScreen()
        flipsOn("ActivationCodeFrontFeatureEnabled")
        StubBackend.answer("GET", "v1/me/documents", "[]")
        StubBackend.answer("GET", "v1/me/address-validation-code", """{"status":"not_requested"}""")
        main.peekMainHeaderViewModel().onBalanceInfoClick()
        val account = started(MyAccountActivity::class.java).get()
        assertTrue(waitFor { account.tap("MyAccountDocumentsMenuItem") })
        val home = started(DocumentsHomeActivity::class.java)

        assertTrue(waitFor { home.get().tap("ReceiveMyCodeButton") })
        val verification = started(AddressVerificationActivity::class.java).get()
        StubBackend.answer("POST", "v1/me/address-validation-code", "{}")
        StubBackend.answer("GET", "v1/me/address-validation-code", """{"status":"requested"}""")
        assertTrue(waitFor { verification.tap("DocumentsProofAddressPage1ActivationCodeButtonView") })
        assertTrue(waitFor { StubBackend.requests().any { it.method == "POST" && it.path == "/v1/me/address-validation-code" } })

        home.pause().resume()
        assertTrue(waitFor { home.get().shows("ActivationCodeTitle") })
    }

    /** Job 28: an IBAN read by the camera on the bank account page fills the IBAN field, without its spaces. */
    @Test
    fun `a scanned IBAN fills the bank account field`() {
        val main = signedInMainScreen()
        StubBackend.answer("GET", "v1/me/documents", "[]")
        main.peekMainHeaderViewModel().onBalanceInfoClick()
        val account = started(MyAccountActivity::class.java).get()
        assertTrue(waitFor { account.tap("MyAccountDocumentsMenuItem") })
        val home = started(DocumentsHomeActivity::class.java).get()
        assertTrue(waitFor { home.tap("DocumentItemContainer_BankDocument") })
        val bank = started(DocumentsBankAccountActivity::class.java).get()
        val form = ViewModelProvider(bank)[DocumentsBankAccountViewModel::class.java]

        // The OCR icon's action opens the camera, which sends back the line it read.
        form.handleAction(BankAccountAction.IbanOcrIconClicked)
        val camera = shadowOf(bank).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, camera.intent.component?.className)
        shadowOf(bank).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra(Intent.EXTRA_TEXT, "FR76 3000 6000 0112 3456 7890 189"))

        assertTrue(waitFor { form.currentState.ibanViewState.text == "FR7630006000011234567890189" })
    }

    /** Job 68. */
    @Test
    fun `the more products page opens`() = opens(MoreGameActivity::class.java, MoreGameActivity.createIntent(app))

    /** Job 73: at the start, the update check finds a mandatory update for this install (outside the stores). */
    @Test
    fun `the start opens the mandatory update screen that the update check asks for`() {
        // The anonymous session a signed-out user gets at the start (see FeatureFlippingTest).
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"exp\":${System.currentTimeMillis() / 1000 + 3600}}".toByteArray())
        StubBackend.answer("POST", "v2/handshake", """{"tokens":{"access_token":"e30.$payload.sig"}}""")
        StubBackend.answer("GET", "check-update/jaldavexfr/android/sport/1.0.0/ftp", """{"updateStatus":"MANDATORY","store":"ftp","downloadUrl":"https://dl.test/app.apk"}""")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // As on a device: the process is in the foreground with its first activity, which starts the update check.
        app.appComponent.appForegroundObserver.onStart(ProcessLifecycleOwner.get())

        assertTrue(waitFor { shadowOf(splash).peekNextStartedActivity() != null })
        // When the check answers after the launcher's wait, the launcher hands over to the main screen, which shows the update.
        if (shadowOf(splash).peekNextStartedActivity().component?.className == MainActivity::class.java.name) started(MainActivity::class.java)
        assertFalse(started(MandatoryUpdateActivity::class.java).get().isFinishing)
    }
}
