/*
 * Holds the immutable state of a large mission card as a data class, so equality, hashing and copy
 * cover every constructor property, including CTA loading and riveLevel.
 */
package com.jaldavex.mission.ui

import betting2.TextResource
import betting2.Visibility
import app.challenges.ChallengeStatus
import reward.RewardState

/**
 * This overrides id, status and endDate from MissionCardViewState, and every property must be
 * passed because, unlike the small card, none has a default.
 */
data class MissionZennozaLargeCardViewState(
    override val id: String,
    val concreteMissionIdentifier: String?,
    override val status: ChallengeStatus,
    override val endDate: Long?,
    val statusTransitionViewState: StatusTransitionViewState,
    val isChildCompletedAnimationVisible: Boolean,
    val isCardClickable: Boolean,
    val timer: Visibility,
    val logoUrl: String,
    val title: Visibility,
    val rewardTopText: TextResource,
    val rewardViewState: RewardState,
    val isCtaLoading: Boolean,
    val cta: Visibility,
    val riveLevel: Float,
) : MissionCardViewState()
