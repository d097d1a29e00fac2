package ui.theme

import androidx.compose.material.o_2
import androidx.compose.ui.graphics.Color

// Returns a fixed dark blue color; the receiver's o() is read but its result is not used.
fun o_2.surfaceColor(): Color {
    o()
    // Color(Long) reads this as one packed ARGB value, so the receiver never changes the result.
    return Color(4279903332L)
}
