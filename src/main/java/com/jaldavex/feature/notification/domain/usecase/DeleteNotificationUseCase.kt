/*
 * Passes a timestamp to the repository's reminder setter and then calls its clearing method, both
 * on every delete.
 */
package com.jaldavex.feature.notification.domain.usecase

import repository.NotificationPreferencesRepository

class DeleteNotificationUseCase(
    private val notificationRepository: NotificationPreferencesRepository
){
    fun delete(timestamp: Long) {
        notificationRepository.setReminderTimestamp(timestamp)
        notificationRepository.clearReminderTimestamp()
    }
}
