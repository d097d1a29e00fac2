/*
 * Draws a text label on a colored background shape, taking everything from a BadgeInlineViewState.
 * The specs' type supplies the background and text colors, their alignment supplies the shape, and
 * their size supplies the text style.
 */
package com.jaldavex.tactics.badges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.style.Spacing

@Composable
fun BadgeInline(viewState: BadgeInlineViewState, modifier: Modifier = Modifier) {
    // Only horizontal padding is added, so the row's height follows the label's line height.
    Row(
        modifier =
        modifier
            .background(
                color = viewState.specs.type.backgroundColor,
                shape = viewState.specs.alignment.shape
            )
            .padding(horizontal = Spacing.Xsmall.value),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The decoration is read but nothing is drawn for it.
        viewState.decoration

        Text(
            text = viewState.text,
            color = viewState.specs.type.textColor,
            style = viewState.specs.size.textStyle
        )
    }
}
