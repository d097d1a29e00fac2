/*
 * Holds display settings for a title header: the title text and whether it shows, the background
 * type, the left and right icon buttons and a balance sub-state. By default the title is empty and
 * hidden, a medium ghost-secondary left button is shown, and there are no right buttons.
 */
package com.jaldavex.toolbar

import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import icons.IconResources

data class TitleHeaderViewState(
    val displayTitle: Boolean = false,
    val title: String = "",
    val displayLeftButton: Boolean = true,
    val backgroundType: ToolbarBackgroundType = ToolbarBackgroundType.Default,
    val leftButtonSpecs: IconButtonSpecs = IconButtonSpecs(
        decoration = IconResources.leftButtonIcon,
        type = IconButtonType.GHOST_SECONDARY,
        size = IconButtonSize.MEDIUM,
    ),
    val rightButtons: List<IconButtonSpecs> = emptyList(),
    val balanceViewState: BalanceViewState = BalanceViewState(),
)
