/*
 * Supplies analytics event transforms for three search call-to-action event keys, each paired with
 * a mapper that converts the incoming event through toRoxEvent.
 */
package app.search2

import app.analytics.EventMappingSource
import app.analytics.RoxEvent
import app.analytics.toRoxEvent
import analytics7.Event
import analytics7.EventTransform

class SearchCtaProvider : EventMappingSource {

    /**
     * Built once per provider instance; eventTransforms returns this same list on every call.
     */
    private val items = listOf(
        EventTransform("search_input_cta", ::mapSearchInputCta),
        EventTransform("search_no_result_found", ::mapSearchNoResultCta),
        EventTransform("search_item_cta", ::mapSearchItemCta)
    )

    override fun eventTransforms(): List<EventTransform> {
        return items
    }

    private fun mapSearchInputCta(event: Event): RoxEvent = event.toRoxEvent()

    private fun mapSearchNoResultCta(event: Event): RoxEvent = event.toRoxEvent()

    private fun mapSearchItemCta(event: Event): RoxEvent = event.toRoxEvent()
}
