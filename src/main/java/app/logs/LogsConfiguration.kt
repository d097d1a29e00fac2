/*
 * Holds logs feature settings, an optional custom endpoint URL and an event transformer; the
 * Builder defaults to no URL and an identity mapper.
 */
package app.logs

import app.bet.mapping2.IdentityEventMapper
import app.bet.mapping2.Transformer

data class LogsConfiguration(
    val customEndpointUrl: String?,
    val eventMapper: Transformer
) {
    class Builder {
        private var customEndpointUrl: String? = null
        private var eventMapper: Transformer = IdentityEventMapper()

        fun build() =
            LogsConfiguration(
                customEndpointUrl,
                eventMapper
            )
    }
}
