package search.analytics

import analytics7.Event

/**
 * The event's properties hold exactly the one given key-value pair.
 */
fun ActivationBottomSheetViewState.searchInputCta(params: Pair<String, Any?>): Event =
    Event("search_input_cta", mapOf(params))
