/*
 * Pairs a tag's odds text and enabled flag with its BettingTagSpec, and derives the tag's alpha
 * from both.
 */
package com.jaldavex.tactics.odds

data class BettingTagViewState(
    val odds: String = "",
    val enabled: Boolean = true,
    val specs: BettingTagSpec = BettingTagSpec(),
    val allowWheelAnimation: Boolean = true
) {
    val opacity
        get() = when (specs.type) {
            // Suspended tags are dimmed to 0.4 even when enabled.
            OddsTrend.SUSPENDED -> 0.4f
            else -> if (enabled) {
                1f
            } else {
                0.4f
            }
        }
}
