/*
 * Holds a title header's settings; by default only the left button is marked for display, and it
 * is CLOSE.
 */
package com.jaldavex.toolbar

import icons.IconResources

data class TitleHeaderConfiguration(
    val type: ToolbarBackgroundMode = ToolbarBackgroundMode.Default,
    val displayTitle: Boolean = false,
    val title: String = "",
    val displayLeftButton: Boolean = true,
    val leftButton: TitleLeftButton = TitleLeftButton.CLOSE,
    val displayBalance: Boolean = false,

    val rightButtonDecorations: List<Int> = listOf(),
) {
    /**
     * Each left button carries its icon resource ID.
     */
    enum class TitleLeftButton(val decoration: Int) {
        CLOSE(IconResources.ic_close),
        BACK(IconResources.ic_back),
    }
}
