/*
 * Immutable header state: background style plus left and right button content, each defaulted.
 */
package com.jaldavex.toolbar

data class ContentHeaderViewState(
    val backgroundType: ToolbarBackgroundStyle = ToolbarBackgroundStyle.Default,
    val leftButtonViewState: ButtonContent = ButtonContent.Empty,
    val rightButtonViewState: ButtonSlot = ButtonSlot.None,
)
