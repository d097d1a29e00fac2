/*
 * Pairs one page state with its current progression and the maximum it can reach.
 */
package com.jaldavex.feature.winnings.ui

data class WinningsCapturablePage(
    val pageViewState: WinningsItem,
    val maximumProgression: Int,
    val pageProgression: Int,
)
