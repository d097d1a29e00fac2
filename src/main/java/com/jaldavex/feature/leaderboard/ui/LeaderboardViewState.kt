/*
 * Holds the whole leaderboard screen state as one immutable value, with defaults describing the
 * screen before any data arrives.
 */
package com.jaldavex.feature.leaderboard.ui

import leaderboard.LeaderboardHeaderViewState
import leaderboard2.LeaderboardRankViewState as LeaderboardRankingItem

data class LeaderboardViewState(
    val isLoadingVisible: Boolean = false,
    val isEmptyVisible: Boolean = false,
    val headerViewState: LeaderboardHeaderViewState = LeaderboardHeaderViewState(),
    val ranking: List<LeaderboardRankingItem> = emptyList(),
    val currentPlayerRanking: LeaderboardRankingItem = LeaderboardRankingItem(),
    val currentPlayerIndex: Int = -1,
    val isCurrentPlayerRankingEnabled: Boolean = false,
    val bottomSheet: BottomSheetState = BottomSheetState.AroundPlayerPosition(),
    val nextPageNumber: Int = 1,
    val hasNextPage: Boolean = false,
    val isLastRankLoadingVisible: Boolean = false,
)
