/*
 * Converts incoming analytics Event payloads into RoxEvent objects, one function per event kind,
 * renaming camelCase param keys to snake_case. Every function builds a fresh HashMap from
 * payload.params, so a null params leaves the RoxEvent with an empty map. The functions hold no
 * state. MissionsEventMappings pairs each function with an incoming event name. Some events also
 * list keys in anonymousKeys.
 */
package missions.analytics

import analytics7.Event
import app.analytics.RoxEvent
import java.util.HashMap

@Suppress("TooManyFunctions")
object MissionsAnalyticsMapper {

    /**
     * Creates a [RoxEvent] with the given [name] and mapped mission/feature/format fields.
     * Used for tooltip challenge displayed and clicked events.
     */
    @Suppress("NestedBlockDepth")
    private fun buildTooltipEvent(
        name: String,
        payload: Event,
    ): RoxEvent = RoxEvent(
        name = name,
        params = HashMap<String, Any?>().apply {
            // When params exists, all four keys are put unconditionally, so if the payload lacks
            // missionId the event still carries mission_id with whatever the lookup returns, null
            // included.
            payload.params?.let {
                put("mission_id", it["missionId"])
                put("feature_name", it["featureName"])
                put("detail", it["detail"])
                put("display_format", it["displayFormat"])
            }
        },
    )

    /** Creates an event carrying only the payload's name. */
    fun createGenericEvent(payload: Event): RoxEvent =
        RoxEvent(
            name = payload.name,
        )

    /** Maps a mission claim; the claimed mission ID is excluded from batching. */
    @Suppress("NestedBlockDepth")
    fun createMissionClaimEvent(payload: Event): RoxEvent =
        RoxEvent(
            name = "mission_claim",
            params = HashMap<String, Any?>().apply {
                // message_concrete_mission_id is put whenever params exist. It must keep matching
                // the key listed in anonymousKeys.
                payload.params?.let {
                    put("message_concrete_mission_id", it["inAppMessageConcreteMissionId"])
                    // Unlike message_concrete_mission_id, these two keys are only put when the
                    // value is non-null, so a missing displayFormat leaves display_format out of
                    // the map rather than storing null.
                    it["displayFormat"]?.let { format -> put("display_format", format) }
                    it["featureName"]?.let { feature -> put("feature_name", feature) }
                }
            },
            anonymousKeys = listOf("message_concrete_mission_id"),
        )

    /** Tracks CTA interactions on missions. */
    @Suppress("NestedBlockDepth")
    fun createMissionsCtaEvent(payload: Event): RoxEvent =
        RoxEvent(
            name = "missions_cta",
            params = HashMap<String, Any?>().apply {
                // mission_id is the key named in anonymousKeys below, so renaming it here means
                // changing that list too; the other three keys are put even when null.
                payload.params?.let {
                    put("mission_id", it["missionId"])
                    put("detail", it["detail"])
                    put("display_format", it["displayFormat"])
                    put("action", it["action"])
                }
            },
            anonymousKeys = listOf("mission_id"),
        )

    @Suppress("NestedBlockDepth")
    fun createTutorialCompletedCtaEvent(payload: Event): RoxEvent =
        RoxEvent(
            name = "tutorial_completed_cta",
            params = HashMap<String, Any?>().apply {
                // Same two keys as the popin mapper below; only the RoxEvent name differs, and
                // both values are stored even when null.
                payload.params?.let {
                    put("tutorial_name", it["tutorialName"])
                    put("action_name", it["actionName"])
                }
            },
        )

    @Suppress("NestedBlockDepth")
    fun createTutorialPopinCtaEvent(payload: Event): RoxEvent =
        RoxEvent(
            name = "tutorial_popin_cta",
            params = HashMap<String, Any?>().apply {
                payload.params?.let {
                    put("tutorial_name", it["tutorialName"])
                    put("action_name", it["actionName"])
                }
            },
        )

    @Suppress("NestedBlockDepth")
    fun createTutorialScreenEvent(payload: Event): RoxEvent =
        RoxEvent(
            name = "tutorial_screen",
            params = HashMap<String, Any?>().apply {
                // Here the second key is step_name from stepName, not action_name, since this
                // event describes a screen step rather than a button action.
                payload.params?.let {
                    put("tutorial_name", it["tutorialName"])
                    put("step_name", it["stepName"])
                }
            },
        )

    /**
     * Shares buildTooltipEvent with the displayed variant, so the two events carry the same four
     * parameters and differ only in name.
     */
    fun createTooltipChallengeClickedEvent(payload: Event): RoxEvent =
        buildTooltipEvent("tooltip_challenge_clicked", payload)

    fun createTooltipChallengeDisplayedEvent(payload: Event): RoxEvent =
        buildTooltipEvent("tooltip_challenge_displayed", payload)
}
