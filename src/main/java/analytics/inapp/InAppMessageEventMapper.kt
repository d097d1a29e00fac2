package analytics.inapp

import app.analytics.RoxEvent
import analytics7.Event

/**
 * Maps in-app message events to Rox format
 */
object InAppMessageEventMapper {

    /**
     * Converts the event, then copies the mission id and template name from the raw params into
     * the converted params under snake_case keys. A key whose raw value is null is not written.
     */
    fun enrichWithInAppMessageIds(event: Event): RoxEvent {
        val roxEvent = RoxEvent.fromEvent(event)

        // Add in-app message identifiers to the event
        val params = roxEvent.params as? MutableMap<String, Any>
        // If the converted params are not a MutableMap, no identifiers are added and the event is
        // returned exactly as converted.
        if (params != null) {
            event.params?.let { paramMap ->
                paramMap["inAppMessageConcreteMissionId"]?.let {
                    params["message_concrete_mission_id"] = it
                }
                paramMap["inAppMessageTemplateName"]?.let {
                    params["message_template_name"] = it
                }
            }
        }

        return roxEvent
    }

    /**
     * Builds a new event from the raw params alone. If event.params is null the map stays empty,
     * so the required mission id is absent.
     */
    fun buildInAppMessageCta(event: Event): RoxEvent {
        // Extract in-app message parameters from raw params
        val params = HashMap<String, Any?>()
        event.params?.let { paramMap ->
            // Only add the mission id when it is present
            paramMap["inAppMessageConcreteMissionId"]?.let {
                params["message_concrete_mission_id"] = it
            }
            // Optional parameters are always included
            params["message_template_name"] =
                paramMap["inAppMessageTemplateName"] // Will be null if not present
            // The action is written even when null, so the key is always present once raw params
            // exist.
            params["message_action"] = paramMap["inAppMessageAction"]
            params["message_deeplink"] =
                paramMap["inAppMessageDeeplink"] // Will be null if not present
            paramMap["content"]?.let {
                params["content"] = it
            }
        }

        return RoxEvent(
            name = "inapp_message_cta",
            params = params,
            anonymousKeys = listOf("message_concrete_mission_id")
        )
    }

    /**
     * Only the event name depends on success; both outcomes carry the same params. Unlike the CTA
     * event, no deeplink is included.
     */
    fun buildInAppMessageDisplay(event: Event, success: Boolean): RoxEvent {
        // Extract in-app message parameters from raw params
        val params = HashMap<String, Any?>()
        event.params?.let { paramMap ->
            // Only add the mission id when it is present
            paramMap["inAppMessageConcreteMissionId"]?.let {
                params["message_concrete_mission_id"] = it
            }
            // Optional parameters are always included
            params["message_template_name"] =
                paramMap["inAppMessageTemplateName"] // Will be null if not present
            params["message_action"] = paramMap["inAppMessageAction"]
            paramMap["content"]?.let {
                params["content"] = it
            }
        }

        val eventName = if (success) "inapp_message_displayed" else "inapp_message_not_displayed"

        return RoxEvent(
            name = eventName,
            params = params,
            anonymousKeys = listOf("message_concrete_mission_id")
        )
    }

    /**
     * Same enrichment as enrichWithInAppMessageIds.
     */
    fun enrichWithInAppMessageIdsFromOther(other: Event): RoxEvent {
        val roxEvent = RoxEvent.fromEvent(other)

        // Add in-app message IDs to existing parameters
        val params = roxEvent.params as? MutableMap<String, Any>
        if (params != null) {
            other.params?.let { paramMap ->
                paramMap["inAppMessageConcreteMissionId"]?.let {
                    params["message_concrete_mission_id"] = it
                }
                paramMap["inAppMessageTemplateName"]?.let {
                    params["message_template_name"] = it
                }
            }
        }

        return roxEvent
    }
}
