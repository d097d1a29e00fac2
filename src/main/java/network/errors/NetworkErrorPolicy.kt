/*
 * Maps network exception classes to numbers for the error-logging layer and reports itself at LOW
 * priority. Only the IOException and SSLException entries depend on the throwable being examined.
 */
package network.errors

import error.logging.ErrorPolicy
import error.logging.Priority
import error.logging.hasMessage
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.reflect.KClass

class NetworkErrorPolicy : ErrorPolicy {

    override val priority = Priority.LOW

    private fun isConnectionTimeout(e: Throwable): Boolean {
        return e.hasMessage("Connection timed out") || e.hasMessage("SSL handshake aborted")
    }

    private fun isUnexpectedEndOfStream(e: Throwable): Boolean {
        return e.hasMessage("unexpected end of stream")
    }

    /**
     * The map is rebuilt on each call from t's message. For example, an IOException for which
     * hasMessage finds "unexpected end of stream" gets 2 instead of 3, and a timed-out
     * SSLException gets 2 instead of 5. The SSL subclasses listed here have their own fixed
     * entries.
     */
    override fun getPriorities(t: Throwable): Map<KClass<out Throwable>, Int> {
        return mapOf(
            HttpException::class to 4,
            CancellationException::class to 2,
            InterruptedException::class to 2,
            NoSuchElementException::class to 5,
            SSLHandshakeException::class to 4,
            SSLPeerUnverifiedException::class to 4,
            SocketTimeoutException::class to 4,
            IOException::class to if (isUnexpectedEndOfStream(t)) 2 else 3,
            SSLException::class to if (isConnectionTimeout(t)) 2 else 5
        )
    }

}
