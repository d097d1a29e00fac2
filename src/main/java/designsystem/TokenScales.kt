package designsystem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.text.style.IconSize as AppIconSize
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.textStyleOf

/** This package's names for the scales of app.text.style. */
typealias IconSize = AppIconSize
typealias CornerRadius = Radius
typealias RadiusTokens = Radius
typealias ColorTokensSpacing = Spacing

/** Fixed colours of the progress ticks: done in the positive green, to do in neutral grey. */
object Colors {
    val tickDone = Color(0xFF34AE7D)
    val tickTodo = Color(0xFFAEB9CA)
}

object Typography {
    fun bodyStyle(): TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
}
