package app.ui

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import app.text.style.themeColor016 as palette016

// Other names for the scheme colours of ColorSchemeKt.kt, and the highlight colour of the palette.
val Colors.yellow: Color get() = Yellow
@JvmName("getYellowFn") fun Colors.getYellow(): Color = Yellow
fun highlightColor(colors: Colors): Color = colors.palette016()
