/*
 * Draws a full-width card with a themed rounded background and stacks its content in a
 * horizontally centered Column. The background comes before padding in the modifier chain, so
 * padding insets the content inside the colored shape rather than adding space outside it. Because
 * the caller's modifier comes first, any padding it adds sits outside the background.
 */
package com.jaldavex.documents.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.text.style.ColorTokens
import app.text.style.Radius
import ui.shape.ScoreboardThemeColors
import units.dp

@Composable
internal fun Section(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
    spacing: Dp = 0.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    // spacedBy puts the gap only between children, not before the first or after the last one.
    // With the default of 0.dp, callers must add their own gaps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = ColorTokens.themeColor173(MaterialTheme.colors),
                shape = ScoreboardThemeColors.roundedCorners(
                    Radius.Large.size
                )
            )
            .padding(padding),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}
