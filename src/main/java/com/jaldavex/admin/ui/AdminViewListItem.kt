/*
 * Renders the AB section: the abItems header, then inside a Section one AbChoice per choice, each
 * sharing the section subtitle as its keyTitle.
 */
package com.jaldavex.admin.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.admin.AdminViewState

class AdminViewListItem(private val state: AdminViewState, private val onAction: (DebugSettingsViewModel.Action) -> Unit) :
    @Composable (LazyItemScope) -> Unit {

    @Composable
    fun renderList(scope: LazyItemScope) {
        Title(text = state.abItems.header)

        Section {
            // onAction is passed through unchanged, so the AbChoice rows, not this class, decide
            // which actions they send.
            state.abItems.choices.forEach { data ->
                AbChoice(
                    modifier = Modifier.fillMaxWidth(),
                    data = data,
                    keyTitle = state.abItems.subtitle,
                    separator = data.hasSeparator,
                    onAction = onAction
                )
            }
        }
    }

    @Composable
    override fun invoke(scope: LazyItemScope) {
        renderList(scope)
    }
}
