package app.splash

import error.logging.ErrorReporter
import mo0.c_2

class NoConnectionErrorMapperProvider(
    private val exceptionLogger: vq0.a_2<ErrorReporter>
) : c_2<NoConnectionErrorMapper> {
    /**
     * ErrorReporter is resolved at each get(), and every call returns a new mapper.
     */
    override fun get(): NoConnectionErrorMapper = createNoConnectionErrorMapper(
        exceptionLogger.get()
    )

    companion object {
        @JvmStatic
        fun create(exceptionLogger: vq0.a_2<ErrorReporter>) =
            NoConnectionErrorMapperProvider(exceptionLogger)

        fun createNoConnectionErrorMapper(
            exceptionLogger: ErrorReporter
        ) = NoConnectionErrorMapper(exceptionLogger)
    }
}
