/*
 * Lists the news notification types for the regulation given at construction.
 */
package com.jaldavex.feature.notification.domain.usecase

import build.constants.AppRegulation
import model.NotificationType

class GetNewsNotificationTypes(
	private val appRegulation: AppRegulation
) {
	fun getTypes(): List<NotificationType> =
		when (appRegulation) {
			// FREEBETS comes first and STATS last in every branch. The middle entry is NEWS_POKER
			// for FR, NEWS_CASINO for PT and CI, and NEWS otherwise.
			AppRegulation.FR -> listOf(
				NotificationType.FREEBETS,
				NotificationType.NEWS_POKER,
				NotificationType.STATS
			)

			AppRegulation.PT, AppRegulation.CI -> listOf(
				NotificationType.FREEBETS,
				NotificationType.NEWS_CASINO,
				NotificationType.STATS
			)

			else -> listOf(
				NotificationType.FREEBETS,
				NotificationType.NEWS,
				NotificationType.STATS
			)
		}
}
