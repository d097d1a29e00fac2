/*
 * Holds the display state of a small mission card as a subtype of MissionCardViewState, overriding
 * its id, status and endDate. Every property has a default, so the no-argument constructor yields
 * a placeholder that copy() can fill in.
 */
package com.jaldavex.mission.ui

import app.challenges.ChallengeStatus
import betting2.ImageSource
import betting2.TextResource
import app.mission.MissionStrings

data class WelritroSmallCardViewState(
    override val id: String = "",
    val concreteMissionIdentifier: String? = null,
    override val status: ChallengeStatus = ChallengeStatus.LOST,
    override val endDate: Long? = null,
    val backgroundImage: ImageSource = ImageSource.NoImage,
    val logoUrl: String = "",
    val homeTeamJerseyImage: String = "",
    val awayTeamJerseyImage: String = "",
    val title: TextResource = TextResource.SingularText(MissionStrings.defaultTitle),
    val description: TextResource = TextResource.SingularText(MissionStrings.defaultDescription),
    val hasAnyEligibleBet: Boolean = false
) : MissionCardViewState()
