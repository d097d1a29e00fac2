/*
 * Renders a full-width search field for the admin list, wired so that both typing and submitting
 * send a SearchQuery action through onAction.
 */
package com.jaldavex.admin.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.admin.AdminViewState

/**
 * The field shows state.meldaLioSearchText. Edits are sent as SearchQuery actions and are not
 * stored here.
 */
class AdminViewTextFieldItem(
    private val state: AdminViewState,
    private val onAction: (DebugSettingsViewModel.Action) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    private fun emitText(text: String) {
        onAction(SearchQuery(text))
    }

    private fun clearText() {
        onAction(SearchQuery(""))
    }

    @Composable
    fun renderTextField(scope: LazyItemScope) {
        // On submit, the text sent is the value held in state at this composition rather than a
        // fresh argument, so a submit repeats the query that state currently reflects.
        SearchItem(
            modifier = Modifier.fillMaxWidth(),
            text = state.meldaLioSearchText,
            onTextChange = { emitText(it) },
            onSearch = { emitText(state.meldaLioSearchText) }
        )
    }

    @Composable
    override fun invoke(scope: LazyItemScope) {
        renderTextField(scope)
    }

}
