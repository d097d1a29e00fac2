/*
 * Holds an icon button's specs plus its enabled, loading and selected flags.
 */
package com.jaldavex.tactics.buttons

data class IconButtonViewState(
    val specs: IconButtonSpecs,
    val enabled: Boolean = true,
    val loading: Boolean = false,
    val selected: Boolean = false
)
