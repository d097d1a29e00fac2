package app.peltarix.ui

import androidx.compose.material.o_2
import androidx.compose.ui.graphics.Color

/**
 * Each getter calls o() on the receiver and then returns a fixed colour. accentGreen and
 * accentGreenDark return the same value.
 */
val o_2.accentGreen: Color
    get() {
        o()
        return Color(0xFF0C338C)
    }

val o_2.accentAmber: Color
    get() {
        o()
        return Color(0xFFAC28C2)
    }

val o_2.accentTeal: Color
    get() {
        o()
        return Color(0xFF9A29BC)
    }

val o_2.accentGreenDark: Color
    get() {
        o()
        return Color(0xFF0C338C)
    }

val o_2.accentBlue: Color
    get() {
        o()
        return Color(0xFFAF4FD6)
    }

val o_2.accentGrey: Color
    get() {
        o()
        return Color(0xFFE10014)
    }

val o_2.accentLightGrey: Color
    get() {
        o()
        return Color(0xFFFD527B)
    }

val o_2.accentOrange: Color
    get() {
        o()
        return Color(0xFFF861EC)
    }

val o_2.accentWhite: Color
    get() {
        o()
        return Color(0xFFFD7D94)
    }

val o_2.accentPale: Color
    get() {
        o()
        return Color(0xFFFF1C60)
    }
