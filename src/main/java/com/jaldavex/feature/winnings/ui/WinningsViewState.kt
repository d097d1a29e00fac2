/*
 * Immutable state for the winnings screen, covering crack screen, boom animation and top
 * information visibility, the pages and their count, an optional capturable page and share images.
 */
package com.jaldavex.feature.winnings.ui

import com.jaldavex.feature.winnings.ui.crack.WinningsCrackScreenViewState
import winnings.share.WinningsShareImageViewState

/**
 * By default the crack screen is visible and everything else is hidden, empty or null.
 */
data class WinningsViewState(
    val isCrackScreenVisible: Boolean = true,
    val crackScreenViewState: WinningsCrackScreenViewState = WinningsCrackScreenViewState(),
    val isBoomFullScreenAnimationVisible: Boolean = false,
    val isTopInformationVisible: Boolean = false,
    val pageViewStates: List<WinningsItem> = emptyList(),
    val pageCount: Int = 0,
    val capturablePageViewState: WinningsCapturablePage? = null,
    val shareImageViewStates: List<WinningsShareImageViewState> = emptyList(),
)
