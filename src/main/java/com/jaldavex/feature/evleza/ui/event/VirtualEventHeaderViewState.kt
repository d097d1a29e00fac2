/*
 * Holds everything the virtual event header shows: scoreboard banner, scoreboard, buttons, loading
 * indicator and separator type. The defaults describe the initial state, with loading shown, the
 * banner and buttons hidden, the scoreboard set to None and the event not live.
 */
package com.jaldavex.feature.evleza.ui.event

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import scoreboard.banner.ScoreboardBannerViewState
import com.jaldavex.tactics.separators.SeparatorType
import app.matchpage.MatchPageHeaderButtonsViewState
import scoreboard3.ScoreboardViewState
import tokens.themeColor068
import tokens.themeColor173

data class VirtualEventHeaderViewState(
    val scoreboardBannerVisible: Boolean = false,
    val scoreboardBannerViewState: ScoreboardBannerViewState = ScoreboardBannerViewState(),
    val scoreboardViewState: ScoreboardViewState = ScoreboardViewState.None,
    val buttonsVisible: Boolean = false,
    val buttonsViewState: MatchPageHeaderButtonsViewState = MatchPageHeaderButtonsViewState(),
    val loadingVisible: Boolean = true,
    val isLive: Boolean = false,
    val separatorType: SeparatorType = SeparatorType.SOFT,
) {
    /**
     * The getter is composable because it reads MaterialTheme colors. Live events get
     * themeColor068 and all others get themeColor173.
     */
    val backgroundColor: Color
        @Composable
        get() = if (isLive) MaterialTheme.colors.themeColor068() else MaterialTheme.colors.themeColor173()
}
