/*
 * Groups the text style, colors and shape that BadgeInline uses for a label.
 */
package com.jaldavex.tactics.badges

data class BadgeInlineSpecs(
    val size: BadgeTextStyle,
    val type: BadgeInlineType,
    val alignment: BadgeShape
)
