/*
 * Dagger factory for NoConnectionErrorMapper: create wraps the ErrorReporter Provider, and each
 * get call resolves that Provider and builds a new mapper through the static
 * createNoConnectionErrorMapper helper.
 */
package app.splash

import error.logging.ErrorReporter
import dagger.internal.Factory

class NoConnectionErrorMapperProvider(
    private val exceptionLogger: javax.inject.Provider<ErrorReporter>
) : Factory<NoConnectionErrorMapper> {
    override fun get(): NoConnectionErrorMapper = createNoConnectionErrorMapper(
        exceptionLogger.get()
    )

    companion object {
        @JvmStatic
        fun create(exceptionLogger: javax.inject.Provider<ErrorReporter>) =
            NoConnectionErrorMapperProvider(exceptionLogger)

        fun createNoConnectionErrorMapper(
            exceptionLogger: ErrorReporter
        ) = NoConnectionErrorMapper(exceptionLogger)
    }
}
