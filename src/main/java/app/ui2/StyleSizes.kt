/*
 * Maps each banner style to its spacing. Full gets Spacing.Small, and the other four styles get
 * Spacing.Xsmall.
 */
package app.ui2

import app.text.style.Spacing
import ui.style.BannerStyle

fun sizeForStyle(style: BannerStyle): Spacing = when (style) {
    BannerStyle.Full -> Spacing.Small
    BannerStyle.LightAlt -> Spacing.Xsmall
    BannerStyle.Light -> Spacing.Xsmall
    BannerStyle.Compact -> Spacing.Xsmall
    BannerStyle.Embedded -> Spacing.Xsmall
}
