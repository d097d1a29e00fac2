/*
 * Renders the developer-switch section: the devItem title, then a padded card column with one
 * full-width SwitchItem per entry in devItem.switches. Toggling a switch sends SwitchChangedAction
 * with that switch's DebugSwitch and its new on/off value. Nothing is stored here, and each
 * switch's data is read from AdminViewState.
 */
package com.jaldavex.admin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.admin.AdminViewState
import app.admin.DebugSwitch
import app.text.style.Spacing
import app.text.style.Radius
import designsystem.cardBackgroundColor as cardBackground
import ui.shape.ScoreboardThemeColors.roundedShape

class AdminViewSwitchItems(
    private val state: AdminViewState,
    private val onAction: (DebugSettingsViewModel.Action) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    /**
     * Forwards both arguments exactly as given, so the on/off value is the one the switch reports,
     * not one read from state.
     */
    private fun emitSwitchChange(switchType: DebugSwitch, isOn: Boolean) {
        onAction(
            DebugSettingsViewModel.Action.SwitchChangedAction(
                switchType,
                isOn
            )
        )
    }

    @Composable
    fun renderSwitches(scope: LazyItemScope) {
        Title(text = state.devItem.title)

        // The order of the modifiers matters: the top padding sits outside the background and
        // spaces the card from the title, while the second padding lies inside the card and insets
        // the switches.
        Column(
            modifier = Modifier
                .padding(top = Spacing.Small())
                .background(MaterialTheme.colors.cardBackground(), roundedShape(Radius.Large()))
                .padding(
                    horizontal = Spacing.Small(),
                    vertical = Spacing.Xsmall()
                )
        ) {
            state.devItem.switches.forEach { data ->
                SwitchItem(
                    modifier = Modifier.fillMaxWidth(),
                    data = data,
                    onSwitchChanged = { switch, isOn ->
                        emitSwitchChange(switch, isOn)
                    }
                )
            }
        }
    }

    @Composable
    override fun invoke(scope: LazyItemScope) {
        renderSwitches(scope)
    }
}
