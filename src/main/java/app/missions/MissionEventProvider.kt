/*
 * Registers one transform that converts mission_claim events with toRoxEvent; the list is built
 * once and returned on every call.
 */
package app.missions

import analytics7.EventTransform
import app.analytics.EventMappingSource
import app.analytics.toRoxEvent

class MissionEventProvider() : EventMappingSource {

    private val missionEvents = listOf(
        EventTransform("mission_claim") { it.toRoxEvent() }
    )

    override fun eventTransforms(): List<EventTransform> {
        return missionEvents
    }
}
