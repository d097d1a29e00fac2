/*
 * Immutable data for one top player card: ids, display text, flags, image sources, scoreboard and
 * timer state, and the size spec. Each default is an empty or hidden value.
 */
package com.jaldavex.feature.topplayers.ui

import betting2.ImageSource
import betting2.Visibility
import scoreboard3.ScoreboardTimerViewState
import scoreboard3.ScoreboardViewState

data class TopPlayerViewState(
    val playerId: Long = 0L,
    val selectionId: Long = 0L,
    val eventId: Long = 0L,
    val positionViewState: Visibility = Visibility.Gone,
    val firstName: String = "",
    val lastName: String = "",
    val isSelected: Boolean = false,
    val backgroundImageState: ImageSource = ImageSource.NoImage,
    val jerseyImageState: ImageSource = ImageSource.NoImage,
    val overlayImageState: ImageSource = ImageSource.NoImage,
    val scoreboardViewState: ScoreboardViewState = ScoreboardViewState.None,
    val timerViewState: ScoreboardTimerViewState = ScoreboardTimerViewState.NoTimer,
    val oddsViewState: Visibility = Visibility.Gone,
    val isSuspended: Boolean = false,
    val withLightning: Boolean = false,
    val specs: TopPlayerSpecs = TopPlayerSpecs.Default,
)
