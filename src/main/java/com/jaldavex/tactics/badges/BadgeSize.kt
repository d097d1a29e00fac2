/*
 * Maps each badge size to what a badge draws: an optional leading icon, outer height, padding,
 * inner content size and label style. Every property is an exhaustive when over the three entries,
 * so a new entry will not compile until each property gives it a value. FREEBETS takes LARGE's
 * height and text style, adds a leading icon and pads its two sides unevenly.
 */
package com.jaldavex.tactics.badges

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.text.style.Spacing
import app.text.style.TextStyles
import icons.IconResources

enum class BadgeSize {
    SMALL, LARGE, FREEBETS;

    val iconResId: Int?
        get() = when (this) {
            FREEBETS -> IconResources.freebetsIcon
            SMALL, LARGE -> null
        }

    val size: Dp
        get() = when (this) {
            SMALL -> 16.dp
            LARGE, FREEBETS -> 24.dp
        }

    val padding: PaddingValues
        get() = when (this) {
            // FREEBETS pads its start by Xxsmall and its end by Xsmall, the same two values that
            // contentSize subtracts for it.
            FREEBETS -> PaddingValues(start = Spacing.Xxsmall.value, end = Spacing.Xsmall.value)
            SMALL -> PaddingValues(horizontal = Spacing.Xxsmall.value)
            LARGE -> PaddingValues(horizontal = Spacing.Xsmall.value)
        }

    /**
     * Starts from 16 dp for all three sizes and subtracts the same spacing values padding uses,
     * twice. For example, with Xxsmall at 4 dp, SMALL gives 16 − 4 − 4 = 8 dp.
     */
    val contentSize: Dp
        get() = when (this) {
            SMALL -> 16.dp - Spacing.Xxsmall.value - Spacing.Xxsmall.value
            LARGE -> 16.dp - Spacing.Xsmall.value - Spacing.Xsmall.value
            FREEBETS -> 16.dp - Spacing.Xxsmall.value - Spacing.Xsmall.value
        }

    val textStyle: TextStyle
        get() = when (this) {
            SMALL -> TextStyles.badgeSmallTextStyle()
            LARGE, FREEBETS -> TextStyles.badgeLargeTextStyle()
        }
}
