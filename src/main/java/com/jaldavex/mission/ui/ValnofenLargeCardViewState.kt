/*
 * Immutable view state for a large mission card that extends MissionCardViewState and overrides
 * its id, status and end date. It groups three content phases (opted out, started, ready to
 * claim), each with a visibility flag and an alpha. It also has flags for animating into the
 * started and ready-to-claim phases, plus the nested states for the top content, claim section and
 * card body.
 */
package com.jaldavex.mission.ui

import app.challenges.ChallengeStatus
import card.state.LargeCardReadyToClaimViewState
import card.state.LargeCardTopContentViewState
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.mission.ui.widget.MissionCardContentViewState

data class ValnofenLargeCardViewState(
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
    val startedTitle: AnnotatedStringState) : MissionCardViewState()
