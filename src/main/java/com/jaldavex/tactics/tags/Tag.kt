/*
 * Renders a tag as a horizontal row with a rounded background, an optional leading icon and a text
 * label. Every color, size and text style comes from the TagSpecs inside the TagViewState. Tag
 * holds no state of its own, so callers change its look only by passing a different view state.
 */
package com.jaldavex.tactics.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.text.style.Radius
import app.text.style.Spacing

/**
 * ## The Tag generic component.
 */
@Composable
fun Tag(
    modifier: Modifier = Modifier,
    viewState: TagViewState = TagViewState(),
) {
    // The background is applied before the padding, so the rounded fill also covers the inset
    // area. The horizontal inset is fixed at Spacing.Xxsmall, while the vertical inset comes from
    // specs.horizontalPadding.
    Row(
        modifier = modifier
            .background(
                viewState.specs.backgroundColor,
                RoundedCornerShape(Radius.Small.dp),
            )
            .padding(
                horizontal = Spacing.Xxsmall.dp,
                vertical = viewState.specs.horizontalPadding,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only a leading drawable is rendered; other decorations draw nothing
        val decoration = viewState.specs.decoration
        if (decoration is TagDecoration.DrawableStart) {
            // The icon is square, sized by specs.verticalPadding for both sides, and it is
            // decorative, so it has no content description.
            Icon(
                painter = painterResource(decoration.drawableRes),
                contentDescription = null,
                tint = viewState.specs.decorationTint,
                modifier = Modifier
                    .padding(end = Spacing.Xxxsmall.dp)
                    .size(viewState.specs.verticalPadding),
            )
        }

        Text(
            text = viewState.text,
            style = viewState.specs.textStyle,
            color = viewState.specs.textColor,
        )
    }
}
