/*
 * Adds fixed color constants to Material Colors; each inlined getter returns a hard-coded Color
 * regardless of the receiver's values.
 */
@file:JvmName("ColorSchemeKt")

package app.ui

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

@get:JvmName("getYellow")
val Colors.Yellow: Color
    inline get() = Color(0xFFFFE00B)

val Colors.Blue: Color
    inline get() = Color(0xFF202BE7)

val Colors.DarkBlue: Color
    inline get() = Color(0xFF08092E)

val Colors.White: Color
    inline get() = Color(0xFFFFFFFF)
