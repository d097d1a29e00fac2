/*
 * Drives the real application end to end. It signs in, arms StubBackend with a feature flip and a
 * communication-preferences body, and makes the app refetch by replaying foreground and
 * network-available callbacks. It then follows the navigation from the main header to My Account
 * to the notification preferences. Each activity is built from the Intent that started it. Stub
 * answers are reset after each test so they do not leak into the next one.
 */
package com.jaldavex.feature.notification

import android.content.Intent
import android.net.ConnectivityManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import android.app.Activity
import com.jaldavex.account.features.myaccount.ui.MyAccountActivity
import com.jaldavex.feature.login.signedInMainScreen
import com.jaldavex.feature.login.waitFor
import com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesActivity
import com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesViewModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import testenv.StubBackend
import testenv.nodes
import testenv.tagged

/** A signed-in user's "My notifications" in My Account opens the preferences, read from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class NotificationPreferencesFromAccountTest {

    /**
     * This is a getter, so each access reads the application context again.
     */
    private val app get() = ApplicationProvider.getApplicationContext<JaldavexApplication>()

    @After
    fun noAnswersLeft() = StubBackend.reset()

    /**
     * Polls with waitFor until a started Intent targets the given activity class. Intents for
     * other screens are consumed and dropped. If waitFor returns without a match, null is
     * returned.
     */
    private fun started(screen: Class<out Activity>): Intent? {
        var next: Intent? = null
        // generateSequence stops at the first null, which is an empty queue, so each poll drains
        // everything queued so far.
        waitFor { next = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }; next != null }
        return next
    }

    /**
     * Invokes the OnClick action of the node with the given test tag. If the node, its config or
     * its action is missing, it yields false, so waitFor keeps retrying until the item is
     * composed.
     */
    private fun Activity.tap(tag: String) = window.decorView.nodes().tagged(tag)?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false

    @Test
    fun myNotificationsShowTheUsersPreferences() {
        val main = signedInMainScreen()
        // The entry shows with its feature flip on, fetched again in the foreground and online.
        StubBackend.answer("GET", "v2/featureflipping", """[{"featureName":"RoxCommunicationPreferencesCategorizationEnabled","isEnabled":true}]""")
        // Replaying onStart and onAvailable on every registered network callback makes the app
        // fetch the feature flips again while the stubbed answer is in place.
        app.appComponent.appForegroundObserver.onStart(ProcessLifecycleOwner.get())
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // Armed before navigation so the request from the preferences screen finds an answer.
        StubBackend.answer("GET", "v2/me/communication-preferences", """{"opt_in_push_sports":true,"opt_in_push_bet_won":true,
            "opt_in_push_casino":false,"opt_in_push_poker":false,"opt_in_sms_marketing":false,"opt_in_email_marketing":true}""")

        main.peekMainHeaderViewModel().onBalanceInfoClick()
        val account = Robolectric.buildActivity(MyAccountActivity::class.java, started(MyAccountActivity::class.java)).setup().get()
        assertTrue(waitFor { account.tap("MyAccountNotificationsMenuItem") })
        val screen = Robolectric.buildActivity(NotificationPreferencesActivity::class.java, started(NotificationPreferencesActivity::class.java)).setup().get()
        // Reads the view model through the activity's own ViewModelStore rather than creating a
        // detached instance.
        val preferences = ViewModelProvider(screen)[NotificationPreferencesViewModel::class.java]

        // The email switch comes out checked because the stubbed body has opt_in_email_marketing
        // set to true. isFinishing being false shows the screen stayed open after loading.
        assertTrue(waitFor { !preferences.currentState.isLoading })
        assertFalse(screen.isFinishing)
        assertTrue(preferences.currentState.emailNotificationViewState.checked)
    }
}
