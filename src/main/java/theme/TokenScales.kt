/*
 * Each alias is the very type it names, so values pass between these names and app.text.style
 * without conversion; CornerRadius, CardCornerRadius and RadiusToken are all Radius.
 */
package theme

import app.text.style.IconSize as AppIconSize
import app.text.style.Radius
import app.text.style.Sizes as AppSizes

/** This package's names for the scales of app.text.style. */
typealias IconSize = AppIconSize
typealias CornerRadius = Radius
typealias CardCornerRadius = Radius
typealias RadiusToken = Radius
typealias Sizes = AppSizes
typealias Sizing = AppSizes
typealias SizeTokens = AppSizes
typealias DimensionTokens = AppSizes
typealias SpacingScale = app.text.style.Spacing
