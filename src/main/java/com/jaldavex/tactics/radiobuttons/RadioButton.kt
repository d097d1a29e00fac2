/*
 * Draws a themed Material radio button that an outer selectable modifier makes clickable, dimmed
 * to partial opacity when disabled.
 */
package com.jaldavex.tactics.radiobuttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.text.style.ColorTokens
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.RadioButton as MaterialRadioButton

@Composable
fun RadioButton(
    isSelected: Boolean,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // A disabled button is drawn at 40% opacity and an enabled one at full opacity.
    val alpha = when (isEnabled) {
        true -> 1.0f
        false -> 0.4f
    }
    // Remembered so the same interaction source survives recomposition; with indication set to
    // null, no press ripple is drawn from it.
    val interactionSource = remember { MutableInteractionSource() }
    // The caller's modifier comes first, selectable wraps the radio, and alpha is applied last.
    // When isEnabled is false, selectable ignores taps, so onClick is never invoked.
    val radioButtonModifier = modifier
        .selectable(
            selected = isSelected,
            interactionSource = interactionSource,
            onClick = onClick,
            enabled = isEnabled,
            indication = null,
            role = null
        )
        .alpha(alpha)

    // The outer selectable handles clicks, so the inner radio button has no click handler of its own.
    MaterialRadioButton(
        selected = isSelected,
        modifier = radioButtonModifier,
        colors = RadioButtonDefaults.colors(
            selectedColor = ColorTokens.radioSelected(MaterialTheme.colors),
            unselectedColor = ColorTokens.radioUnselected(MaterialTheme.colors)
        ),
        onClick = null,
    )
}
