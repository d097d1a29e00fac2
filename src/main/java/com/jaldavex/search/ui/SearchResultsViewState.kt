package com.jaldavex.search.ui

import immutable.collections.a_2
import immutable.collections.c_2

/**
 * When searchResultItems is empty, searchResultsItem renders defaultContent instead.
 */
data class SearchResultsViewState(
    val searchResultItems: c_2<SearchResultViewState> = a_2.a(),
)
