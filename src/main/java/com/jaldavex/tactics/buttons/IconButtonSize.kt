package com.jaldavex.tactics.buttons

import androidx.compose.ui.unit.Dp
import app.text.style.IconSize
import app.text.style.Radius
import app.text.style.Spacing

/** Sizes of an icon button: corner radius, padding around the icon, icon and loader size. */
enum class IconButtonSize(val cornerRadius: Radius, val padding: Spacing, val iconSize: IconSize, val loaderSize: Dp) {
    LARGE(Radius.Medium, Spacing.Small, IconSize.Medium, IconSize.Medium.value),
    MEDIUM(Radius.Medium, Spacing.Xsmall, IconSize.Medium, IconSize.Medium.value),
    SMALL(Radius.Small, Spacing.Xsmall, IconSize.Small, IconSize.Small.value),
    XSMALL(Radius.Small, Spacing.Xxsmall, IconSize.Small, IconSize.Small.value),
}
