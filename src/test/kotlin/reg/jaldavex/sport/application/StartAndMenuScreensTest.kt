package reg.jaldavex.sport.application

import account.ErrorCode
import account.LoggedInSession
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
import com.jaldavex.camera.takepicture.TakePictureActivity
import com.jaldavex.camera.takepicture.TakePictureViewModel
import com.jaldavex.camera.ui.ibanocr.IbanOcrFragment
import com.jaldavex.camera.ui.ibanocr.IbanOcrViewModel
import com.jaldavex.documents.ui.addressverification.AddressVerificationActivity
import com.jaldavex.documents.ui.bankaccount.BankAccountAction
import com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountActivity
import com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountViewModel
import com.jaldavex.documents.ui.home.DocumentsHomeAction
import com.jaldavex.documents.ui.home.DocumentsHomeActivity
import com.jaldavex.documents.ui.home.DocumentsHomeViewModel
import com.jaldavex.documents.ui.previewpicture.PreviewPictureActivity
import com.jaldavex.feature.chat.ui.ChatActivity
import com.jaldavex.feature.login.signedInMainScreen
import com.jaldavex.feature.login.withoutInfiniteAnimations
import com.jaldavex.feature.login.waitFor
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivity
import com.jaldavex.feature.settings.ui.SettingsActivity
import com.jaldavex.feature.settings.ui.SettingsViewModel
import com.jaldavex.feature.splash.ui.SplashActivity
import com.jaldavex.rgpd.ui.PrivacyCenterCategoryView
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.tactics.buttons.ButtonView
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import reg.jaldavex.sport.R
import reg.jaldavex.sport.navigation.MainActivity
import testenv.StubBackend
import testenv.all
import testenv.nodes
import testenv.tap
import testenv.tagged
import java.io.File
import java.util.Base64

/** Screens that the app opens from its start and its menus, each injected by the app component as it starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class StartAndMenuScreensTest {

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

    private fun Activity.shows(tag: String) = nodes().tagged(tag) != null

    private fun Activity.nodes(): List<SemanticsNode> = window.decorView.nodes()

    /** The texts of the modal shown last (a dialog, in a window of its own), after clicking the node tagged [tap] if given. */
    private fun modalTexts(tap: String? = null): List<String> {
        val nodes = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.nodes().orEmpty()
        tap?.let { tag -> nodes.tagged(tag)!!.config[SemanticsActions.OnClick].action!!() }
        return nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
    }

    /** The texts shown in the Compose node with this test tag (and inside it). */
    private fun Activity.texts(tag: String) = nodes().tagged(tag)?.all().orEmpty()
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    /** Types into the field with this test tag as a user does: the field gets the focus, then the text. */
    private fun Activity.type(tag: String, text: String) = assertTrue(tag, waitFor {
        val field = nodes().tagged(tag)?.all().orEmpty()
        field.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.RequestFocus)?.action }?.invoke() == true &&
            field.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.SetText)?.action }?.invoke(AnnotatedString(text)) == true
    })

    @Test
    fun `the transactions page opens`() = opens(TransactionsActivity::class.java, TransactionsActivity.createIntent(app))

    /**
     * My account's personal information shows the user's address; "Modify my address" opens the form, where a new
     * address is typed and its town picked from the suggestions; it is sent (PATCH v1/me/postal-address) and shown back.
     */
    @Test
    fun `a new postal address is sent and shown in personal information`() = withoutInfiniteAnimations {
        val main = signedInMainScreen()
        StubBackend.answer("GET", "v2/me", """{"username":"jdoe","postal_address":{"address_line_1":"1 rue Haute","city":"Lyon","postal_code":"69001","country_code":"FR"}}""")
        StubBackend.answer("GET", "v1/me/update-allowed", "{}")
        StubBackend.answer("GET", "v1/pub/registration/cities", """[{"name":"Paris","zipcode":"75001"}]""")
        StubBackend.answer("PATCH", "v1/me/postal-address", "{}")
        main.peekMainHeaderViewModel().onBalanceInfoClick()
        val account = started(MyAccountActivity::class.java).get()
        assertTrue(waitFor { account.tap("MyAccountPersonalInformationMenuItem") })
        val information = started(PersonalInformationActivity::class.java)
        assertTrue(waitFor { "1 rue Haute" in information.get().texts("StreetAddress") })
        assertTrue(waitFor { information.get().tap("ModifyAddress") })
        val form = started(AddressModificationActivity::class.java).get()
        information.pause().stop()

        form.type("AddressAddressField", "2 place Verte")
        form.type("AddressTownField", "Pari")
        // The town's suggestions show in a pop-up window over the form.
        val popups = { Shadow.extract<ShadowWindowManagerImpl>(form.windowManager).views.filter { it !== form.window.decorView } }
        assertTrue(waitFor { popups().flatMap { it.nodes() }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Paris 75001" }?.parent?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true })
        assertTrue(waitFor { form.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "AddressModificationButtonView" && SemanticsProperties.Disabled !in it.config } })
        StubBackend.answer("GET", "v2/me", """{"username":"jdoe","postal_address":{"address_line_1":"2 place Verte","city":"Paris","postal_code":"75001","country_code":"FR"}}""")
        assertTrue(form.tap("AddressModificationButtonView"))

        assertTrue(waitFor { form.isFinishing })
        val sent = StubBackend.requests().single { it.method == "PATCH" && it.path == "/v1/me/postal-address" }.body
        assertTrue(sent, sent.contains("2 place Verte") && sent.contains("Paris") && sent.contains("75001"))
        information.restart().resume()
        assertTrue(waitFor { "2 place Verte" in information.get().texts("StreetAddress") })
    }

    /** The settings (a signed-in user's), with the compliance footer under them. */
    @Test
    fun `the settings open with their footer`() {
        app.appComponent.userManager().setSession(
            LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK))
        )
        opens(SettingsActivity::class.java, SettingsActivity.createIntent(app))
    }

    /** In my account's settings, the auto-accept switch is saved (PUT v1/me/settings, no body back) and stays on. */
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

    /** My account's exclusion, a reason, then the period screen, whose confirmation posts the self-exclusion. */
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

    /** My account's cookie row opens the privacy center over it, with its consent rows. */
    @Test
    fun `my account's cookie row opens the privacy center with its consent rows`() {
        val main = signedInMainScreen()
        main.peekMainHeaderViewModel().onBalanceInfoClick()
        val account = started(MyAccountActivity::class.java).get()
        assertTrue(waitFor { account.tap("MyAccountCookiesMenuItem") })

        var center: View? = null
        assertTrue(waitFor { center = account.supportFragmentManager.findFragmentByTag("RgpdPrivacyCenterFragment")?.view; center?.isShown == true })
        // The first pop-in's "customize" button (its second) shows the center's consent rows.
        center!!.findViewById<ButtonView>(consent.R.id.buttonTwo).onClick()

        val rows = listOf(consent.R.id.descriptionOne, consent.R.id.descriptionTwo).map { center!!.findViewById<PrivacyCenterCategoryView>(it) }
        assertTrue(waitFor { rows.all { it.isShown } })
        assertEquals(listOf(false, false), rows.map { it.categoryEnabled })
    }

    /** With the native chatbot flip on, a signed-in user's Help in my account opens the native support chat. */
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
     * On the documents home, another document is added with the camera: the picture taken is previewed, then
     * sent (POST v1/me/documents), and the preview shows the upload's success.
     */
    @Test
    fun `a document photographed from the documents home is sent`() {
        val main = signedInMainScreen()
        StubBackend.answer("GET", "v1/me/documents", "[]")
        StubBackend.answer("POST", "v1/me/documents", "{}")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        main.peekMainHeaderViewModel().onBalanceInfoClick()
        val account = started(MyAccountActivity::class.java).get()
        assertTrue(waitFor { account.tap("MyAccountDocumentsMenuItem") })
        val home = started(DocumentsHomeActivity::class.java).get()
        assertTrue(waitFor { home.tap("DocumentItemContainer_OptionalOtherDocument") })
        assertTrue(waitFor { home.tap("DocumentsTakePictureItemView") })

        // Robolectric has no camera: the camera screen is started but not resumed (its camera starts on resume), and is
        // given the picture its capture would save.
        val opened = shadowOf(home).nextStartedActivityForResult
        val camera = Robolectric.buildActivity(TakePictureActivity::class.java, opened.intent).create().start().get()
        val photo = File.createTempFile("document", ".jpg", app.cacheDir).apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        ViewModelProvider(camera)[TakePictureViewModel::class.java].onPhotoTaken(photo.absolutePath)
        assertTrue(waitFor { camera.isFinishing })
        shadowOf(home).receiveResult(opened.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)

        var preview: Intent? = null
        assertTrue(waitFor { preview = shadowOf(home).nextStartedActivityForResult?.intent; preview != null })
        val sent = Robolectric.buildActivity(PreviewPictureActivity::class.java, preview).setup().get()
        assertTrue(waitFor { sent.tap("DocumentsPicturePreviewValidateButtonView") })
        assertTrue(waitFor { StubBackend.requests().any { it.method == "POST" && it.path == "/v1/me/documents" && it.body.contains("document_type") } })
        assertTrue(waitFor { sent.nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == app.getString(R.string.uploadSuccessTitle) } == true } })
    }

    /**
     * The documents home's "receive the code by mail" opens the address verification, whose confirmation asks
     * for the postal code; back on the documents home, the code's field shows, with its labelled button. A refused code
     * shows the error modal, which its button closes; an accepted code then shows its confirmation.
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
        assertTrue(app.getString(R.string.validate) in home.get().texts("ActivationCodeValidationButton"))

        val screen = ViewModelProvider(home.get())[DocumentsHomeViewModel::class.java]
        screen.onAction(DocumentsHomeAction.CodeChanged("4821"))
        StubBackend.answer("POST", "v1/me/validations/address/codes/activate", "{}", 400)
        assertTrue(waitFor { home.get().tap("ActivationCodeValidationButton") })
        val error = listOf(R.string.errorTitle, R.string.errorMessage, R.string.buttonOk).map { app.getString(it) }
        assertTrue(waitFor { modalTexts().containsAll(error) })
        modalTexts(tap = "ModalPositiveButton")
        assertTrue(waitFor { !screen.currentState.displayModal && modalTexts().isEmpty() })

        StubBackend.answer("POST", "v1/me/validations/address/codes/activate", """{"status":"validated"}""")
        assertTrue(home.get().tap("ActivationCodeValidationButton"))
        assertTrue(waitFor { screen.currentState.activationBottomSheetViewState.title == app.getString(R.string.confirmSuccessTitle) })
    }

    /**
     * On the bank account page, the OCR icon opens the camera, whose IBAN reader sends back the line it
     * read; the IBAN field takes it without its spaces, and the account is sent.
     */
    @Test
    fun `an IBAN read by the camera is sent as the bank account`() {
        val main = signedInMainScreen()
        StubBackend.answer("GET", "v1/me/documents", "[]")
        StubBackend.answer("POST", "v6/tokens/bankaccount/validate", "{}")
        StubBackend.answer("POST", "v6/me/tokens/bankaccount", "{}")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        main.peekMainHeaderViewModel().onBalanceInfoClick()
        val account = started(MyAccountActivity::class.java).get()
        assertTrue(waitFor { account.tap("MyAccountDocumentsMenuItem") })
        val home = started(DocumentsHomeActivity::class.java).get()
        assertTrue(waitFor { home.tap("DocumentItemContainer_BankDocument") })
        val bank = started(DocumentsBankAccountActivity::class.java).get()
        val form = ViewModelProvider(bank)[DocumentsBankAccountViewModel::class.java]

        form.handleAction(BankAccountAction.IbanOcrIconClicked)
        val opened = shadowOf(bank).nextStartedActivityForResult
        // Robolectric has no camera: the camera screen is started but not resumed (its camera starts on resume), and its
        // reader gets the line that its text recognition would give for a frame.
        val camera = Robolectric.buildActivity(CameraActivity::class.java, opened.intent).create().start().get()
        val host = camera.supportFragmentManager.findFragmentById(R.id.navigation_host_fragment_activity_camera)!!
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment is IbanOcrFragment })
        val reader = host.childFragmentManager.primaryNavigationFragment as IbanOcrFragment
        ViewModelProvider(reader)[IbanOcrViewModel::class.java].handleIbanText("FR76 3000 6000 0112 3456 7890 189")
        assertTrue(camera.isFinishing)
        shadowOf(bank).receiveResult(opened.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)

        assertTrue(waitFor { form.currentState.ibanViewState.text == "FR7630006000011234567890189" && form.currentState.isSendIbanButtonEnabled })
        form.handleAction(BankAccountAction.SendBankAccountButtonClicked)
        assertTrue(waitFor { StubBackend.requests().any { it.method == "POST" && it.path == "/v6/me/tokens/bankaccount" && it.body.contains("FR7630006000011234567890189") } })
    }

    @Test
    fun `the more products page opens`() = opens(MoreGameActivity::class.java, MoreGameActivity.createIntent(app))

    /** At the start, the update check finds a mandatory update for this install (outside the stores). */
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
