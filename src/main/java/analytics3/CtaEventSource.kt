package analytics3

import app.analytics.EventMappingSource
import analytics7.EventTransform

/**
 * Registers the CTA mappings with the event mapping pipeline by pairing each incoming event name
 * with a CtaEventMapper call, and eventTransforms returns that same list every time.
 */
class CtaEventSource : EventMappingSource {

    private val mappers = listOf(
        EventTransform("sportListItemCta") { CtaEventMapper.sportsListItemCta(it) },
        EventTransform("sportItemCta") { CtaEventMapper.sportItemCta(it) },
        EventTransform("sessionStatement") { CtaEventMapper.sessionStatement(it) },
        EventTransform("virtualsport_cta") { CtaEventMapper.virtualSportCta() },
    )

    private val unhandledEvents: List<String> = emptyList()

    override fun eventTransforms(): List<EventTransform> = mappers
}
