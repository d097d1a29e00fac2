/*
 * Registers the three competition mappers, each keyed by the event name
 * CompetitionAnalyticsTracker emits, and exposes that single list through eventTransforms.
 */
package app.analytics.competition

import analytics7.EventTransform
import app.analytics.EventMappingSource

class CompetitionEventRegistry : EventMappingSource {

    private val mappers = listOf(
        EventTransform("competitionPage") { CompetitionEventMapper.mapCompetitionPage(it) },
        EventTransform("competitionPageAction") { CompetitionEventMapper.mapCompetitionPageAction(it) },
        EventTransform("competitionPageFilter") { CompetitionEventMapper.mapCompetitionPageFilter(it) },
    )

    private val ignoredEvents = emptyList<String>()

    /**
     * Returns the same list instance on every call.
     */
    override fun eventTransforms(): List<EventTransform> = mappers
}
