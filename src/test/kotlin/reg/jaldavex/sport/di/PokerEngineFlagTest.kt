package reg.jaldavex.sport.di

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jaldavex.poker.ui.PokerActivity
import com.jaldavex.poker.usecase.ShutdownFlutterEngineUseCase
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication

/** The poker screen and the logout's engine shutdown share the app component's one engine flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class PokerEngineFlagTest {

    private fun Any.field(name: String): Any =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    @Test
    fun `the logout's engine shutdown is seen by the poker screen`() {
        val component = ApplicationProvider.getApplicationContext<JaldavexApplication>().appComponent
        val poker = PokerActivity()
        component.inject(poker)
        // The session reset's shutdown, as the login state machine holds it.
        val machine = (component.field("loginStateMachineProvider") as Provider<*>).get()!!
        val shutdown = machine.field("resetFlutterEngineUseCase") as ShutdownFlutterEngineUseCase

        // The engine itself is destroyed on the main looper.
        CoroutineScope(Dispatchers.Unconfined).launch { shutdown.shutdown() }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(poker.flutterEngineLifecycleRepository.isEnabled())
    }
}
