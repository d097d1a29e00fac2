/*
 * Renders the theme section of the admin list: a title, then one selectable-group row for each
 * entry in state.themeItem.choices. Picking a choice sends ThemeChangedAction carrying its
 * choiceName, while clicks on a row's key do nothing.
 */
package com.jaldavex.admin.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.admin.AdminViewState
import app.admin.Choice

class AdminViewChoiceItems(
    private val state: AdminViewState,
    private val onAction: (DebugSettingsViewModel.Action) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    private fun emitThemeChoice(choice: Choice) {
        onAction(
            DebugSettingsViewModel.Action.ThemeChangedAction(
                choice.choiceName
            )
        )
    }

    /**
     * Gives MultipleChoice a key-click callback that has no effect.
     */
    private fun nope() {
        // no-op
    }

    @Composable
    fun renderChoices(scope: LazyItemScope) {
        Title(text = state.themeItem.header)

        // Every row shares the section subtitle as its keyTitle, while its separator flag comes
        // from the row's own data.
        state.themeItem.choices.forEach { data ->
            MultipleChoice(
                modifier = Modifier.fillMaxWidth().selectableGroup(),
                data = data,
                keyTitle = state.themeItem.subtitle,
                separator = data.hasSeparator,
                onChoiceClick = { emitThemeChoice(it) },
                onKeyClick = { nope() },
            )
        }
    }

    @Composable
    override fun invoke(scope: LazyItemScope) {
        renderChoices(scope)
    }
}
