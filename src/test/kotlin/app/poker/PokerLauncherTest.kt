/*
 * Tests PokerLauncher.launch on chosen processor lists by overwriting Build.SUPPORTED_ABIS through
 * reflection, restoring it after each test. It checks the returned intent and the messages passed
 * to the logger's e(); the logger keeps those and drops w() and i().
 */
package app.poker

import android.app.Activity
import android.app.Application
import android.os.Build
import app.disposables.DeviceInfo
import com.jaldavex.poker.ui.PokerActivity
import error.logging.RemoteLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** Opening the poker room: the game only runs on the processors its engine is built for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PokerLauncherTest {

    /**
     * Collects only error-level messages, in order.
     */
    private val errors = mutableListOf<String>()
    private val logger = object : RemoteLogger {
        override fun w(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
        override fun e(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
            errors += message
        }
        override fun i(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
    }
    /**
     * Read when the test instance is created, before any test overwrites the field.
     */
    private val deviceAbis: Array<String> = Build.SUPPORTED_ABIS

    /**
     * Puts the original list back so later tests in the process see the real value.
     */
    @After
    fun restoreAbis() {
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", deviceAbis)
    }

    /**
     * Returns launch's result: an intent, or null. The activity is built but not set up.
     */
    private fun launchOn(vararg abis: String) = run {
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf(*abis))
        PokerLauncher(logger, DeviceInfo()).launch(Robolectric.buildActivity(Activity::class.java).get())
    }

    @Test
    fun supportedProcessorOpensThePokerScreen() {
        // A supported entry after an unsupported one is enough to open the poker screen.
        val intent = launchOn("mips", "arm64-v8a")

        assertEquals(PokerActivity::class.java.name, intent?.component?.className)
        assertEquals(emptyList<String>(), errors)
    }

    @Test
    fun unsupportedProcessorIsReportedAndOpensNothing() {
        assertNull(launchOn("mips"))
        // The message shows the device's list as printed, here "[mips]".
        assertEquals(listOf("Tried to launch Poker feature on non supported architecture ([mips])"), errors)
    }
}
