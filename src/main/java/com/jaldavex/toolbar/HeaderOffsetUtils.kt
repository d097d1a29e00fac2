package com.jaldavex.toolbar

import android.content.Context

/**
 * Calculates the normalized offset fraction of the header content.
 * The offset is clamped between the minimum and maximum header content heights, then normalized.
 * @param offset : The absolute header Y offset
 * @return the normalized offset of the header content, between 0 and 1.
 */
fun Context.normalizedOffsetFraction(offset: Float): Float {
    val minimumHeaderContentHeightPx = resources.getDimensionPixelSize(
        ToolbarDimens.iconSizeLarge
    ).toFloat()
    val headerContentHeightPx = resources.getDimensionPixelSize(ToolbarDimens.iconSizeMedium).toFloat()
    val offsetInPx = offset.coerceIn(minimumHeaderContentHeightPx..headerContentHeightPx)
    // Offsets below the minimum give 0 and above the maximum give 1. Example: min 40px, max 56px,
    // offset 48 gives (48-40)/16 = 0.5. Equal dimensions divide zero by zero and give NaN.
    return (offsetInPx - minimumHeaderContentHeightPx) / (headerContentHeightPx - minimumHeaderContentHeightPx)
}
