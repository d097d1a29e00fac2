package com.jaldavex.tactics.odds

import androidx.compose.ui.graphics.Shape
import ui.shape.ScoreboardThemeColors
import app.text.style.Radius
import app.text.style.Spacing

sealed interface OddsShape {

    val content: OddsContent

    data class SmallShape(override val content: OddsContent) : OddsShape

    data class LargeShape(override val content: OddsContent, val label: String = "") : OddsShape

    /**
     * MainShape accepts only TextContent, unlike SmallShape and LargeShape.
     */
    data class MainShape(
        override val content: OddsContent.TextContent,
        val label: String,
        val position: OddsAlignment,
    ) : OddsShape

    /**
     * SmallShape and LargeShape share one rounded shape; MainShape draws an OddsPositionShape placed by
     * position, with medium corner radius and an extra-small slant.
     */
    fun toComposeShape(): Shape =
        when (this) {
            is SmallShape, is LargeShape -> ScoreboardThemeColors.shapeOf(Radius.Medium.value)
            is MainShape -> OddsPositionShape(
                oddsPosition = this.position,
                topOffset = Radius.Medium.value,
                leftOffset = Spacing.Xxsmall.value,
            )
        }
}
