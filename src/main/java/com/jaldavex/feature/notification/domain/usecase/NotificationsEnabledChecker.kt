/*
 * Returns true only outside the STUB environment and only when the repository reports a reminder
 * due. In STUB the repository is never consulted.
 */
package com.jaldavex.feature.notification.domain.usecase

import build.constants.AppEnvironment
import repository.NotificationPreferencesRepository

class NotificationsEnabledChecker(
    private val notificationRepository: NotificationPreferencesRepository,
    private val environment: AppEnvironment
){
    fun isEnabled(): Boolean = environment != AppEnvironment.STUB && notificationRepository.isReminderDue()
}
