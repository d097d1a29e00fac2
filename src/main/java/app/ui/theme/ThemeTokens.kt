package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import app.text.style.themeColor153 as palette153

// Tokens of this package, each one a colour of the app palette (app.text.style.ColorTokens) or a style of its text scale.
val Colors.surfaceColor: Color get() = palette153()
