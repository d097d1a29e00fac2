/*
 * Builds the search_input_cta event from one parameter pair.
 */
package search.analytics

import analytics7.Event

fun SearchInputScreen.searchInputCta(params: Pair<String, String?>): Event =
    Event("search_input_cta", mapOf(params))
