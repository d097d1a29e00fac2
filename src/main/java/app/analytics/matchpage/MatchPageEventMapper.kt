/*
 * Converts match-page Events into RoxEvents by copying known camelCase param keys to snake_case
 * keys under a fixed snake_case event name. Each method starts from a fresh map, so an Event
 * without params yields a RoxEvent with an empty map. A key that is missing from the params is
 * still written, with a null value.
 */
package app.analytics.matchpage

import analytics7.Event
import app.analytics.RoxEvent

object MatchPageEventMapper {
    fun mapCategory(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        // Only the listed keys are copied, so params {categoryId="5", extra="x"} become
        // {category_id="5", sport_id=null} and extra is dropped.
        event.params?.let {
            params["category_id"] = it["categoryId"]
            params["sport_id"] = it["sportId"]
        }
        return RoxEvent("match_page_category", params)
    }

    fun mapSubCategory(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        event.params?.let {
            params["sub_category_id"] = it["subCategoryId"]
            params["category_id"] = it["categoryId"]
            params["index_sub_category"] = it["indexSubCategory"]
            params["sport_id"] = it["sportId"]
        }
        return RoxEvent("match_page_sub_category", params)
    }

    fun mapFilter(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        event.params?.let {
            params["category_code"] = it["categoryCode"]
            params["sport_id"] = it["sportId"]
        }
        return RoxEvent("match_page_filter", params)
    }

    fun mapMarketLogos(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        event.params?.let {
            params["logo_kind"] = it["LogoKind"]
        }
        return RoxEvent("match_page_market_logos", params)
    }
}
