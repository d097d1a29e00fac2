package com.jaldavex.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The style adapted to the screen: its font size and line height divided by the user's font
 * scale, so the text keeps the size the design gives it (the scoreboard's dates fit fixed boxes).
 */
@Composable
fun TextStyle.adapted(): TextStyle {
    val fontScale = LocalDensity.current.fontScale
    return copy(
        fontSize = if (fontSize.isSp) (fontSize.value / fontScale).sp else fontSize,
        lineHeight = if (lineHeight.isSp) (lineHeight.value / fontScale).sp else lineHeight,
    )
}
