package com.jaldavex.feature.register

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.fingerprint.onboarding.FingerprintOnboardingViewModel
import app.fingerprint.onboarding.Variant
import com.jaldavex.feature.login.LOGIN_TOKEN
import com.jaldavex.feature.login.VALIDATED_LOGIN
import com.jaldavex.feature.login.answerSignedInUser
import com.jaldavex.feature.login.startApp
import com.jaldavex.feature.login.waitFor
import com.jaldavex.feature.login.withoutInfiniteAnimations
import com.jaldavex.feature.register.ui.RegisterActivity
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.outro.OutroEvent
import com.jaldavex.feature.register.ui.outro.RegisterOutroDialogFragment
import com.jaldavex.feature.register.ui.outro.RegisterOutroViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import reg.jaldavex.sport.application.JaldavexApplication
import testenv.StubBackend
import testenv.all
import testenv.nodes

/**
 * From the app's start: the header's register button opens the sign-up, each step is answered as a user does
 * (fields typed, the birthplace's and the address's town picked from their suggestions, Next tapped), the opt-in sends
 * the registration (POST v1/pub/registration/users), and the outro's Continue and "later" on the fingerprint offer lead
 * to the automatic login (POST v2/logins/{id}), which ends signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class RegisterFromHeaderTest {

    @Test
    fun theSignUpFromTheHeaderEndsSignedIn() {
        answerSignedInUser()
        StubBackend.answer("GET", "v1/pub/registration/countries", """{"countries":[{"code":"FR","name":"France"}],
            "default_country":{"code":"FR","name":"France"},"allowed_countries":[{"code":"FR","name":"France"}],
            "default_allowed_country":{"code":"FR","name":"France"}}""")
        StubBackend.answer("GET", "v1/pub/registration/currencies", """{"currencies":[{"label":"EUR"}],"default_currency":{"label":"EUR"}}""")
        StubBackend.answer("GET", "v1/pub/registration/cities", """[{"name":"Paris","zipcode":"75001"}]""")
        StubBackend.answer("GET", "v1/pub/registration/referral/mdupont", """{"is_available":true,"suggestions":[]}""")
        StubBackend.answer("POST", "v1/pub/registration/users", """{"user":{"userId":7,"username":"mdupont","code":0},"loginId":"L1"}""")
        StubBackend.answer("POST", "v2/logins/L1", VALIDATED_LOGIN)
        // A step that crashes while it draws reports it here (Compose throws through its coroutines).
        val crashes = mutableListOf<Throwable>()
        val mainThread = Thread.currentThread()
        val previousHandler = mainThread.uncaughtExceptionHandler
        mainThread.setUncaughtExceptionHandler { _, error -> crashes += error }
        try {
            withoutInfiniteAnimations(::signUp)
        } finally {
            mainThread.uncaughtExceptionHandler = previousHandler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    private fun signUp() {
        val main = startApp()
        main.peekMainHeaderViewModel().onCloseClick()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Every window of the screen (the step's and its suggestions' pop-ups), and their Compose nodes.
        fun nodes(): List<SemanticsNode> = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.flatMap { it.nodes() }
        // The node with this test tag or text, what is inside it and what holds it (a suggestion's row holds its text).
        fun around(key: String) = nodes().lastOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == key || it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == key }
            ?.let { it.all() + listOfNotNull(it.parent) }.orEmpty()
        fun tap(key: String) = assertTrue(key, waitFor {
            around(key).firstOrNull { it.config.getOrNull(SemanticsProperties.Disabled) == null && SemanticsActions.OnClick in it.config }
                ?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true
        })
        // As a user types: the field gets the focus, then the text.
        fun type(key: String, text: String) = assertTrue(key, waitFor {
            around(key).firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.RequestFocus)?.action }?.invoke() == true &&
                around(key).firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.SetText)?.action }?.invoke(AnnotatedString(text)) == true
        })
        fun step(key: String, text: String) { type(key, text); tap("RegisterNextButton") }

        tap("RegisterGenderMaleButton")
        step("RegisterFirstNamesInputField0", "Marie")
        step("RegisterLastnameField", "Dupont")
        step("RegisterBirthdateContainer", "01011990")
        type("AddressTownField", "Pari")
        tap("Paris 75001")
        tap("RegisterNextButton")
        step("RegisterUsernameField", "mdupont")
        step("RegisterPasswordField", "s3cret!Pw1")
        step("RegisterEmailField", "marie@test.fr")
        step("RegisterPhoneNumberField", "0612345678")
        type("AddressAddressField", "1 rue Haute")
        type("AddressTownField", "Pari")
        tap("Paris 75001")
        tap("RegisterNextButton")
        tap("OptinTncAndPrivacySwitch")
        tap("OptinRegisterButton")

        val steps = activity.supportFragmentManager.findFragmentById(RegisterConstants.NAV_HOST)!!.childFragmentManager
        assertTrue(waitFor { steps.fragments.any { it is RegisterOutroDialogFragment } })
        val sent = StubBackend.requests().first { it.path == "/v1/pub/registration/users" }.body
        listOf("\"gender\":\"1\"", "\"Marie\"", "\"Dupont\"", "\"1990-01-01", "\"birthTown\":\"Paris\"", "\"mdupont\"",
            "\"marie@test.fr\"", "\"0612345678\"", "\"address\":\"1 rue Haute\"", "\"town\":\"Paris\"").forEach { assertTrue(sent, sent.contains(it)) }
        val outro = steps.fragments.filterIsInstance<RegisterOutroDialogFragment>().single()
        // The outro's window gets the focus, as on a device (Robolectric gives none to a dialog): its sheet shows then.
        val sheet = outro.requireDialog().window!!.decorView
        ReflectionHelpers.callInstanceMethod<Unit>(ReflectionHelpers.callInstanceMethod<Any>(sheet, "getViewRootImpl"),
            "windowFocusChanged", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        assertTrue(waitFor { sheet.clickEnabledButton() })
        // The sheet then hides and says so (its hide does not settle under Robolectric, so this is sent as it sends it).
        ViewModelProvider(outro)[RegisterOutroViewModel::class.java].handleAction(OutroEvent.OnBottomSheetDismissed.INSTANCE)
        assertTrue(waitFor { outro.childFragmentManager.fragments.isNotEmpty() })
        ViewModelProvider(activity)[FingerprintOnboardingViewModel::class.java].onButtonClicked(Variant.VariantSecondary.instance)

        val app = activity.application as JaldavexApplication
        assertTrue(waitFor { activity.isFinishing && app.appComponent.userManager().isAuthenticated() })
        assertEquals("Bearer $LOGIN_TOKEN", StubBackend.requests().first { it.path == "/v4/me/wallets" }.headers["Authorization"])
    }

    /** Clicks the first enabled Compose button drawn in this window; false while there is none. */
    private fun View.clickEnabledButton(): Boolean {
        val button = nodes().firstOrNull {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Disabled) == null
        } ?: return false
        return button.config[SemanticsActions.OnClick].action?.invoke() == true
    }
}
