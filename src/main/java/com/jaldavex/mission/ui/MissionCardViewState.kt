/*
 * Sealed base for mission card states, each exposing an id, a status and an optional end date.
 */
package com.jaldavex.mission.ui

import app.challenges.ChallengeStatus

sealed class MissionCardViewState {
    abstract val id: String
    abstract val status: ChallengeStatus
    abstract val endDate: Long?
}
