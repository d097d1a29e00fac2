/*
 * Holds the state of a small mission card, which is a MissionCardViewState like the large card but
 * with fewer fields.
 */
package com.jaldavex.mission.ui

import betting2.Visibility
import app.challenges.ChallengeStatus

/**
 * Every property has a default, so a no-argument instance has an empty id, FINISHED status, a null
 * endDate, is not clickable, and has description Visibility.Gone.
 */
data class MissionZennozaSmallCardViewState(
    override val id: String = "",
    val concreteMissionIdentifier: String? = null,
    override val status: ChallengeStatus = ChallengeStatus.FINISHED,
    override val endDate: Long? = null,
    val isCardClickable: Boolean = false,
    val logoUrl: String = "",
    val iconTitle: Int = 0,
    val title: Int = 0,
    val description: Visibility = Visibility.Gone,
    val riveLevel: Float = 0f,
) : MissionCardViewState()
