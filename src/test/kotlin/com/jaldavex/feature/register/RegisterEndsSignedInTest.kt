package com.jaldavex.feature.register

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.account.Gender
import app.fingerprint.onboarding.FingerprintOnboardingViewModel
import app.fingerprint.onboarding.Variant
import com.jaldavex.feature.login.LOGIN_TOKEN
import com.jaldavex.feature.login.VALIDATED_LOGIN
import com.jaldavex.feature.login.answerSignedInUser
import com.jaldavex.feature.login.startApp
import com.jaldavex.feature.login.waitFor
import com.jaldavex.feature.register.ui.RegisterActivity
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterViewModel
import com.jaldavex.feature.register.ui.optin.OptinAction
import com.jaldavex.feature.register.ui.optin.OptinViewModel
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
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import reg.jaldavex.sport.application.JaldavexApplication
import testenv.StubBackend

/**
 * Job 25's end, from the app's start: the opt-in step, with the earlier answers in the sign-up's state, sends the
 * registration (POST v1/pub/registration/users); the backend accepts it with a login id, the outro's Continue and
 * "later" on the fingerprint offer follow, and the automatic login (POST v2/logins/{id}) ends signed in as a login does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class RegisterEndsSignedInTest {

    @Test
    fun theAcceptedRegistrationEndsSignedIn() {
        answerSignedInUser()
        StubBackend.answer("POST", "v1/pub/registration/users", """{"user":{"userId":7,"username":"mdupont","code":0},"loginId":"L1"}""")
        StubBackend.answer("POST", "v2/logins/L1", VALIDATED_LOGIN)
        val app = startApp().application as JaldavexApplication
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, RegisterActivity.createIntent(app)).setup().get()
        ViewModelProvider(activity)[RegisterViewModel::class.java].apply {
            updateGenderState(Gender.FEMALE)
            firstNamesList = listOf("Marie")
            updateLastnameState("Dupont")
            updateDateOfBirthState("1990-01-01")
            updateUsernameState("mdupont")
            updatePasswordState("s3cret!Pw")
            updateEmailState("marie@test")
        }
        activity.findNavController(RegisterConstants.NAV_HOST).navigate(RegisterConstants.OPTIN)
        shadowOf(Looper.getMainLooper()).idle()
        val steps = activity.supportFragmentManager.findFragmentById(RegisterConstants.NAV_HOST)!!.childFragmentManager
        ViewModelProvider(steps.primaryNavigationFragment!!)[OptinViewModel::class.java].apply {
            dispatch(OptinAction.TncSwitched(true))
            dispatch(OptinAction.NextButtonClicked)
        }

        assertTrue(waitFor { steps.fragments.any { it is RegisterOutroDialogFragment } })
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

        assertTrue(waitFor { activity.isFinishing && app.appComponent.userManager().isAuthenticated() })
        assertTrue(StubBackend.requests().first { it.path == "/v1/pub/registration/users" }.body.contains("\"mdupont\""))
        assertEquals("Bearer $LOGIN_TOKEN", StubBackend.requests().first { it.path == "/v4/me/wallets" }.headers["Authorization"])
    }

    /** Clicks the first enabled Compose button drawn in this window; false while there is none. */
    private fun View.clickEnabledButton(): Boolean {
        fun roots(view: View): List<RootForTest> =
            listOfNotNull(view as? RootForTest) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val button = roots(this).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }.firstOrNull {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Disabled) == null
        } ?: return false
        return button.config[SemanticsActions.OnClick].action?.invoke() == true
    }
}
