package com.jaldavex.feature.notification.domain.usecase

import build.constants.AppEnvironment
import mo0.c_2
import repository.NotificationPreferencesRepository

class NotificationsEnabledCheckerProvider(
    private val notificationRepository: vq0.a_2<NotificationPreferencesRepository>,
    private val environment: vq0.a_2<AppEnvironment>
) : c_2<NotificationsEnabledChecker> {
    /**
     * Resolves both dependencies on every call and returns a new checker each time.
     */
    override fun get(): NotificationsEnabledChecker {
        return Companion.createUseCase(
            notificationRepository = notificationRepository.get(),
            environment = environment.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            notificationRepository: vq0.a_2<NotificationPreferencesRepository>,
            environment: vq0.a_2<AppEnvironment>
        ): NotificationsEnabledCheckerProvider {
            return NotificationsEnabledCheckerProvider(notificationRepository, environment)
        }

        fun createUseCase(
            notificationRepository: NotificationPreferencesRepository,
            environment: AppEnvironment
        ): NotificationsEnabledChecker {
            // Positional arguments: repository first, environment second, matching the checker's
            // constructor order.
            return NotificationsEnabledChecker(notificationRepository, environment)
        }
    }
}
