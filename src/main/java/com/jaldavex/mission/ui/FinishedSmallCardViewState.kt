package com.jaldavex.mission.ui

import betting2.Visibility
import app.challenges.ChallengeStatus
import com.jaldavex.compose.extensions.AnnotatedStringState
import app.mission.CardDefaults
import reward.MissionReward

/**
 * Unlike the expired card, description is a Visibility that is Gone by default, and reward starts
 * as MissionReward.Empty until a real reward is set.
 */
data class FinishedSmallCardViewState(
    override val id: String = "",
    val concreteMissionIdentifier: String? = null,
    override val status: ChallengeStatus = ChallengeStatus.FINISHED,
    override val endDate: Long? = null,
    val backgroundImageUrl: String? = null,
    val title: AnnotatedStringState = AnnotatedStringState(),
    val description: Visibility = Visibility.Gone,
    val reward: MissionReward = MissionReward.Empty(),
    val iconAnimationResourceIdentifier: Int = CardDefaults.FINISHED_ICON_ANIMATION_RESOURCE_IDENTIFIER,
    val isRulesVisible: Boolean = false,
) : MissionCardViewState()
