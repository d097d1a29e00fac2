/*
 * Builds PushNotificationManager instances for dependency injection. Each get() call takes one
 * value from each of the six injected providers. It passes them, in constructor order, to
 * createPushService, which calls the PushNotificationManager constructor. The static create and
 * createPushService functions let callers build the factory or the manager directly, without first
 * having a factory instance.
 */
package com.jaldavex.rox.push

import javax.inject.Provider
import dagger.internal.Factory

import android.content.Context
import app.rox.RoxConfig
import app.settings.LocalPreferences
import com.jaldavex.rox.RoxIdentityStore
import com.jaldavex.rox.analytics.RoxAnalytics
import com.jaldavex.rox.network.PushTokenClient

class PushServiceProvider(
    private val appContext: Provider<Context>,
    private val pushApiClient: Provider<PushTokenClient>,
    private val analyticsManager: Provider<RoxAnalytics>,
    private val idProvider: Provider<RoxIdentityStore>,
    private val config: Provider<RoxConfig>,
    private val jaldavexSharedPreferences: Provider<LocalPreferences>
) : Factory<PushNotificationManager> {
    /**
     * The providers are read at call time, so every call constructs a new PushNotificationManager.
     * Whether the dependencies themselves are shared depends on how each provider is bound.
     */
    override fun get(): PushNotificationManager {
        return createPushService(
            appContext.get(),
            pushApiClient.get(),
            analyticsManager.get(),
            idProvider.get(),
            config.get(),
            jaldavexSharedPreferences.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            pushApiClient: Provider<PushTokenClient>,
            analyticsManager: Provider<RoxAnalytics>,
            idProvider: Provider<RoxIdentityStore>,
            config: Provider<RoxConfig>,
            jaldavexSharedPreferences: Provider<LocalPreferences>
        ): PushServiceProvider {
            return PushServiceProvider(
                appContext,
                pushApiClient,
                analyticsManager,
                idProvider,
                config,
                jaldavexSharedPreferences
            )
        }

        /**
         * Arguments pass straight through in the same order, so any change to the parameter list
         * here has to match the PushNotificationManager constructor.
         */
        fun createPushService(
            appContext: Context,
            pushApiClient: PushTokenClient,
            analyticsManager: RoxAnalytics,
            idProvider: RoxIdentityStore,
            config: RoxConfig,
            jaldavexSharedPreferences: LocalPreferences
        ): PushNotificationManager = PushNotificationManager(
            appContext,
            pushApiClient,
            analyticsManager,
            idProvider,
            config,
            jaldavexSharedPreferences,
        )
    }
}
