package app.search.di

import analytics7.EventTransform
import app.analytics.EventMappingSource
import app.analytics.RoxEvent

/**
 * The search feature's part of the app graph: the analytics events that the search bar and its
 * results send (search.analytics.SearchItemCtaEvent, SearchNoResultFoundEvent), posted to Rox under
 * the same name with the same params.
 */
class SearchModule {
    fun searchService(): EventMappingSource = object : EventMappingSource {
        override fun eventTransforms(): List<EventTransform> = listOf(
            EventTransform("search_item_cta") { RoxEvent(it.name, it.params) },
            EventTransform("search_no_result_found") { RoxEvent(it.name, it.params) },
        )
    }
}
