/*
 * Passes a bet notification type and its enabled flag to the repository as a category update,
 * returning whatever that suspend call returns.
 */
package com.jaldavex.feature.notification.domain.usecase

import model.BetNotificationType
import repository.NotificationPreferencesRepository

/**
 * Use case to modify notification preferences.
 */
class SetNotificationPreferenceUseCase(
	private val notificationRepository: NotificationPreferencesRepository
) {
	suspend fun setPreference(type: BetNotificationType, enabled: Boolean) =
		notificationRepository.setCategoryEnabled(category = type, isEnabled = enabled)
}
