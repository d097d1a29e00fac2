package com.jaldavex.feature.notification.data.repository

import app.notification.NotificationPreferencesService
import app.notification.prefs.NotificationOnboardingPreferences
import app.notification.prefs.PushNotificationsPreferences
import app.platform.NotificationStatus
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import meldalio.MeldaLioRepository
import kotlinx.coroutines.CoroutineDispatcher
import mapping.NotificationMapper
import mo0.c_2

/**
 * Stores each dependency unresolved; nothing is obtained from them until get() runs, so
 * construction only keeps the nine references.
 */
class NotificationRepositoryProvider(
    private val userManager: vq0.a_2<SessionManager>,
    private val appLifecycleObserver: vq0.a_2<AppForegroundObserver>,
    private val meldaLioRepository: vq0.a_2<MeldaLioRepository>,
    private val apiClient: vq0.a_2<NotificationPreferencesService>,
    private val mapper: vq0.a_2<NotificationMapper>,
    private val pushNotificationsPreferences: vq0.a_2<PushNotificationsPreferences>,
    private val onboardingPreferences: vq0.a_2<NotificationOnboardingPreferences>,
    private val notificationManagerWrapper: vq0.a_2<NotificationStatus>,
    private val defaultDispatcher: vq0.a_2<CoroutineDispatcher>
) : c_2<NotificationPreferencesRepositoryImpl> {
    /**
     * Each call resolves all nine dependencies again and builds a new repository, so callers that
     * need one shared instance must keep the result themselves.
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
         * JvmStatic makes this callable as a static method from Java, without going through
         * Companion.
         */
        @JvmStatic
        fun create(
            userManager: vq0.a_2<SessionManager>,
            appLifecycleObserver: vq0.a_2<AppForegroundObserver>,
            meldaLioRepository: vq0.a_2<MeldaLioRepository>,
            apiClient: vq0.a_2<NotificationPreferencesService>,
            mapper: vq0.a_2<NotificationMapper>,
            pushNotificationsPreferences: vq0.a_2<PushNotificationsPreferences>,
            onboardingPreferences: vq0.a_2<NotificationOnboardingPreferences>,
            notificationManagerWrapper: vq0.a_2<NotificationStatus>,
            defaultDispatcher: vq0.a_2<CoroutineDispatcher>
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

        fun createRepository(
            userManager: SessionManager,
            appLifecycleObserver: AppForegroundObserver,
            meldaLioRepository: MeldaLioRepository,
            apiClient: NotificationPreferencesService,
            mapper: NotificationMapper,
            pushNotificationsPreferences: PushNotificationsPreferences,
            onboardingPreferences: NotificationOnboardingPreferences,
            notificationManagerWrapper: NotificationStatus,
            defaultDispatcher: CoroutineDispatcher
        ): NotificationPreferencesRepositoryImpl {
            // Arguments are passed by position, so their order must match the repository
            // constructor; the parameter names above do not bind them.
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
