/*
 * Coordinates the Rox push, analytics, A/B test and batching services behind one entry point.
 * initialize must be called first: it sets a flag that every other instance method checks,
 * throwing RoxNotInitializedException if it is not set. Asynchronous work runs in a private scope
 * on the IO dispatcher.
 */
package com.jaldavex.rox

import com.jaldavex.rox.abtest.AbTestRepository
import com.jaldavex.rox.analytics.AnalyticsTracker
import com.jaldavex.rox.analytics.RoxAnalytics
import com.jaldavex.rox.batching.RoxBatchingManager
import com.jaldavex.rox.exception.RoxNotInitializedException
import com.jaldavex.rox.push.PushNotificationManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.rox.RoxAbTest
import app.rox.RoxOrigin
import app.rox.RoxUniverse

class RoxManager(
    private val pushManager: PushNotificationManager,
    private val analyticsManager: RoxAnalytics,
    private val roxAbTestManager: AbTestRepository,
    private val batchingManager: RoxBatchingManager,
    private val dispatcherIO: CoroutineDispatcher
) {
    companion object {
        /**
         * Sets a static value on RoxAnalytics, so it applies independently of any RoxManager
         * instance and needs no initialization.
         */
        fun setUniverse(universe: RoxUniverse) {
            RoxAnalytics.sportType = universe
        }
    }

    private var initialized: Boolean = false
    private val exceptionHandler = RoxExceptionHandler()

    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and failures reach
     * RoxExceptionHandler to be logged.
     */
    private val scope: CoroutineScope = CoroutineScope(
        context = dispatcherIO +
                SupervisorJob() +
                exceptionHandler
    )

    private fun checkInitialized() {
        if (!initialized) throw RoxNotInitializedException()
    }

    fun initialize(analyticsTracker: AnalyticsTracker?) {
        // The flag is set before the service calls, so it stays true even if one of them throws.
        initialized = true

        pushManager.syncNotificationPermission()
        analyticsManager.start(analyticsTracker)
    }

    fun loadAbTests(
        abTests: List<RoxAbTest>,
        callback: (List<RoxAbTest>) -> Unit
    ) {
        checkInitialized()
        scope.launch {
            // The callback runs on the IO dispatcher, not on the caller's thread, and events are
            // submitted only after it returns.
            val abTestsLoaded = roxAbTestManager.fetchAbTests(abTests)
            callback(abTestsLoaded)
            batchingManager.submitEvents(abTestsLoaded.map { it.experience })
        }
    }

    suspend fun registerPushToken(token: String, sdkTinkId: String, welcomeId: String) {
        checkInitialized()
        pushManager.registerPushToken(token, sdkTinkId, welcomeId)
    }

    fun setAnalyticsEnabled(enabled: Boolean) {
        checkInitialized()
        analyticsManager.setPushActive(enabled)
    }

    fun updateConsents(consentList: List<String>) {
        checkInitialized()
        analyticsManager.setAnonymousKeys(consentList)
    }

    fun trackEvent(
        name: String,
        landingData: Map<String, Any?>?,
        anonymousKeys: List<String>
    ) {
        checkInitialized()
        analyticsManager.trackEvent(name, landingData, anonymousKeys)
    }

    fun trackAcquisition(origin: RoxOrigin, acquisitionStepCaptureConfigs: Map<String, String>?) {
        scope.launch {
            // Checked inside the coroutine, so a missing initialize is logged by the handler
            // instead of being thrown to the caller.
            checkInitialized()
            analyticsManager.trackInstallOrigin(
                when (origin) {
                    RoxOrigin.NON_ORGANIC -> acquisitionStepCaptureConfigs
                    RoxOrigin.ORGANIC -> mapOf("type" to RoxOrigin.ORGANIC.value)
                }
            )
        }
    }

    fun trackScreen(
        name: String,
        landingData: Map<String, Any?>?,
        anonymousKeys: List<String>
    ) {
        checkInitialized()
        analyticsManager.trackEventDeferred(name, landingData, anonymousKeys)
    }

    fun setUserId(userId: String) {
        checkInitialized()
        analyticsManager.setUserId(userId)
    }

    fun identifyUser(userId: String) {
        // Same effect as setUserId.
        checkInitialized()
        analyticsManager.setUserId(userId)
    }
}
