package app.regulation.headers

import build.constants.AppRegulation
import io.grpc.Metadata
import javax.inject.Inject

/** The call metadata that tells the offering servers which regulated market the app serves. */
class RegulationHeaders @Inject constructor(
    private val appRegulation: AppRegulation,
) {
    fun buildHeaders(): Metadata = Metadata().apply {
        put(REGULATION_KEY, appRegulation.value)
    }

    private companion object {
        val REGULATION_KEY: Metadata.Key<String> = Metadata.Key.of("regulation", Metadata.ASCII_STRING_MARSHALLER)
    }
}
