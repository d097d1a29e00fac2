/*
 * Turns a startup failure into a StartupError. NetworkError codes 429 and 403 get their own
 * values, and other codes give SERVER_NO_CONNECTION. A listed set of parsing, HTTP, socket and
 * cancellation exceptions gives NONE. Anything else is reported to ErrorReporter before yielding
 * SERVER_NO_CONNECTION.
 */
package app.splash

import com.jaldavex.core.authentication.domain.model.AuthenticationError
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import error.logging.ErrorReporter
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import org.json.JSONException
import retrofit2.HttpException

class NoConnectionErrorMapper(
    private val exceptionLogger: ErrorReporter
) {
    fun map(throwable: Throwable): StartupError {
        return when (throwable) {
            is AuthenticationError.NetworkError -> {
                // Example: a NetworkError with errorCode 429 maps to SERVER_TOO_MANY_REQUESTS,
                // while 500 falls through to SERVER_NO_CONNECTION.
                when (throwable.errorCode) {
                    429 -> StartupError.SERVER_TOO_MANY_REQUESTS
                    403 -> StartupError.LOCALIZATION_RESTRICTED
                    else -> StartupError.SERVER_NO_CONNECTION
                }
            }
            is JSONException,
            is JsonDataException,
            is JsonEncodingException,
            is ProtocolException,
            is NullPointerException,
            is HttpException,
            is ConnectException,
            is SocketException,
            is UnknownHostException -> StartupError.NONE
            is CancellationException -> StartupError.NONE
            else -> {
                // Only throwables that match no listed type reach the reporter, tagged with the
                // splash-screen context message.
                exceptionLogger.report(throwable, "SplashScreen - GlobalNoConnection")
                StartupError.SERVER_NO_CONNECTION
            }
        }
    }

    companion object
}
