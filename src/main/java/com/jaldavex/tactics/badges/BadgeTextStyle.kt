/*
 * Provides two fixed text styles, small and large, that BadgeInlineSpecs uses for an inline
 * badge's label.
 */
package com.jaldavex.tactics.badges

import androidx.compose.ui.text.TextStyle
import app.text.style.TextStyles

sealed class BadgeTextStyle(val textStyle: TextStyle) {
    object SmallTextStyle : BadgeTextStyle(TextStyles.textStyle22Ba())
    object LargeTextStyle : BadgeTextStyle(TextStyles.textStyle16Ba())
}
