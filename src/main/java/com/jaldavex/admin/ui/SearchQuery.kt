/*
 * Action that carries the search string as searchedText.
 */
package com.jaldavex.admin.ui

class SearchQuery(
    val searchedText: String,
) : DebugSettingsViewModel.Action {
    private val value: String = ""
}
