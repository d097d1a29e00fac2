/*
 * Holds the search field's state; the defaults describe an empty, fully transparent field.
 */
package com.jaldavex.search.ui

data class SearchInputViewState(
    val backgroundOpacity: Float = 0f,
    val cancelButtonVisible: Boolean = false,
    val clearIconVisible: Boolean = false,
    val searchQuery: String = "",
)
