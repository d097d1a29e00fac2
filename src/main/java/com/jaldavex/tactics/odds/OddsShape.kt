package com.jaldavex.tactics.odds

import androidx.compose.ui.graphics.Shape
import ui.shape.ScoreboardThemeColors
import app.text.style.Radius
import app.text.style.Spacing

internal sealed interface OddsShape {

    val content: OddsContent

    data class Small(override val content: OddsContent) : OddsShape

    data class Large(override val content: OddsContent) : OddsShape

    /**
     * Main accepts only Text content, unlike Small and Large.
     */
    data class Main(
        override val content: OddsContent.Text,
        val label: String,
        val position: OddsAlignment,
    ) : OddsShape

    /**
     * Small and Large share one rounded shape; Main draws an EmbeddedTag placed by position, with
     * medium radius and extra-small padding.
     */
    fun toComposeShape(): Shape =
        when (this) {
            is Small, is Large -> ScoreboardThemeColors.shapeOf(Radius.Medium.value)
            is Main -> EmbeddedTag(
                shapePosition = this.position,
                cornerRadius = Radius.Medium.value,
                padding = Spacing.Xxsmall.value,
            )
        }
}
