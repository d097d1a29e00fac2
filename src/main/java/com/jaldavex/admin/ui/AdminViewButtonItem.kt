/*
 * Renders the reset-preferences entry of the admin list: a full-width ResetPref on a rounded card
 * background, titled and described by state.resetPrefsItem. A click sends OnResetPreferences
 * through onAction. Because the class is a composable function of LazyItemScope, an instance can
 * serve directly as lazy item content, and invoke just delegates to renderButton.
 */
package com.jaldavex.admin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.admin.AdminViewState
import app.text.style.Spacing
import app.text.style.Radius
import designsystem.cardBackgroundColor as cardBackground
import ui.shape.ScoreboardThemeColors.roundedShape

class AdminViewButtonItem(
    private val state: AdminViewState,
    private val onAction: (DebugSettingsViewModel.Action) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    /**
     * Every click sends the same action, which carries no payload.
     */
    private fun emit() {
        onAction(DebugSettingsViewModel.Action.OnResetPreferences)
    }

    @Composable
    fun renderButton(scope: LazyItemScope) {
        // Background comes before padding, so the card colour fills the padded area while the
        // padding insets the content.
        ResetPref(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.cardBackground(), roundedShape(Radius.Large()))
                .padding(
                    horizontal = Spacing.Small(),
                    vertical = Spacing.Xsmall()
                ),
            title = state.resetPrefsItem.title,
            text = state.resetPrefsItem.description,
            onClick = { emit() }
        )
    }

    @Composable
    override fun invoke(scope: LazyItemScope) {
        renderButton(scope)
    }
}
