/*
 * Immutable search screen state: input defaults to Visibility.Gone, and results default to a
 * default-constructed SearchResultsViewState.
 */
package com.jaldavex.search.ui

import betting2.Visibility

data class SearchViewState(
    val searchInputViewState: Visibility = Visibility.Gone,
    val searchResultsViewState: SearchResultsViewState = SearchResultsViewState()
)
