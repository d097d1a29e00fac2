package com.jaldavex.feature.winnings.ui

import app.evtavio.viewstate.BetItemViewState
import app.player.RepeatMode
import betting2.TextResource

/**
 * Every item exposes an identifier. BetItem must be given one, while BoomItem defaults it to an empty
 * string.
 */
sealed class WinningsItem(private val _identifier: String) {
    abstract val identifier: String

    data class BetItem(
        override val identifier: String,
        val viewState: BetItemViewState
    ) : WinningsItem(identifier)

    /**
     * Every field has a default, so BoomItem() builds a complete item. By default it shows zero
     * winnings, counted over 1000 ms, with the bottom information visible.
     */
    data class BoomItem(
        override val identifier: String = "",
        val animationType: RepeatMode = RepeatMode.NONE,
        val boomTextLottie: Int = WinningsCrackLottieResources.boomTextLottie,
        val stickerLottieUrls: List<String> = emptyList(),
        val stickerImageUrl: String? = null,
        val title: TextResource = TextResource.RawText(),
        val totalWinnings: Double = 0.0,
        val totalWinningsAnimationDurationMillis: Int = 1000,
        val isBottomInformationVisible: Boolean = true
    ) : WinningsItem(identifier)
}
