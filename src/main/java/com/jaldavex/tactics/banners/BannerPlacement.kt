/*
 * Frames a floating or sticky banner with an outline shape and content padding, built from the
 * theme's radius and spacing values.
 */
package com.jaldavex.tactics.banners

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.text.style.Radius
import app.text.style.Spacing
import ui.shape.ScoreboardThemeColors

enum class BannerPlacement {
    FLOATING, STICKY;

    /** A floating banner has rounded corners; a sticky one is a plain rectangle. */
    val shape: Shape
        get() = when (this) {
            FLOATING -> ScoreboardThemeColors.roundedShape(Radius.Medium.value)
            STICKY -> RectangleShape
        }

    val padding: PaddingValues
        get() = when (this) {
            // A floating banner pads Xsmall on all four sides, while a sticky one widens only its
            // horizontal padding to Small.
            FLOATING -> PaddingValues(Spacing.Xsmall.value)
            STICKY -> PaddingValues(horizontal = Spacing.Small.value, vertical = Spacing.Xsmall.value)
        }
}
