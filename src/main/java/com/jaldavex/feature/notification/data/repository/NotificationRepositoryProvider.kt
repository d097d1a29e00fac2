/*
 * Builds NotificationPreferencesRepositoryImpl instances for the dependency graph. A provider
 * instance holds one javax.inject.Provider per dependency. Each get() call resolves all nine of
 * them and hands the objects to createRepository, which passes them to the repository constructor
 * in the same order. The static create method only wraps providers, so no dependency is requested
 * until get() runs.
 */
package com.jaldavex.feature.notification.data.repository

import app.notification.NotificationPreferencesService
import app.notification.prefs.NotificationOnboardingPreferences
import app.notification.prefs.PushNotificationsPreferences
import app.platform.NotificationStatus
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import repository.FeatureFlipRepository
import kotlinx.coroutines.CoroutineDispatcher
import mapping.NotificationMapper
import dagger.internal.Factory

/**
 * Internal, so only code inside its module can use it. The nine constructor parameters must keep
 * the same order as create's arguments, because create passes them by position.
 */
internal class NotificationRepositoryProvider(
    private val userManager: javax.inject.Provider<SessionManager>,
    private val appLifecycleObserver: javax.inject.Provider<AppForegroundObserver>,
    private val meldaLioRepository: javax.inject.Provider<FeatureFlipRepository>,
    private val apiClient: javax.inject.Provider<NotificationPreferencesService>,
    private val mapper: javax.inject.Provider<NotificationMapper>,
    private val pushNotificationsPreferences: javax.inject.Provider<PushNotificationsPreferences>,
    private val onboardingPreferences: javax.inject.Provider<NotificationOnboardingPreferences>,
    private val notificationManagerWrapper: javax.inject.Provider<NotificationStatus>,
    private val defaultDispatcher: javax.inject.Provider<CoroutineDispatcher>
) : Factory<NotificationPreferencesRepositoryImpl> {
    /**
     * Each call asks every provider for a value and builds a new repository from those values.
     * Whether two calls share state therefore depends on how those providers are scoped, not on
     * this method.
     */
    override fun get(): NotificationPreferencesRepositoryImpl {
        return Companion.createRepository(
            userManager = userManager.get(),
            appLifecycleObserver = appLifecycleObserver.get(),
            meldaLioRepository = meldaLioRepository.get(),
            apiClient = apiClient.get(),
            mapper = mapper.get(),
            pushNotificationsPreferences = pushNotificationsPreferences.get(),
            onboardingPreferences = onboardingPreferences.get(),
            notificationManagerWrapper = notificationManagerWrapper.get(),
            defaultDispatcher = defaultDispatcher.get()
        )
    }

    companion object {
        /**
         * JvmStatic makes this callable from Java as a plain static method. It stores the
         * providers without calling get() on any of them.
         */
        @JvmStatic
        fun create(
            userManager: javax.inject.Provider<SessionManager>,
            appLifecycleObserver: javax.inject.Provider<AppForegroundObserver>,
            meldaLioRepository: javax.inject.Provider<FeatureFlipRepository>,
            apiClient: javax.inject.Provider<NotificationPreferencesService>,
            mapper: javax.inject.Provider<NotificationMapper>,
            pushNotificationsPreferences: javax.inject.Provider<PushNotificationsPreferences>,
            onboardingPreferences: javax.inject.Provider<NotificationOnboardingPreferences>,
            notificationManagerWrapper: javax.inject.Provider<NotificationStatus>,
            defaultDispatcher: javax.inject.Provider<CoroutineDispatcher>
        ): NotificationRepositoryProvider {
            return NotificationRepositoryProvider(
                userManager,
                appLifecycleObserver,
                meldaLioRepository,
                apiClient,
                mapper,
                pushNotificationsPreferences,
                onboardingPreferences,
                notificationManagerWrapper,
                defaultDispatcher
            )
        }

        /**
         * Lets callers that already hold resolved dependencies build the repository directly,
         * without providers. get() also goes through here, so both paths construct it the same
         * way.
         */
        fun createRepository(
            userManager: SessionManager,
            appLifecycleObserver: AppForegroundObserver,
            meldaLioRepository: FeatureFlipRepository,
            apiClient: NotificationPreferencesService,
            mapper: NotificationMapper,
            pushNotificationsPreferences: PushNotificationsPreferences,
            onboardingPreferences: NotificationOnboardingPreferences,
            notificationManagerWrapper: NotificationStatus,
            defaultDispatcher: CoroutineDispatcher
        ): NotificationPreferencesRepositoryImpl {
            // Arguments are passed by position, so they must follow the parameter order of the
            // repository constructor.
            return NotificationPreferencesRepositoryImpl(
                userManager,
                appLifecycleObserver,
                meldaLioRepository,
                apiClient,
                mapper,
                pushNotificationsPreferences,
                onboardingPreferences,
                notificationManagerWrapper,
                defaultDispatcher
            )
        }
    }
}
