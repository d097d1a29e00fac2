/*
 * Builds analytics event objects and hands them to a batching manager, stamping each with
 * identity, session, app configuration and consent data. start records a session, then on a
 * background scope sends a one-time first-launch event followed by a session-start event. The
 * trackEvent-style calls enqueue events after a session check. Two boolean preference keys make
 * the first-launch and install-origin events one-shot across launches. The companion's sportType
 * is shared by all instances, written by start and read by buildEventDto.
 */
package com.jaldavex.rox.analytics

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.jaldavex.core.storage.datastore.DataStoreSession
import com.jaldavex.feature.settings.domain.usecase.GetNightModeUseCase
import com.jaldavex.rox.RoxIdentityStore
import com.jaldavex.rox.batching.RoxBatchingManager
import com.jaldavex.rox.model.RoxEventDto
import app.extensions.isDarkMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.preferences.PreferenceKey
import app.rox.RoxConfig
import app.rox.RoxUniverse
import app.consent3.UserConsentStore
import theme.ThemeMode
import timber.log.Timber

class RoxAnalytics(
    private val identificationProvider: RoxIdentityStore,
    private val appContext: Context,
    private val batchingManager: RoxBatchingManager,
    private val config: RoxConfig,
    private val roxSessionHelper: UserConsentStore,
    private val localDataSource: DataStoreSession,
    private val getUiThemeUseCase: GetNightModeUseCase,
    private val dispatcherDefault: CoroutineDispatcher,
) {
    private var sessionListener: AnalyticsTracker? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later events can still
     * run.
     */
    private val scope = CoroutineScope(dispatcherDefault + SupervisorJob())

    /**
     * Order matters: recordSession runs before the coroutine so trackFirstLaunch sees the new
     * session count, and first_launch is enqueued before session_start because both run in one
     * coroutine.
     */
    fun start(tracker: AnalyticsTracker?) {
        sessionListener = tracker
        sportType = config.universe
        roxSessionHelper.recordSession()
        scope.launch {
            trackFirstLaunch()
            sendSessionStart()
        }
    }

    fun isTrackingEnabled(): Boolean = roxSessionHelper.isAnonymous()

    fun setPushActive(active: Boolean) {
        roxSessionHelper.setAnonymous(active)
    }

    fun setAnonymousKeys(value: List<String>) = roxSessionHelper.save(value)

    fun getAnonymousKeys(): List<String> = roxSessionHelper.retrieve()

    /**
     * Returns at once; the session check and enqueue run later on the default dispatcher, so
     * events from separate calls may reach the batching manager out of call order.
     */
    fun trackEvent(
        name: String,
        map: Map<String, Any?>? = null,
        anonymousKeys: List<String> = emptyList(),
    ) {
        scope.launch {
            trackSessionStartIfNeeded()
            batchingManager.enqueue(buildEventDto(name, map, anonymousKeys))
        }
    }

    /**
     * Runs in the caller's coroutine; the stored flag makes this one-shot, so once replace reports
     * the key as set, later calls enqueue nothing.
     */
    suspend fun trackInstallOrigin(map: Map<String, Any?>?) {
        val alreadyTracked = localDataSource.replace(originTrackedKey, false)
        if (!alreadyTracked) {
            localDataSource.put(originTrackedKey, true)
            batchingManager.enqueue(
                buildEventDto(
                    name = EVENT_NAME_INSTALL_ORIGIN,
                    map = map,
                ),
            )
        }
    }

    /**
     * Follows the same path as trackEvent: it launches on the scope, runs the session check, then
     * enqueues.
     */
    fun trackEventDeferred(
        name: String,
        map: Map<String, Any?>? = null,
        anonymousKeys: List<String> = emptyList(),
    ) {
        scope.launch {
            trackSessionStartIfNeeded()

            batchingManager.enqueue(buildEventDto(name, map, anonymousKeys))
        }
    }

    fun buildEventDto(
        name: String,
        map: Map<String, Any?>? = null,
        anonymousKeys: List<String> = emptyList(),
    ): RoxEventDto {
        // Session id and count are both read from this one info object.
        val info = roxSessionHelper.sessionInfo
        val currentTimestamp = System.currentTimeMillis()
        // Extras are sanitized only when isTrackingEnabled() is true; otherwise the raw map,
        // including unresolved AnalyticsPayloadSource values, is sent. The cast is unchecked, so
        // null values pass through despite the non-null value type.
        @Suppress("UNCHECKED_CAST")
        val dto =
            RoxEventDto(
                name = name,
                extras = (if (isTrackingEnabled()) map?.sanitizeParams(anonymousKeys) else map) as Map<String, Any>?,
                eventId = identificationProvider.generateId(),
                deviceId = identificationProvider.deviceId,
                userId = identificationProvider.userId.takeIf { it.isNotEmpty() },
                timestamp = currentTimestamp,
                sessionId = info.id,
                sessionCount = info.count,
                app = config.app,
                appVersion = config.appVersion,
                channel = config.channel,
                universe = config.universe.value,
                subUniverse = sportType.value,
                platform = "android",
                origin = config.extra,
                isAnonymous = isTrackingEnabled(),
                userConsents = getAnonymousKeys(),
            )
        // Every built DTO updates the last activity time, even one the caller never enqueues.
        roxSessionHelper.setLastActivityTime(currentTimestamp)
        return dto
    }

    /**
     * Call this when user is identify
     */
    fun setUserId(userId: String) {
        identificationProvider.setUserId(userId)
    }

    // Drops the anonymous keys and replaces payload sources by their payload.
    private fun Map<String, Any?>.sanitizeParams(anonymousKeys: List<String>): Map<String, Any?> =
        filterKeys { key -> key !in anonymousKeys }
            .mapValues { (_, value) ->
                when (value) {
                    is AnalyticsPayloadSource -> value.payload
                    is List<*> ->
                        value.mapNotNull { item ->
                            val resolved = (item as? AnalyticsPayloadSource)?.payload ?: item
                            // mapNotNull drops null list items, and a source whose payload is null
                            // falls back to the source itself. Example: anonymousKeys ["a"] and
                            // {"a" to 1, "b" to listOf(src, null, 3)} give {"b" to
                            // listOf(src.payload, 3)}.
                            resolved
                        }

                    else -> value
                }
            }

    private suspend fun trackSessionStartIfNeeded() {
        // Should send app start if session has expired
        if (roxSessionHelper.isSessionExpired()) return

        // Add app start event
        sendSessionStart()
    }

    private suspend fun sendSessionStart() {
        // Push state and dark mode are sent as the strings "true" or "false"; FOLLOW_SYSTEM
        // resolves dark mode from the application context's isDarkMode.
        val isPushActive = NotificationManagerCompat.from(appContext).areNotificationsEnabled()
        val isDarkModeActive =
            when (getUiThemeUseCase.getNightMode()) {
                ThemeMode.FOLLOW_SYSTEM -> appContext.applicationContext.isDarkMode()
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
            }
        val map =
            mapOf(
                "sdk_version" to ROX_CLIENT_VERSION,
                "device" to Build.MODEL,
                "platform_version" to Build.VERSION.SDK_INT,
                "hardware_id" to identificationProvider.androidId,
                "push_active" to isPushActive.toString(),
                "dark_mode" to isDarkModeActive.toString(),
            )
        // The tracker is flushed before session_start is enqueued; with no tracker set, this step
        // is skipped.
        sessionListener?.flush()
        batchingManager.enqueue(buildEventDto(EVENT_NAME_SESSION_START, map))
    }

    private suspend fun trackFirstLaunch() {
        // The result of replace is read as whether first launch was already handled; the flag is
        // then stored as true so the check acts only once per stored data set.
        val alreadyTracked = localDataSource.replace(firstLaunchKey, false)
        if (!alreadyTracked) {
            localDataSource.put(firstLaunchKey, true)

            // Example: if sessionCount is 1, first_launch is enqueued; if the flag was unset but
            // sessionCount is 3, only an error is logged and no event is sent.
            val isActualFirstSession = roxSessionHelper.sessionCount == 1
            if (isActualFirstSession) {
                batchingManager.enqueue(buildEventDto(EVENT_NAME_FIRST_LAUNCH))
            } else {
                Timber.e(
                    IncoherentFirstLaunchException("Incoherent FirstLaunch detected, because in sharedPrefs we have ${firstLaunchKey.keyName}=${alreadyTracked} and sessionCount=${roxSessionHelper.sessionCount} but it should be 1"),
                )
            }
        }
    }

    companion object {
        private const val ROX_CLIENT_VERSION = "0.1.5"
        private const val EVENT_NAME_FIRST_LAUNCH = "first_launch"
        private const val EVENT_NAME_SESSION_START = "session_start"
        private const val EVENT_NAME_INSTALL_ORIGIN = "install_origin"

        /**
         * Shared by all instances; start overwrites it with config.universe, and buildEventDto
         * sends it as subUniverse.
         */
        var sportType: RoxUniverse = RoxUniverse.SPORT

        /**
         * Anonymous key objects: only keyName identifies the stored value, so renaming it would
         * lose the stored flag.
         */
        private val firstLaunchKey =
            object : PreferenceKey.BooleanPreferenceKey {
                override val keyName: String = "Rox_FirstLaunch"
            }

        private val originTrackedKey =
            object : PreferenceKey.BooleanPreferenceKey {
                override val keyName: String = "Rox_OriginAlreadyTracked"
            }
    }
}
