/*
 * Holds the render state of a regular large mission card as a data class, with opted-out, started
 * and ready-to-claim content each given a visibility flag and an alpha. It also carries old and
 * new progression values and nested view states for the top, ready-to-claim and content areas.
 */
package com.jaldavex.mission.ui

import app.challenges.ChallengeStatus
import card.state.LargeCardReadyToClaimViewState
import card.state.LargeCardTopContentViewState
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.mission.ui.widget.MissionCardContentViewState

/**
 * Every parameter has a default, so a no-argument call yields status OPTED_OUT with every flag
 * false and every alpha 0f, and copy can change single fields; the icon defaults to the raw
 * resource anim_icon_reward_token.
 */
data class RegularLargeCardViewState(
    override val id: String = "",
    val concreteMissionIdentifier: String? = null,
    override val status: ChallengeStatus = ChallengeStatus.OPTED_OUT,
    override val endDate: Long? = null,

    val shouldAnimateToStarted: Boolean = false,
    val shouldAnimateProgression: Boolean = false,

    val shouldAnimateToReadyToClaim: Boolean = false,

    val isOptedOutContentVisible: Boolean = false,
    val optedOutContentAlpha: Float = 0f,

    val shouldAnimateFromOptedOutToReadyToClaim: Boolean = false,
    val optinTextAnimation: Int = 0,

    val isStartedContentVisible: Boolean = false,
    val startedContentAlpha: Float = 0f,


    val isReadyToClaimContentVisible: Boolean = false,
    val readyToClaimContentAlpha: Float = 0f,

    val backgroundImageUrl: String? = null,

    val largeCardTopContentViewState: LargeCardTopContentViewState = LargeCardTopContentViewState(),
    val largeCardReadyToClaimViewState: LargeCardReadyToClaimViewState = LargeCardReadyToClaimViewState(),
    val missionCardContentViewState: MissionCardContentViewState = MissionCardContentViewState(),

    val startedTitle: AnnotatedStringState = AnnotatedStringState(),

    val oldProgression: Int = 0,
    val newProgression: Int = 0,
    val iconAnimationResourceIdentifier: Int = R.raw.anim_icon_reward_token,
) : MissionCardViewState()
