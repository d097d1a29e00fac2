/*
 * Drives RegisterPasswordPresenter through its actions, using the real password validation and
 * cleaning use cases. The presenter observes a lifecycle, so the test moves it to RESUMED before
 * sending any action. Effects are collected on an Unconfined scope, so each one is recorded the
 * moment it is emitted. Because state updates arrive asynchronously, typed() idles the main looper
 * after each change until the Next button flag matches.
 */
package com.jaldavex.feature.register

import analytics.registration.RegistrationAnalytics
import analytics7.AnalyticsDispatcher
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.password.RegisterPasswordPresenter
import com.jaldavex.feature.register.ui.password.RegisterPasswordViewAction
import com.jaldavex.feature.register.ui.password.RegisterPasswordViewStateMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import password.CleanPasswordUseCase
import password.PasswordValidationMapper
import passwordrules.ValidatePasswordUseCase

/** The sign-up password step cleans what is typed, checks the password rules and moves on. */
@RunWith(RobolectricTestRunner::class)
class RegisterPasswordStepTest {

    private val app = RuntimeEnvironment.getApplication()

    private val presenter = RegisterPasswordPresenter(
        app,
        RegistrationAnalytics(AnalyticsDispatcher(emptySet())),
        ValidatePasswordUseCase(),
        CleanPasswordUseCase(),
        RegisterPasswordViewStateMapper(PasswordValidationMapper(app)),
    )

    /**
     * Sends the text, then idles the main looper until the Next button's enabled flag reaches the
     * expected value or five seconds pass. If the value never arrives, the assertions after the
     * call fail.
     */
    private fun typed(password: String, nextEnabled: Boolean) {
        presenter.onAction(RegisterPasswordViewAction.PasswordChanged(password))
        val end = System.currentTimeMillis() + 5_000
        while (presenter.currentState.isNextButtonEnabled != nextEnabled && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aPasswordKeepingTheRulesEnablesNextWithoutItsSpaces() {
        val effects = mutableListOf<Any>()
        // Unconfined starts collecting at once on this thread, so no effect emitted later is
        // missed.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { presenter.effectFlow.collect { effects += it } }
        // The screen's lifecycle drives the step, as the fragment's does.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        owner.lifecycle.addObserver(presenter)
        owner.lifecycle.currentState = Lifecycle.State.RESUMED

        // The space is removed: "Abcd 1234" is shown as "Abcd1234", and Next becomes enabled.
        typed("Abcd 1234", nextEnabled = true)
        assertTrue(presenter.currentState.isNextButtonEnabled)
        assertEquals("Abcd1234", presenter.currentState.passwordInputFieldViewState.text)

        // The same characters in lowercase only, with no space, disable Next again.
        typed("abcd1234", nextEnabled = false)
        assertFalse(presenter.currentState.isNextButtonEnabled)

        // Submitting must produce exactly one effect, and it must be a navigation.
        presenter.onAction(RegisterPasswordViewAction.SubmitPassword)
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelled before the assertion, so the collector does not outlive the test.
        collector.cancel()
        assertTrue(effects.single() is RegisterViewEffect.Navigation)
    }
}
