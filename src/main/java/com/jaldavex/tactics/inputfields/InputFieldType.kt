package com.jaldavex.tactics.inputfields

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

/**
 * Variant type for the input field.
 *
 * - **DEF**: Default variant.
 * - **ALT**: Alternative variant.
 */
enum class InputFieldType {
    DEF,
    ALT;

    /**
     * Provides the background color based on the input field type.
     * Note that no error color is provided here.
     *
     * @return The corresponding background color.
     */
    @Composable
    internal fun backgroundColor(): Color = when (this) {
        // Each variant maps to its own background token. No state is considered here, so the error
        // look comes only from errorBorderColor.
        DEF -> ColorTokens.backgroundColorPrimaryRevert047(MaterialTheme.colors)
        ALT -> ColorTokens.backgroundColorPrimaryRevert051(MaterialTheme.colors)
    }

    /**
     * Provides the corresponding outline color for the error state.
     *
     * @param state The state of the input field.
     * @return The outline color that must be used in an error state.
     */
    @Composable
    internal fun errorBorderColor(state: InputFieldState) = when (state) {
        // Every non-error state has no visible outline; only ERROR gets its own token.
        InputFieldState.DEFAULT, InputFieldState.VALIDATING, InputFieldState.DISABLED -> Color.Transparent
        InputFieldState.ERROR -> ColorTokens.backgroundColorPrimaryRevert003(MaterialTheme.colors)
    }
}
