/*
 * Holds the immutable render state of an account-activation mission card as a data class of
 * required fields; it overrides id, status and endDate from MissionCardViewState.
 */
package com.jaldavex.mission.ui

import app.challenges.ChallengeStatus
import com.jaldavex.compose.extensions.AnnotatedStringState
import betting2.Visibility
import reward.RewardState

/**
 * Started and ready-to-claim content each pair a visibility flag with an alpha, and
 * shouldAnimateToReadyToClaim flags the move between them.
 */
data class AccountActivationCardViewState(
    override val id: String,
    val concreteMissionIdentifier: String?,
    override val status: ChallengeStatus,
    override val endDate: Long?,

    val shouldAnimateToReadyToClaim: Boolean,

    val isStartedContentVisible: Boolean,
    val startedContentAlpha: Float,

    val isReadyToClaimContentVisible: Boolean,
    val readyToClaimContentAlpha: Float,

    val backgroundImageUrl: String?,
    val title: AnnotatedStringState,
    val description: Visibility,

    val rewardViewState: RewardState,
    val ctaLabel: Visibility,
) : MissionCardViewState()
