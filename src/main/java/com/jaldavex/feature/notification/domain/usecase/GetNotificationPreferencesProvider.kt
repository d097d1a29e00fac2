package com.jaldavex.feature.notification.domain.usecase

import mo0.c_2
import repository.NotificationPreferencesRepository

class GetNotificationPreferencesProvider(
    private val notificationPreferencesRepository: vq0.a_2<NotificationPreferencesRepository>
) : c_2<GetNotificationPreferences> {
    /**
     * Resolves the repository on every call and wraps it in a new use case instance.
     */
    override fun get(): GetNotificationPreferences {
        return Companion.createUseCase(notificationPreferencesRepository = notificationPreferencesRepository.get())
    }

    companion object {
        /**
         * create only wraps the constructor; createUseCase builds the use case straight from an
         * already resolved repository.
         */
        @JvmStatic
        fun create(notificationPreferencesRepository: vq0.a_2<NotificationPreferencesRepository>): GetNotificationPreferencesProvider {
            return GetNotificationPreferencesProvider(notificationPreferencesRepository)
        }

        fun createUseCase(notificationPreferencesRepository: NotificationPreferencesRepository): GetNotificationPreferences {
            return GetNotificationPreferences(notificationPreferencesRepository = notificationPreferencesRepository)
        }
    }
}
