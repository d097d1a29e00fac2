/*
 * Immutable state for one chip; Chip reads every field except id.
 */
package com.jaldavex.tactics.chips

public data class ChipViewState(
    val id: String,
    val iconRes: Int? = null,
    val shouldTintIcon: Boolean = false,
    val text: String? = null,
    val selected: Boolean = false,
    val enabled: Boolean = true,
)
