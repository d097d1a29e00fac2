/*
 * Models the leaderboard's bottom sheet as one of two content variants, each with its own
 * visibility flag.
 */
package com.jaldavex.feature.leaderboard.ui

import gift.GiftInformationViewState
import rankinglist.LeaderboardRankingList

sealed interface BottomSheetState {
    val show: Boolean

    /**
     * Hidden with an empty list by default; LeaderboardViewState starts with this variant.
     */
    data class AroundPlayerPosition(
        override val show: Boolean = false,
        val viewState: LeaderboardRankingList = LeaderboardRankingList(),
    ) : BottomSheetState

    data class GiftInformation(
        override val show: Boolean,
        val viewState: GiftInformationViewState,
    ) : BottomSheetState
}
