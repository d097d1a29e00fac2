/*
 * Registers a host object on a DartExecutor with setUp, then sends messages on the per-method
 * channels as the game would and checks the replies. The host records navigation routes, throws
 * from getRoxSession and keeps the refreshJwtToken callback so a test can answer it later.
 */
package poker.framework

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BasicMessageChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The poker game's calls to the host, sent over the engine's channels as the game sends them. */
class PokerFrameworkHostApiTest {

    private val messenger = DartExecutor()
    private val routes = mutableListOf<Route>()
    /**
     * Holds the refreshJwtToken callback until a test calls it, which is when the reply is sent.
     */
    private var pendingTokenCallback: ((Result<JwtTokenMessage?>) -> Unit)? = null

    private val host = object : PokerFrameworkHostApi {
        override fun refreshMessages() = Unit
        override fun refreshJwtToken(token: String, callback: (Result<JwtTokenMessage?>) -> Unit) {
            pendingTokenCallback = callback
        }
        override fun onOrientationLockChanged(isLocked: Boolean) = Unit
        override fun requestRatingPopup() = Unit
        override fun getRoxSession(): RoxSessionMessage = throw IllegalStateException("no session")
        override fun getRoxAppConfiguration(): RoxAppConfigurationMessage =
            RoxAppConfigurationMessage("app", "1.0", false, "store", "device", true, "android", "poker", null)
        override fun navigateTo(route: Route) {
            routes += route
        }
    }

    /**
     * Sends args as a list on the method's channel and returns whatever reply arrived before send
     * returned; "no reply" marks that none did.
     */
    private fun call(method: String, vararg args: Any?): Any? {
        var answer: Any? = "no reply"
        BasicMessageChannel<Any?>(messenger, "dev.flutter.pigeon.poker_framework.PokerFrameworkHostApi.$method", PokerFrameworkHostApi.codec)
            .send(args.toList()) { answer = it }
        return answer
    }

    @Test
    fun gameCallsReachTheHostAndGetItsAnswers() {
        PokerFrameworkHostApi.setUp(messenger, host)

        // A method with no return value is answered with a one-element list holding null.
        assertEquals(listOf(null), call("navigateTo", Route.DEPOSIT))
        assertEquals(listOf(Route.DEPOSIT), routes)
        assertEquals(listOf(host.getRoxAppConfiguration()), call("getRoxAppConfiguration"))
        // A failing host call answers with the error (code, message, details) instead of a value.
        val error = call("getRoxSession") as List<*>
        assertEquals(3, error.size)
        assertEquals("IllegalStateException", error[0])
    }

    @Test
    fun tokenRefreshAnswersOnlyWhenTheHostCallsBack() {
        PokerFrameworkHostApi.setUp(messenger, host)
        var answer: Any? = "no reply"
        BasicMessageChannel<Any?>(messenger, "dev.flutter.pigeon.poker_framework.PokerFrameworkHostApi.refreshJwtToken", PokerFrameworkHostApi.codec)
            .send(listOf("old-token")) { answer = it }

        // The host has not called back yet, so no reply has been delivered.
        assertEquals("no reply", answer)
        pendingTokenCallback!!(Result.success(JwtTokenMessage("new-access", "new-refresh")))
        assertEquals(listOf(JwtTokenMessage("new-access", "new-refresh")), answer)
    }

    @Test
    fun removedHostNoLongerAnswers() {
        PokerFrameworkHostApi.setUp(messenger, host)
        // Passing null as the host clears the handlers, so the channel answers null and navigateTo
        // is never reached.
        PokerFrameworkHostApi.setUp(messenger, null)

        assertNull(call("navigateTo", Route.LOGIN))
        assertEquals(emptyList<Route>(), routes)
    }
}
