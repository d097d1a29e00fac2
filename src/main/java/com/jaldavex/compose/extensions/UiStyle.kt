/*
 * Defines a closed set of style variants, each wrapping one value: a colour, font style, font
 * weight, text style, text decoration or stroke.
 */
package com.jaldavex.compose.extensions

import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Because the class is sealed, a `when` over UiStyle can be exhaustive, so adding a subclass means
 * updating every such `when`.
 */
sealed class UiStyle {
    /**
     * Holds a colour as an ARGB int (from Context.getColor), while ColorFullUiStyle holds a Compose Color.
     */
    data class ColorUiStyle(@ColorInt val color: Int) : UiStyle()
    data class ColorFullUiStyle(val color: Color) : UiStyle()
    data class FontUiStyle(val fontStyle: FontStyle) : UiStyle()
    data class FontWeightUiStyle(val fontWeight: FontWeight) : UiStyle()
    data class TextUiStyle(val textStyle: TextStyle) : UiStyle()
    data class TextDecorationUiStyle(val textDecoration: TextDecoration) : UiStyle()

    /**
     * Wraps a drawscope Stroke, a drawing style rather than a text attribute.
     */
    data class StrokeStyle(val stroke: Stroke) : UiStyle()
}
