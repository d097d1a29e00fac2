/*
 * Supplies DeleteNotificationUseCase objects. get() resolves the repository provider and builds a
 * new use case through createUseCase, while create only wraps a provider for later use.
 */
package com.jaldavex.feature.notification.domain.usecase

import dagger.internal.Factory
import repository.NotificationPreferencesRepository

class DeleteNotificationUseCaseProvider(
    private val notificationRepository: javax.inject.Provider<NotificationPreferencesRepository>
) : Factory<DeleteNotificationUseCase> {
    /**
     * The repository is resolved on every call rather than once at construction, so each use case
     * gets whatever the provider returns at that moment.
     */
    override fun get(): DeleteNotificationUseCase {
        return Companion.createUseCase(notificationRepository = notificationRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(notificationRepository: javax.inject.Provider<NotificationPreferencesRepository>): DeleteNotificationUseCaseProvider {
            return DeleteNotificationUseCaseProvider(notificationRepository)
        }

        fun createUseCase(notificationRepository: NotificationPreferencesRepository): DeleteNotificationUseCase {
            return DeleteNotificationUseCase(notificationRepository = notificationRepository)
        }
    }
}
