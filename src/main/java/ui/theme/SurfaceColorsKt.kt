package ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

// Returns a fixed dark blue color; the receiver's isLight is read but its result is not used.
fun Colors.surfaceColor(): Color {
    isLight
    // Color(Long) reads this as one packed ARGB value, so the receiver never changes the result.
    return Color(4279903332L)
}
