/*
 * Models a card countdown as either running toward an end Duration or finished.
 */
package com.jaldavex.mission.ui.mastermission

import kotlin.time.Duration

sealed interface CardTimer {
	data class InProgress(val endTime: Duration = Duration.ZERO) : CardTimer
	data object Finished : CardTimer
}
