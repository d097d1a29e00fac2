/*
 * Holds the background style and the left and right buttons of a logo header.
 */
package com.jaldavex.toolbar

data class LogoHeaderConfiguration(
    val type: ToolbarBackgroundStyle = ToolbarBackgroundStyle.Default,
    val leftButton: ToolbarIcon = ToolbarIcon.None,
    val rightButton: LogoRightButton = LogoRightButton.None,
)
