/*
 * Applies a fixed tag set to a spannable in one chain: the colour tags red, green and black, then
 * b, i, u and s for bold, italic, underline and strikethrough. applyThemeStyles resolves the three
 * colours from the theme through the context and passes them in.
 */
package app.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import androidx.annotation.ColorInt
import theme.ThemeColors

fun Spannable.applyColorsAndStyles(
    @ColorInt themeRed: Int,
    @ColorInt themeGreen: Int,
    @ColorInt themeBlack: Int,
): Spannable = this
    .applyColor("red", themeRed)
    .applyColor("green", themeGreen)
    .applyColor("black", themeBlack)
    .styleBetweenMarkers("b", Typeface.BOLD)
    .styleBetweenMarkers("i", Typeface.ITALIC)
    .underlineBetweenMarkers("u")
    .applyStrikethrough("s")

fun Spannable.applyThemeStyles(
    context: Context
): Spannable = this.applyColorsAndStyles(
    context.getColorCompat(ThemeColors.RED),
    context.getColorCompat(ThemeColors.GREEN),
    context.getColorCompat(ThemeColors.BLACK)
)
