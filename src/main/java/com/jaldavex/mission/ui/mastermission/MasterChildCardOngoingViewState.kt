/*
 * Holds the display data for an ongoing child card of a master mission, as a MasterCardViewState
 * subtype, and gives every field a default so an empty instance can be built.
 */
package com.jaldavex.mission.ui.mastermission

import challenge.ChallengeConditionsSpecs
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarSpecs

/**
 * progression, pendingProgression and maxProgression are plain Ints with no range check here;
 * every flag defaults to off except isSegmentIndicatorVisible.
 */
data class MasterChildCardOngoingViewState(
	val id: String = "",
	val body: String = "",
	val imageUrl: String? = null,
	val progression: Int = 0,
	val pendingProgression: Int = 0,
	val maxProgression: Int = 0,
	val isSegmentIndicatorVisible: Boolean = true,
	val minOdds: String = "",
	val minStake: String = "",
	val minSelectionsCount: Int? = null,
	val conditionsSpecs: ChallengeConditionsSpecs = ChallengeConditionsSpecs(),
	val progressionSpecs: ChallengeProgressionBarSpecs = ChallengeProgressionBarSpecs(),
	val showProgress: Boolean = false,
	val showRules: Boolean = false,
	val clickable: Boolean = false,
	val isPendingLabelVisible: Boolean = false
) : MasterCardViewState()
