/*
 * Actions the search input can raise: focus changes, cancel and clear clicks, query text updates
 * and background opacity changes.
 */
package com.jaldavex.search.ui

sealed interface SearchAction {
    data object FocusOnInput : SearchAction
    data object UnfocusOnInput : SearchAction
    data object ClickOnCancel : SearchAction
    data object ClickOnClear : SearchAction
    data class UpdateSearchQuery(val query: String) : SearchAction
    data class SetBackgroundOpacity(val alpha: Float) : SearchAction
}
