/*
 * Supplies NotificationsEnabledChecker objects from two providers, one for the repository and one
 * for the environment. create stores both without resolving them. get() resolves both and passes
 * them to createUseCase, which constructs the checker.
 */
package com.jaldavex.feature.notification.domain.usecase

import build.constants.AppEnvironment
import dagger.internal.Factory
import repository.NotificationPreferencesRepository

class NotificationsEnabledCheckerProvider(
    private val notificationRepository: javax.inject.Provider<NotificationPreferencesRepository>,
    private val environment: javax.inject.Provider<AppEnvironment>
) : Factory<NotificationsEnabledChecker> {
    /**
     * Both providers are queried on every call, so each checker captures the environment and
     * repository current at that moment.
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
            notificationRepository: javax.inject.Provider<NotificationPreferencesRepository>,
            environment: javax.inject.Provider<AppEnvironment>
        ): NotificationsEnabledCheckerProvider {
            return NotificationsEnabledCheckerProvider(notificationRepository, environment)
        }

        /**
         * The checker constructor takes the repository first and the environment second, and the
         * arguments here follow that order.
         */
        fun createUseCase(
            notificationRepository: NotificationPreferencesRepository,
            environment: AppEnvironment
        ): NotificationsEnabledChecker {
            return NotificationsEnabledChecker(notificationRepository, environment)
        }
    }
}
