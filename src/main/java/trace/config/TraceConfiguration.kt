/*
 * Holds the tracing settings that TraceRegistrar turns into a feature.
 */
package trace.config

import app.event2.EventHandler
import app.event2.IdentityEventHandler
import events.Event

data class TraceConfiguration(
    val customEndpointUrl: String?,
    val eventMapper: EventHandler<Event>,
    val networkInfoEnabled: Boolean
) {
    /**
     * Starts from no custom endpoint, an IdentityEventHandler mapper and network info enabled, and
     * each build call creates a fresh configuration from these fields.
     */
    class Builder {
        private var customEndpointUrl: String? = null
        private var eventMapper: EventHandler<Event> = IdentityEventHandler()
        private var networkInfoEnabled: Boolean = true

        fun build(): TraceConfiguration {
            return TraceConfiguration(
                customEndpointUrl,
                eventMapper,
                networkInfoEnabled
            )
        }
    }
}
