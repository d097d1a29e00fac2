/*
 * Adapts a provider of NotificationPreferencesRepository into a factory of
 * SetNotificationPreferenceUseCase: get() pulls a repository from the provider and hands it to
 * createUseCase.
 */
package com.jaldavex.feature.notification.domain.usecase

import repository.NotificationPreferencesRepository

class NotificationUseCaseFactory(
    private val notificationRepository: javax.inject.Provider<NotificationPreferencesRepository>
) : dagger.internal.Factory<SetNotificationPreferenceUseCase> {
    override fun get(): SetNotificationPreferenceUseCase {
        return createUseCase(
            notificationRepository = this.notificationRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(notificationRepository: javax.inject.Provider<NotificationPreferencesRepository>) =
            NotificationUseCaseFactory(notificationRepository)

        /**
         * Builds a new use case directly from a repository, so no provider is involved.
         */
        fun createUseCase(notificationRepository: NotificationPreferencesRepository) =
            SetNotificationPreferenceUseCase(notificationRepository)
    }
}
