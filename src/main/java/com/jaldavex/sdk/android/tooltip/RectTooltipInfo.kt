package com.jaldavex.sdk.android.tooltip

import android.graphics.Rect

/**
 * A [TooltipInfo] backed by a given [Rect].
 */
class RectTooltipInfo(private val tooltipRect: Rect) : TooltipInfo {

    /**
     * Returns the same Rect instance it was given, so later changes to that Rect move the tooltip.
     */
    override val rect: Rect
        get() = tooltipRect
}
