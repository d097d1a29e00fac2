/*
 * Suspends while the repository loads remote preferences and returns that result unchanged, so
 * callers need a coroutine.
 */
package com.jaldavex.feature.notification.domain.usecase

import repository.NotificationPreferencesRepository

class GetNotificationPreferences(
    private val notificationPreferencesRepository: NotificationPreferencesRepository
){
    suspend fun getPreferences() = notificationPreferencesRepository.loadRemotePreferences()
}
