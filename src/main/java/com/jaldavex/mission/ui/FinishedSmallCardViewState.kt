package com.jaldavex.mission.ui

import betting2.Visibility
import app.challenges.ChallengeStatus
import com.jaldavex.compose.extensions.AnnotatedStringState
import app.mission.CardDefaults
import reward.RewardState

/**
 * Unlike the expired card, description is a Visibility that is Gone by default, and reward starts
 * as RewardState.None until a real reward is set.
 */
data class FinishedSmallCardViewState(
    override val id: String = "",
    val concreteMissionIdentifier: String? = null,
    override val status: ChallengeStatus = ChallengeStatus.FINISHED,
    override val endDate: Long? = null,
    val backgroundImageUrl: String? = null,
    val title: AnnotatedStringState = AnnotatedStringState(),
    val description: Visibility = Visibility.Gone,
    val reward: RewardState = RewardState.None,
    val iconAnimationResourceIdentifier: Int = CardDefaults.FINISHED_ICON_ANIMATION_RESOURCE_IDENTIFIER,
    val isRulesVisible: Boolean = false,
) : MissionCardViewState()
