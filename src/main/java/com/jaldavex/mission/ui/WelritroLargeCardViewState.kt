package com.jaldavex.mission.ui

import app.challenges.ChallengeStatus
import betting2.ImageSource
import betting2.Visibility

/**
 * Defaults describe an opted-out card with a dradalor reward and no eligible bet; id, status and
 * endDate override members of MissionCardViewState.
 */
data class WelritroLargeCardViewState(
    override val id: String = "",
    val concreteMissionIdentifier: String? = null,
    override val status: ChallengeStatus = ChallengeStatus.OPTED_OUT,
    override val endDate: Long? = null,
    val backgroundImage: ImageSource = ImageSource.NoImage,
    val logoUrl: String = "",
    val homeTeamJerseyImage: String = "",
    val awayTeamJerseyImage: String = "",
    val competitionNameViewState: Visibility = Visibility.Gone,
    val reward: String = "",
    val isRewardDradalor: Boolean = true,
    val hasAnyEligibleBet: Boolean = false,
    val matchDate: Long? = null
) : MissionCardViewState()
