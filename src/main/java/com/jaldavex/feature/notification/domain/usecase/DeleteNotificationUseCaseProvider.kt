package com.jaldavex.feature.notification.domain.usecase

import mo0.c_2
import repository.NotificationPreferencesRepository

class DeleteNotificationUseCaseProvider(
    private val notificationRepository: vq0.a_2<NotificationPreferencesRepository>
) : c_2<DeleteNotificationUseCase> {
    /**
     * Each call yields a new use case bound to the repository resolved at that moment.
     */
    override fun get(): DeleteNotificationUseCase {
        return Companion.createUseCase(notificationRepository = notificationRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(notificationRepository: vq0.a_2<NotificationPreferencesRepository>): DeleteNotificationUseCaseProvider {
            return DeleteNotificationUseCaseProvider(notificationRepository)
        }

        /**
         * Builds directly from a resolved repository, with no call to get().
         */
        fun createUseCase(notificationRepository: NotificationPreferencesRepository): DeleteNotificationUseCase {
            return DeleteNotificationUseCase(notificationRepository = notificationRepository)
        }
    }
}
