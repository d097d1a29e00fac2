/*
 * Supplies GetNotificationPreferences objects. create wraps a repository provider without
 * resolving it. get() resolves that provider and passes the repository to createUseCase, which
 * constructs the use case.
 */
package com.jaldavex.feature.notification.domain.usecase

import dagger.internal.Factory
import repository.NotificationPreferencesRepository

class GetNotificationPreferencesProvider(
    private val notificationPreferencesRepository: javax.inject.Provider<NotificationPreferencesRepository>
) : Factory<GetNotificationPreferences> {
    /**
     * A new use case is built on every call. Whether they share one repository depends on the
     * provider's scoping.
     */
    override fun get(): GetNotificationPreferences {
        return Companion.createUseCase(notificationPreferencesRepository = notificationPreferencesRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(notificationPreferencesRepository: javax.inject.Provider<NotificationPreferencesRepository>): GetNotificationPreferencesProvider {
            return GetNotificationPreferencesProvider(notificationPreferencesRepository)
        }

        /**
         * Usable directly when a repository is already at hand, skipping the provider step.
         */
        fun createUseCase(notificationPreferencesRepository: NotificationPreferencesRepository): GetNotificationPreferences {
            return GetNotificationPreferences(notificationPreferencesRepository = notificationPreferencesRepository)
        }
    }
}
