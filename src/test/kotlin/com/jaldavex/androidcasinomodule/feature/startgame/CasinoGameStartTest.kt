/*
 * Starts StartGameActivity under Robolectric with the real JaldavexApplication, so the activity's
 * dependencies come from the app's own graph. It then waits for the error dialog that a failed
 * game start shows. The first test lets the request fail for lack of a server and checks that OK
 * finishes the activity. The second answers the start request through StubBackend with a
 * StartScript lacking an address and checks for the same error text.
 */
package com.jaldavex.androidcasinomodule.feature.startgame

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.androidcasinomodule.domain.model.Game
import com.jaldavex.androidcasinomodule.domain.model.GameMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import reg.jaldavex.sport.R
import reg.jaldavex.sport.application.JaldavexApplication
import testenv.StubBackend

/** A casino game's start screen, injected from the app component, asks the casino server how to start the game. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class CasinoGameStartTest {

    private val app = ApplicationProvider.getApplicationContext<JaldavexApplication>()

    /** The dialog that the screen shows once the start request has ended on its io thread. */
    private fun shownDialog(): AlertDialog {
        // Up to 300 rounds of 50 ms, about 15 s. Each round runs main-looper tasks so that a
        // dialog posted from the io thread gets shown.
        for (i in 1..300) {
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as AlertDialog?)?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no dialog")
    }

    @Test
    fun aGameThatTheServerCannotStartShowsTheErrorAndOkClosesTheScreen() {
        // A zero animator duration scale makes any animation complete at once.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val intent = StartGameActivity.createIntent(app, Game(7, "Roulette", "roulette", 5, true), GameMode.REAL)
        val activity = Robolectric.buildActivity(StartGameActivity::class.java, intent).setup().get()

        // The test machine reaches no casino server: the start request fails on its io thread.
        val dialog = shownDialog()
        assertEquals(app.getString(R.string.error_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // Clicking OK must finish the activity; the looper is idled so the click's posted work
        // runs before isFinishing is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aGameStartWithoutTheScriptAddressShowsTheError() {
        StubBackend.reset()
        // StartScript is a JSON string that holds an empty object, so the start answer carries no
        // script address.
        StubBackend.answer("GET", "casino/games/blackjack/start", """{"StartScript":"{}"}""")
        val intent = StartGameActivity.createIntent(app, Game(8, "Blackjack", "blackjack", 5, true), GameMode.REAL)
        Robolectric.buildActivity(StartGameActivity::class.java, intent).setup()

        val dialog = shownDialog()
        assertEquals(app.getString(R.string.error_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
