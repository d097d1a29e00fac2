/*
 * Holds the render state of a master large mission card, shaped like the leaderboard card but with
 * no bottom widget kind for the started content. It keeps the shared identity, status and end
 * date, visibility and alpha for each of the opted-out, started and ready-to-claim blocks, the
 * animation flags and the nested section states.
 */
package com.jaldavex.mission.ui

import card.state.LargeCardReadyToClaimViewState
import card.state.LargeCardTopContentViewState
import app.challenges.ChallengeStatus
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.mission.ui.widget.MissionCardContentViewState

data class MasterLargeCardViewState(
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
    val isReadyToClaimContentVisible: Boolean,
    val readyToClaimContentAlpha: Float,
    val backgroundImageUrl: String?,
    val largeCardTopContentViewState: LargeCardTopContentViewState,
    val largeCardReadyToClaimViewState: LargeCardReadyToClaimViewState,
    val missionCardContentViewState: MissionCardContentViewState,
    val startedTitle: AnnotatedStringState,
) : MissionCardViewState()
