/*
 * Draws a compact Compose banner as a single row: the background color comes from specs.type, the
 * shape and inner padding from specs.style, and an optional icon is placed before the text. The
 * String overload wraps its text in an AnnotatedString and delegates, so both entry points render
 * the same way.
 */
package com.jaldavex.tactics.banners

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import tokens.IconSize
import app.text.style.Spacing
import app.text.style.TextStyles

@Composable
internal fun Banner(
    text: AnnotatedString,
    specs: BannerSpecs,
    modifier: Modifier = Modifier
){
    Row(
        modifier = modifier
            .background(specs.type.backgroundColor, specs.style.shape)
            .padding(specs.style.padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val left = specs.leftIconType
        // The icon is composed only for LeftIconType.Icon; with None the row holds just the text
        // and no icon spacing.
        if(left is LeftIconType.Icon) {
            // The icon is centered vertically on its own, even though the row aligns its children
            // to the top, so it stays centered beside multi-line text.
            Icon(
                painterResource(left.icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = Spacing.Xsmall.dp)
                    .size(IconSize.Small.dp)
                    .align(Alignment.CenterVertically),
                tint = if(left.applyTintColor) {
                    specs.type.iconColor
                } else {
                    Color.Unspecified
                }
            )
        }
        Text(
            text = text,
            color = specs.type.textColor,
            style = TextStyles.textStyle12BbCached()
        )
    }
}

@Composable
internal fun Banner(
    text: String,
    specs: BannerSpecs,
    modifier: Modifier = Modifier
)  = Banner(AnnotatedString(text), specs, modifier)
