package streaming.player

import androidx.test.core.app.ApplicationProvider
import com.jaldavex.feature.login.signedInMainScreen
import com.jaldavex.feature.login.waitFor
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reg.jaldavex.sport.application.JaldavexApplication
import streaming.StreamingProvider
import testenv.StubBackend

/** The match page's player, signed in, on a match streamed on Twitch (which the page shows on the web). */
@RunWith(RobolectricTestRunner::class)
@Config(application = JaldavexApplication::class)
class PlayerControllerTest {

    @Test
    fun aTwitchStreamLoadsNothingInTheNativePlayer() {
        signedInMainScreen()
        StubBackend.answer("GET", "v2/me/streaming-delivery/delivery",
            """{"provider":"TWITCH","is_user_eligible":true,"is_available":true,"external_id":"lyon_nice"}""")
        val component = ApplicationProvider.getApplicationContext<JaldavexApplication>().appComponent
        val player = component.javaClass.getDeclaredField("matchStreamingControllerProvider")
            .apply { isAccessible = true }.get(component).let { (it as Provider<*>).get() as PlayerController }
        val results = mutableListOf<PlayerResult>()
        player.resultCallback = { results += it }
        val ready = AtomicBoolean()
        player.readyStream.subscribe { ready.set(it) }
        player.stateStream.subscribe()

        player.load(7, StreamingProvider.TWITCH, true)

        // The stream's answer is handled once the player reads ready; a native load would have reported it (None).
        assertTrue(waitFor { ready.get() })
        assertEquals(emptyList<PlayerResult>(), results)
    }
}
