/*
 * Display state shared by both switch composables.
 */
package com.jaldavex.tactics.switch_

data class SwitchViewState(
    val checked: Boolean,
    val enabled: Boolean = true,
    val type: SwitchType = SwitchType.DEF
) {
    /**
     * Dims a disabled switch to 40% opacity.
     */
    val alpha: Float
        get() = if (enabled) 1f else 0.4f
}
