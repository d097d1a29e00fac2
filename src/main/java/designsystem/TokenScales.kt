package designsystem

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

/** The progress ticks of a master mission's card, as the drawables the card draws: done filled, to do empty. */
object Colors {
    val tickDone: Int = IconResources.PROGRESS_FILLED
    val tickTodo: Int = IconResources.PROGRESS_EMPTY
}

object Typography {
    fun bodyStyle(): TextStyle = textStyleOf(14, 20, FontWeight.Normal, italic = false)
}
