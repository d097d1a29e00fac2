/*
 * Pairs a link label text style with a decoration size that shrinks 2 dp per step, from 16 dp for
 * H4 to 10 dp for DISCLAIMER.
 */
package com.jaldavex.tactics.linklabels

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.text.style.TextStyles

enum class LinkLabelSize(val textStyle: TextStyle, val decorationSize: Dp) {
    H4(TextStyles.h4(), 16.dp),
    TEXTLARGE(TextStyles.textLarge(), 14.dp),
    TEXTSMALL(TextStyles.textSmall(), 12.dp),
    DISCLAIMER(TextStyles.disclaimer(), 10.dp),
}
