/*
 * Holds the render state of a leaderboard large mission card. Identity, status and end date come
 * from the shared card contract. Each of the opted-out, started and ready-to-claim content blocks
 * has its own visibility and alpha, two flags ask for animated moves into the started and
 * ready-to-claim looks, and nested states cover the card's sections.
 */
package com.jaldavex.mission.ui

import card.state.LargeCardReadyToClaimViewState
import card.state.LargeCardTopContentViewState
import app.challenges.ChallengeStatus
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import com.jaldavex.mission.ui.widget.MissionWidgetKind

data class LeaderboardLargeCardViewState(
    override val id: String,
    val concreteMissionIdentifier: String?,
    override val status: ChallengeStatus,
    override val endDate: Long?,
    val shouldAnimateToStarted: Boolean,
    val shouldAnimateToReadyToClaim: Boolean,
    val isOptedOutContentVisible: Boolean,
    val optedOutContentAlpha: Float,
    val optinTextAnimation: Int,
    val isStartedContentVisible: Boolean,
    val startedContentAlpha: Float,
    val startedBottomType: MissionWidgetKind,
    val isReadyToClaimContentVisible: Boolean,
    val readyToClaimContentAlpha: Float,
    val backgroundImageUrl: String?,
    val largeCardTopContentViewState: LargeCardTopContentViewState,
    val largeCardReadyToClaimViewState: LargeCardReadyToClaimViewState,
    val missionCardContentViewState: MissionCardContentViewState,
    val startedTitle: AnnotatedStringState,
) : MissionCardViewState()
