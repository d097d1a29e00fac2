/*
 * Draws a rounded pill with an optional leading icon and a centered label. The BadgeSize argument
 * supplies height, padding, icon, minimum label width and text style, and BadgeVersion supplies
 * the colors.
 */
package com.jaldavex.tactics.badges

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.text.style.Radius
import theme.Sizes
import app.text.style.Spacing

@Composable
fun Badge(text: String, type: BadgeSize, version: BadgeVersion = BadgeVersion.DEF, modifier: Modifier = Modifier) {
    val number = type.iconResId

    // Background comes before height and padding, so the fill covers the whole fixed height and
    // the padding insets only the content.
    Row(
        modifier = modifier
            .background(
                version.backgroundColor,
                RoundedCornerShape(Radius.Large.value)
            )
            .height(type.size)
            .padding(type.padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When the size gives no icon resource, the icon is skipped and the label starts at the
        // padding edge.
        if (number != null) {
            Image(
                painter = painterResource(number),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = Spacing.Xxsmall.value)
                    .size(Sizes.Small.value)
            )
        }
        // The minimum width stops short labels from shrinking the pill, and centering keeps them
        // in the middle of that width.
        Text(
            text = text,
            modifier = Modifier.widthIn(min = type.contentSize),
            color = version.textColor,
            style = type.textStyle,
            textAlign = TextAlign.Center
        )
    }
}
