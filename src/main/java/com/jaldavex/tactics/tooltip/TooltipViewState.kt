/*
 * Immutable holder of a tooltip's text, visibility and size.
 */
package com.jaldavex.tactics.tooltip

data class TooltipViewState(
    val text: String,
    val visible: Boolean,
    val size: TooltipSize,
)
