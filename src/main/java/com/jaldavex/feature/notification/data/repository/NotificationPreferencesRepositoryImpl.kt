/*
 * Keeps the user's per-category notification switches in memory, sends them to a remote service,
 * decides when the notification onboarding reminder should show again, and reports the device's
 * system-level notification permission to the backend. The init block watches a feature flag,
 * session changes and app foreground events together. While the flag is on and the user is logged
 * in, each emission compares the system permission with the last value stored locally and calls
 * syncRemotePushEnabled when they differ. Category changes update the shared map first, then
 * upload the whole map.
 */
package com.jaldavex.feature.notification.data.repository

import app.extensions.isExpired
import app.meldalio.FeatureFlag
import repository.FeatureFlipRepository
import model.BetNotificationType
import mapping.NotificationMapper
import repository.NotificationPreferencesRepository
import app.notification.NotificationPreferencesService
import app.notification.prefs.NotificationOnboardingPreferences
import app.notification.prefs.PushNotificationsPreferences
import app.platform.NotificationStatus
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

internal class NotificationPreferencesRepositoryImpl(
    userManager: SessionManager,
    appLifecycleObserver: AppForegroundObserver,
    meldaLioRepository: FeatureFlipRepository,
    private val apiClient: NotificationPreferencesService,
    private val mapper: NotificationMapper,
    private val pushNotificationsPreferences: PushNotificationsPreferences,
    private val onboardingPreferences: NotificationOnboardingPreferences,
    private val notificationManagerWrapper: NotificationStatus,
    private val defaultDispatcher: CoroutineDispatcher,
) : NotificationPreferencesRepository {

    private companion object {
        const val ONBOARDING_DISPLAY_POLICY_REMIND_ME_ALWAYS = 0
        const val ONBOARDING_DISPLAY_POLICY_REMIND_ME_WEEKLY = 1
        const val ONBOARDING_DISPLAY_POLICY_REMIND_ME_MONTHLY = 2
    }

    /**
     * Concurrent map because calls from different coroutines on defaultDispatcher can read and
     * write it at the same time; it holds only the categories that have been loaded or set.
     */
    private val categoryStates: MutableMap<BetNotificationType, Boolean> = ConcurrentHashMap()

    /**
     * A SupervisorJob means one failing child coroutine does not cancel the scope's other
     * children.
     */
    private val scope = CoroutineScope(defaultDispatcher + SupervisorJob())

    init {
        combine(
            meldaLioRepository.observeFeature(FeatureFlag.RoxCommunicationPushSynchronizationEnabled),
            userManager.observeSessionChanges().asFlow(),
            appLifecycleObserver.foregroundFlow,
        ) { meldaLio, isUserLoggedIn, _ ->
            meldaLio && isUserLoggedIn
        }
            .filter { it }
            .onEach {
                val isEnabled = notificationManagerWrapper.areNotificationsEnabled()
                val syncedState = pushNotificationsPreferences.getPushNotificationsEnabled()

                // A null stored value means no sync has succeeded yet, so the first eligible
                // emission always syncs; because the stored value changes only on success, a
                // failed sync is tried again on the next emission.
                if (syncedState == null || syncedState != isEnabled) {
                    syncRemotePushEnabled(isEnabled)
                }
            }
            .launchIn(scope)
    }

    /**
     * The display count selects the policy: 0 is always due, 1 is due once the stored date is 7
     * days old, 2 after 30 days, and 3 or more never; for example, count 1 with a date 8 days ago
     * goes to isExpired(7, DAYS).
     */
    override fun isReminderDue(): Boolean =
        when (onboardingPreferences.getDisplayCount().toInt()) {
            ONBOARDING_DISPLAY_POLICY_REMIND_ME_ALWAYS -> true
            ONBOARDING_DISPLAY_POLICY_REMIND_ME_WEEKLY -> Date(onboardingPreferences.getDisplayDate()).isExpired(7, TimeUnit.DAYS)
            ONBOARDING_DISPLAY_POLICY_REMIND_ME_MONTHLY -> Date(onboardingPreferences.getDisplayDate()).isExpired(30, TimeUnit.DAYS)
            else -> false
        }

    override suspend fun loadRemotePreferences(): Result<Map<BetNotificationType, Boolean>, Throwable> =
        withContext(defaultDispatcher) {
            runSuspendCatching {
                mapper.toCategoryMap(apiClient.getPreferences())
            }.onSuccess { categoryStates.putAll(it) }
        }

    override suspend fun setCategoryEnabled(category: BetNotificationType, isEnabled: Boolean): Result<Unit, Throwable> =
        withContext(defaultDispatcher) {
            // Read before the write so the rollback can restore both a missing key and an earlier
            // value.
            val previous = categoryStates[category]
            runSuspendCatching {
                categoryStates[category] = isEnabled
                // The whole map is uploaded, not just the changed category, so categories never
                // loaded or set are left out of the request.
                apiClient.updatePreferences(mapper.toPreferencesDto(categoryStates))
            }.onFailure {
                // Roll back the local state when the remote update fails.
                if (previous == null) categoryStates.remove(category) else categoryStates[category] = previous
            }
        }

    override fun setReminderTimestamp(timestamp: Long) {
        onboardingPreferences.setDisplayDate(timestamp)
    }

    override fun clearReminderTimestamp() {
        // Despite the name, this only raises the display count, moving isReminderDue from always,
        // to weekly, to monthly, and then to never due.
        onboardingPreferences.incrementDisplayCount()
    }

    private suspend fun syncRemotePushEnabled(isEnabled: Boolean): Result<Unit, Throwable> =
        withContext(defaultDispatcher) {
            runSuspendCatching {
                apiClient.updateDevicePreferences(mapper.toDeviceDto(isEnabled))
            }.onSuccess { pushNotificationsPreferences.setPushNotificationsEnabled(isEnabled) }
        }
}
