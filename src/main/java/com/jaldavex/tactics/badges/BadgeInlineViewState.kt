/*
 * Holds the label text and specs for BadgeInline; decoration defaults to BadgeState.None.NONE.
 */
package com.jaldavex.tactics.badges

data class BadgeInlineViewState(
    val text: String,
    val specs: BadgeInlineSpecs,
    val decoration: BadgeState = BadgeState.None.NONE
)
