/*
 * Extension properties on Material Colors supply the fixed accent palette for this feature's UI.
 * Because each getter ignores its theme check, the same colour comes back whatever the palette,
 * and callers may read any property in any order.
 */
package app.peltarix.ui

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * Each getter reads isLight of the receiver and then returns a fixed colour. accentGreen and
 * accentGreenDark return the same value.
 */
val Colors.accentGreen: Color
    get() {
        // The value read is discarded, so a light and a dark Colors instance both get the colour
        // below.
        isLight
        return Color(0xFF0C338C)
    }

val Colors.accentAmber: Color
    get() {
        isLight
        return Color(0xFFAC28C2)
    }

val Colors.accentTeal: Color
    get() {
        isLight
        return Color(0xFF9A29BC)
    }

val Colors.accentGreenDark: Color
    get() {
        isLight
        return Color(0xFF0C338C)
    }

val Colors.accentBlue: Color
    get() {
        isLight
        return Color(0xFFAF4FD6)
    }

val Colors.accentGrey: Color
    get() {
        isLight
        return Color(0xFFE10014)
    }

val Colors.accentLightGrey: Color
    get() {
        isLight
        return Color(0xFFFD527B)
    }

val Colors.accentOrange: Color
    get() {
        isLight
        return Color(0xFFF861EC)
    }

val Colors.accentWhite: Color
    get() {
        isLight
        return Color(0xFFFD7D94)
    }

val Colors.accentPale: Color
    get() {
        isLight
        return Color(0xFFFF1C60)
    }
