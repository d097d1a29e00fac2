/*
 * Holds the display state of a small expired mission card as an immutable value, overriding id,
 * status and endDate from MissionCardViewState.
 */
package com.jaldavex.mission.ui

import app.challenges.ChallengeStatus
import com.jaldavex.compose.extensions.AnnotatedStringState
import app.mission.CardDefaults

/**
 * Every property has a default, so a bare constructor call builds a card whose status is EXPIRED
 * with default text states and no image.
 */
data class ExpiredSmallCardViewState(
    override val id: String = "",
    val concreteMissionIdentifier: String? = null,
    override val status: ChallengeStatus = ChallengeStatus.EXPIRED,
    override val endDate: Long? = null,
    val backgroundImageUrl: String? = null,
    val title: AnnotatedStringState = AnnotatedStringState(),
    val description: AnnotatedStringState = AnnotatedStringState(),
    val iconAnimationResourceIdentifier: Int = CardDefaults.EXPIRED_ICON_ANIMATION_RESOURCE_IDENTIFIER,
    val isRulesVisible: Boolean = false,
) : MissionCardViewState()
