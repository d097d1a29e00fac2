/*
 * Holds the ordered result sections to render; the default empty list makes searchResultsItem show
 * fallback content.
 */
package com.jaldavex.search.ui

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

data class SearchResultsViewState(
    val searchResultItems: ImmutableList<SearchResultViewState> = persistentListOf(),
)
