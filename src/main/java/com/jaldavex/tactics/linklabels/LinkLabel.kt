/*
 * Renders a link-style text label in a horizontal row, with an optional decorative icon before or
 * after it. All visual choices come from one LinkLabelSpecs: its type sets the content colour, its
 * size sets both the text style and the icon size, and its decoration picks the icon side.
 */
package com.jaldavex.tactics.linklabels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import icons.IconResources
import app.text.style.Spacing

@Composable
fun LinkLabel(
    text: String,
    @Suppress("ModifierNotUsedAtRoot") modifier: Modifier = Modifier,
    specs: LinkLabelSpecs = LinkLabelSpecs(),
) {
    // The Icon tint and Text colour default to this provided colour, so both follow the spec type
    // unless the size's text style sets its own colour.
    CompositionLocalProvider(LocalContentColor provides specs.type.contentColor) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(space = Spacing.Xxsmall.value()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // NONE matches neither check, leaving only the text. The null content descriptions
            // keep both icons hidden from screen readers.
            if (specs.decoration == LinkLabelPlacement.START) {
                Icon(
                    painter = painterResource(IconResources.link_decoration_start),
                    contentDescription = null,
                    modifier = Modifier.size(specs.size.decorationSize),
                )
            }
            Text(
                text = text,
                style = specs.size.textStyle,
            )
            if (specs.decoration == LinkLabelPlacement.END) {
                Icon(
                    painter = painterResource(IconResources.link_decoration_end),
                    contentDescription = null,
                    modifier = Modifier.size(specs.size.decorationSize),
                )
            }
        }
    }
}
