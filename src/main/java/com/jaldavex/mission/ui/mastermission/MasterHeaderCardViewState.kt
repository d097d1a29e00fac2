/*
 * Carries the display data for a master mission header card as a MasterCardViewState subtype.
 */
package com.jaldavex.mission.ui.mastermission

/**
 * By default timer is InProgress with a zero end Duration and endLocalTimestamp is 0.
 */
data class MasterHeaderCardViewState(
	val id: String = "",
	val body: String = "",
	val imageUrl: String? = null,
	val endLocalTimestamp: Long = 0, // local timestamp
	val timer: CardTimer = CardTimer.InProgress(),
	val reward: String = "",
	val progression: Int = 0,
	val maxProgression: Int = 0,
	val showRewardType: Boolean = false,
	val badgeIcons: List<Any> = emptyList()
) : MasterCardViewState()
