/*
 * One suggested stake: its display text, whether it is enabled, and a position that defaults to
 * -1.
 */
package com.jaldavex.feature.galsavex.ui.keyboard

data class SuggestedStakeItem(
    val value: String,
    val isEnabled: Boolean = true,
    val position: Int = -1,
)
