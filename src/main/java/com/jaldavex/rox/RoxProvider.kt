/*
 * Builds a RoxManager on demand from five injected Providers, acting as a Dagger Factory. The
 * create method only wraps the Providers in a new factory. The get method resolves every Provider
 * at call time and hands the instances to build, which passes them to the RoxManager constructor
 * in the same order. Whether those dependencies are shared between managers depends on how each
 * Provider is scoped, not on this class.
 */
package com.jaldavex.rox

import com.jaldavex.rox.abtest.AbTestRepository
import com.jaldavex.rox.analytics.RoxAnalytics
import com.jaldavex.rox.batching.RoxBatchingManager
import com.jaldavex.rox.push.PushNotificationManager
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class RoxProvider(
    private val pushManager: Provider<@JvmSuppressWildcards PushNotificationManager>,
    private val analyticsManager: Provider<@JvmSuppressWildcards RoxAnalytics>,
    private val roxAbTestManager: Provider<@JvmSuppressWildcards AbTestRepository>,
    private val batchingManager: Provider<@JvmSuppressWildcards RoxBatchingManager>,
    private val dispatcherIO: Provider<@JvmSuppressWildcards CoroutineDispatcher>
) : Factory<RoxManager> {

    companion object {
        /**
         * JvmStatic exposes create as a static method on RoxProvider, so Java callers need not go
         * through Companion.
         */
        @JvmStatic
        fun create(
            pushManager: Provider<@JvmSuppressWildcards PushNotificationManager>,
            analyticsManager: Provider<@JvmSuppressWildcards RoxAnalytics>,
            roxAbTestManager: Provider<@JvmSuppressWildcards AbTestRepository>,
            batchingManager: Provider<@JvmSuppressWildcards RoxBatchingManager>,
            dispatcherIO: Provider<@JvmSuppressWildcards CoroutineDispatcher>
        ): RoxProvider = RoxProvider(
            pushManager,
            analyticsManager,
            roxAbTestManager,
            batchingManager,
            dispatcherIO
        )

        /**
         * Takes already-resolved instances, so a RoxManager can be built without any Provider.
         */
        fun build(
            pushManager: PushNotificationManager,
            analyticsManager: RoxAnalytics,
            roxAbTestManager: AbTestRepository,
            batchingManager: RoxBatchingManager,
            dispatcherIO: CoroutineDispatcher
        ): RoxManager = RoxManager(
            pushManager,
            analyticsManager,
            roxAbTestManager,
            batchingManager,
            dispatcherIO,
        )
    }
    /**
     * Every call builds a new RoxManager; this factory keeps no cached instance.
     */
    override fun get() = build(
        pushManager = pushManager.get(),
        analyticsManager = analyticsManager.get(),
        roxAbTestManager = roxAbTestManager.get(),
        batchingManager = batchingManager.get(),
        dispatcherIO = dispatcherIO.get()
    )
}
