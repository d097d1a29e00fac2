package com.jaldavex.serverstate

import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.feature.login.startApp
import com.jaldavex.feature.login.waitFor
import com.jaldavex.feature.splash.ui.SplashActivity
import com.jaldavex.serverstate.ui.ServerStateActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import testenv.StubBackend

/** At the start the servers are in maintenance; the maintenance screen's retry leaves it once they are back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class MaintenanceRetryTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun noAnswersLeft() = StubBackend.reset()

    @Test
    fun `the maintenance screen's retry leaves it once the servers are back`() {
        StubBackend.reset()
        // The server-state document (at the health URL, the stand-in's root) blocks sport for every app.
        StubBackend.answer("GET", "", """{"status":"ko","app_details":[{"brand":"j","application":"ALL","universe":"sport","platform":"Android"}]}""")
        startApp()
        val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()
        var next: Intent? = null
        // The resumed screen hands over to the maintenance screen (the screens started before it are passed over).
        assertTrue(waitFor {
            next = next ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ServerStateActivity::class.java.name }
            next != null
        })
        val screen = Robolectric.buildActivity(ServerStateActivity::class.java, next).setup().get()

        // The servers are back: retry acknowledges and the app starts again from its launcher.
        StubBackend.answer("GET", "", """{"status":"ok"}""")
        compose.onNodeWithTag("ServerStateRetryButton").assertIsEnabled().performClick()

        assertTrue(waitFor { shadowOf(screen).nextStartedActivity?.component?.className == SplashActivity::class.java.name })
    }
}
