/*
 * Defines a private palette of ARGB color constants, plus an extension on Material Colors that
 * returns one fixed opaque color.
 */
package app.theme.colors

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * Color(Long) reads 0xAARRGGBB, so the leading 00 makes this swatch fully transparent despite its
 * white channels.
 */
private val colorSwatch01 = Color(0x00FFFFFF)
private val colorSwatch02 = Color(0xFFFFFFFF)
private val colorSwatch03 = Color(0xFFF7F8FA)
private val colorSwatch04 = Color(0xFFE8E9EB)
private val colorSwatch05 = Color(0xFFC9CBCB)
private val colorSwatch06 = Color(0xFF999999)
private val colorSwatch07 = Color(0xFF666666)
private val colorSwatch08 = Color(0xFF4D4D4F)
private val colorSwatch09 = Color(0xFF292929)
private val colorSwatch10 = Color(0xFF111111)
private val colorSwatch11 = Color(0xFFFFCC00)
private val colorSwatch12 = Color(0xFFFFB800)
private val colorSwatch13 = Color(0xFFFE8000)
private val colorSwatch14 = Color(0xFFFF3C00)
private val colorSwatch15 = Color(0xFFFF3C3C)
private val colorSwatch16 = Color(0xFFD2161E)
private val colorSwatch17 = Color(0xFFE10014)
private val colorSwatch18 = Color(0xFFB40307)
/**
 * The alpha byte 0x65 makes this swatch partly transparent over the same channels as
 * colorSwatch20.
 */
private val colorSwatch19 = Color(0x65009EE2)
private val colorSwatch20 = Color(0xFF009EE2)
private val colorSwatch21 = Color(0xFF007AAF)
private val colorSwatch22 = Color(0xFF2472D9)
private val colorSwatch23 = Color(0xFF5FC626)
private val colorSwatch24 = Color(0xFFFEE2E2)
private val colorSwatch25 = Color(0xFFFFF5CC)
private val colorSwatch26 = Color(0xFFCDF2B8)
/**
 * Holds exactly the same value as colorSwatch04.
 */
private val colorSwatch27 = Color(0xFFE8E9EB)

fun Colors.defaultColor(): Color {
    // The receiver is queried, but the returned color does not depend on it
    isLight
    // The alpha byte is FF, so the result is opaque whatever theme the receiver describes.
    return Color(0xFFC4C4C4)
}
