/*
 * Registers transforms for the three event names that TutorialAnalytics sends, and each one turns
 * the event into a RoxEvent with the same name and params. The three private mappers have
 * identical bodies, so editing one changes the output for its own event name only.
 */
package tutorial

import analytics7.Event
import analytics7.EventTransform
import app.analytics.EventMappingSource
import app.analytics.RoxEvent

class TutorialEventRegistry : EventMappingSource {
    private val filters: List<EventTransform> = listOf(
        EventTransform("tutorial_screen") { mapTutorialScreen(it) },
        EventTransform("tutorial_popin_cta") { mapPopinCta(it) },
        EventTransform("tutorial_completed_cta") { mapCompletedCta(it) }
    )

    override fun eventTransforms(): List<EventTransform> = filters

    private fun mapTutorialScreen(event: Event): RoxEvent {
        return TutorialEventMapper.toAnalyticsEvent(event)
    }

    private fun mapPopinCta(event: Event): RoxEvent {
        return TutorialEventMapper.toAnalyticsEvent(event)
    }

    private fun mapCompletedCta(event: Event): RoxEvent {
        return TutorialEventMapper.toAnalyticsEvent(event)
    }
}
