/*
 * Chooses which bet notification types to offer for the regulation given at construction.
 */
package com.jaldavex.feature.notification.domain.usecase

import build.constants.AppRegulation
import model.BetNotificationType

class GetBetNotificationTypes(
	private val appRegulation: AppRegulation
) {
	fun getTypes(): List<BetNotificationType> =
		when (appRegulation) {
			// FR adds POKER to SPORT and BET_WON, PT and CI add CASINO, and every other regulation
			// gets only those two.
			AppRegulation.FR -> listOf(
				BetNotificationType.SPORT,
				BetNotificationType.BET_WON,
				BetNotificationType.POKER
			)

			AppRegulation.PT, AppRegulation.CI -> listOf(
				BetNotificationType.SPORT,
				BetNotificationType.BET_WON,
				BetNotificationType.CASINO
			)

			else -> listOf(
				BetNotificationType.SPORT,
				BetNotificationType.BET_WON
			)
		}
}
