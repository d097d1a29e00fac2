/*
 * Holds the immutable state of a match page header, where each section (scoreboard banner,
 * scoreboard, action text, buttons, goal scorer, streaming controls and the segmented promo
 * control) pairs a visibility flag with its view state. The defaults describe a header that is
 * still loading: the loading indicator and streaming buttons are shown, streaming status is
 * LOADING, and the other sections are hidden. Callers change it with copy, and the background
 * colour is derived from isLive when it is read.
 */
package com.jaldavex.offer.match.ui

import kotlinx.collections.immutable.toPersistentList
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.matchpage.MatchPageHeaderButtonsViewState
import app.matchpage.MatchPageHeaderGoalScorerViewState
import com.jaldavex.tactics.segmentedbutton.SegmentedButtonType
import com.jaldavex.tactics.segmentedbutton.SegmentedButtonViewState.SegmentedIconButtonViewState
import com.jaldavex.tactics.separators.SeparatorType
import scoreboard.banner.ScoreboardBannerViewState
import scoreboard3.ScoreboardViewState
import scoreboard3.StyledText
import theme.surfaceDeepSea500
import theme.surfaceDeepSea800

/**
 * The segmented control's icons follow MatchPromoType.entries in declaration order, so
 * selectedIndex 0 means the first declared promo type.
 */
data class MatchHeaderViewState(
    val scoreboardBannerVisible: Boolean = false,
    val scoreboardBannerViewState: ScoreboardBannerViewState = ScoreboardBannerViewState(),
    val scoreboardViewState: ScoreboardViewState = ScoreboardViewState.None,
    val scoreboardActionVisible: Boolean = false,
    val scoreboardActionViewState: StyledText = StyledText.None,
    val buttonsVisible: Boolean = false,
    val buttonsViewState: MatchPageHeaderButtonsViewState = MatchPageHeaderButtonsViewState(),
    val goalScorerVisible: Boolean = false,
    val goalScorerViewState: MatchPageHeaderGoalScorerViewState = MatchPageHeaderGoalScorerViewState(),
    val streamingMode: PlaybackState = PlaybackState.Idle,
    val streamingStatus: StreamingStatus = StreamingStatus.LOADING,
    val streamingButtonsVisible: Boolean = true,
    val loadingVisible: Boolean = true,
    val isStreamingMuted: Boolean = false,
    val isLive: Boolean = false,
    val separatorType: SeparatorType = SeparatorType.SOFT,
    val streamingSegmentedControlVisible: Boolean = false,
    val streamingSegmentedControlViewState : SegmentedIconButtonViewState = SegmentedIconButtonViewState(
        icons = (MatchPromoType.entries.map { it.iconRes }).toPersistentList(),
        type = SegmentedButtonType.EMBEDDED,
        selectedIndex = 0
    )
) {
    // This is a body property, so it is left out of equals, hashCode and copy. Its getter is
    // composable because it reads MaterialTheme.colors, so it can only be read during composition.
    val backgroundColor: Color
        @Composable
        get() = if (isLive) MaterialTheme.colors.surfaceDeepSea800 else MaterialTheme.colors.surfaceDeepSea500

}
