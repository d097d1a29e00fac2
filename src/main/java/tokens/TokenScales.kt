/*
 * Every alias here is interchangeable with its app.text.style type, and IconSize and IconSizes are
 * one type; SizeTokens and TextStyle16FbCached add ready values taken from that package.
 */
package tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.text.style.IconSize as AppIconSize
import app.text.style.Radius
import app.text.style.Sizes as AppSizes
import app.text.style.Spacing
import app.text.style.textStyleOf

/** This package's names for the scales of app.text.style. */
typealias IconSize = AppIconSize
typealias IconSizes = AppIconSize
typealias CornerRadius = Radius
typealias Sizes = AppSizes
typealias Sizing = AppSizes
typealias Spacings = Spacing

/** Sizes read directly as lengths. */
object SizeTokens {
    val Small: Dp = AppSizes.Small.value
}

/**
 * Built once, when this file's class is first used, and passes FontWeight.SemiBold.
 */
val TextStyle16FbCached: TextStyle = textStyleOf(16, 20, FontWeight.SemiBold, italic = false)
