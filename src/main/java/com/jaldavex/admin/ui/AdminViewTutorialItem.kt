/*
 * Renders a full-width button with a fixed English label, and each press sends
 * LaunchFirstBetTutorial through onAction. The class needs no AdminViewState, so it can be built
 * from the callback alone.
 */
package com.jaldavex.admin.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonViewState

class AdminViewTutorialItem(private val onAction: (DebugSettingsViewModel.Action) -> Unit) :
    @Composable (LazyItemScope) -> Unit {

    private fun emit() {
        onAction(DebugSettingsViewModel.Action.LaunchFirstBetTutorial)
    }

    @Composable
    fun renderTutorialButton(scope: LazyItemScope) {
        // The arguments are positional: click handler first, then modifier, then the button's view
        // state.
        ButtonFromState(
            {
                emit()
            },
            Modifier.fillMaxWidth(),
            ButtonViewState("Launch first bet tutorial")
        )
    }

    @Composable
    override fun invoke(scope: LazyItemScope) {
        renderTutorialButton(scope)
    }
}
