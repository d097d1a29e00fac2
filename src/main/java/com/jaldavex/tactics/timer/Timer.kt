/*
 * Draws a compact pill showing the view state's text, with background and text colors taken from
 * its type.
 */
package com.jaldavex.tactics.timer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles

import shape.CornerShapes

@Composable
fun Timer(
    modifier: Modifier = Modifier,
    viewState: TimerViewState = TimerViewState(),
) {
    // Background comes before padding so the rounded fill covers the padded area; reversing the
    // order would leave the padding outside the colored shape.
    Row(
        modifier = modifier
            .background(
                color = viewState.type.backgroundColor,
                shape = CornerShapes.rounded(Radius.Small.value())
            )
            .padding(
                horizontal = Spacing.Xxsmall.value()
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With the default view state the text is empty, so only the padded background shows.
        Text(
            text = viewState.text,
            color = viewState.type.textColor,
            style = TextStyles.textStyle14BbCached()
        )
    }
}
