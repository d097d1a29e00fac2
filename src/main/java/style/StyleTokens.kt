package style

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import app.text.style.themeColor002 as palette002
import app.text.style.themeColor007 as palette007
import app.text.style.themeColor012 as palette012
import app.text.style.themeColor121 as palette121
import app.text.style.themeColor122 as palette122
import app.text.style.themeColor143 as palette143
import app.text.style.themeColor153 as palette153
import app.text.style.themeColor176 as palette176
import app.text.style.themeColor215 as palette215
import app.text.style.themeColor216 as palette216
import app.text.style.themeColor233 as palette233

// Tokens of this package, each one a colour of the app palette (app.text.style.ColorTokens) or a style of its text scale.
val Colors.oddsContainerPressed: Color get() = palette153()
val Colors.oddsDefaultSelectedTextState: Color get() = palette007()
// A light fill (EFF0F1 in light, 10% white in dark) under the dark odds text of oddsDefaultTextState.
val Colors.oddsDefaultState: Color get() = palette122()
val Colors.oddsDefaultTextState: Color get() = palette121()
val Colors.oddsError: Color get() = palette012()
val Colors.oddsLineThroughState: Color get() = palette121()
val Colors.oddsOnError: Color get() = palette007()
val Colors.oddsSelectedState: Color get() = palette143()
val Colors.oddsSelectedTextState: Color get() = palette007()
val Colors.onSuccess: Color get() = palette007()
val Colors.primaryTextColor: Color get() = palette121()
val Colors.success: Color get() = palette002()
val Colors.textInverse: Color get() = palette007()
val Colors.textSecondary: Color get() = palette176()
val Colors.themeColor215: Color get() = palette215()
val Colors.themeColor233: Color get() = palette233()
fun Colors.themeColor216(): Color = palette216()
