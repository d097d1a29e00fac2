/*
 * Holds an immutable snapshot of what a mission card widget shows: labels, reward, progress
 * counts, loading state, conditions and ranking.
 */
package com.jaldavex.mission.ui.widget

import betting2.Visibility
import card.state.MissionListRankingViewState
import reward.RewardState

/**
 * Every parameter has a default, so a no-argument instance has every Visibility field Gone, reward
 * None, the flags false, progress counts zero and ranking null, except that the segment indicator
 * defaults to visible and maxLines to 2.
 */
data class MissionCardContentViewState(
    val label: Visibility = Visibility.Gone,
    val subLabel: Visibility = Visibility.Gone,
    val rewardViewState: RewardState = RewardState.None,
    val extraRewardLabel: Visibility = Visibility.Gone,
    val isProgressBarVisible: Boolean = false,
    val progression: Int = 0,
    val pendingProgression: Int = 0,
    val maxProgression: Int = 0,
    val isSegmentIndicatorVisible: Boolean = true,
    val isPendingLabelVisible: Boolean = false,
    val isCtaLoading: Boolean = false,
    val cta: Visibility = Visibility.Gone,
    val isConditionsVisible: Boolean = false,
    val minStake: String = "",
    val minOdds: String = "",
    val minSelectionsCount: Int? = null,
    val rankingViewState: MissionListRankingViewState? = null,
    val maxLines: Int = 2
)
