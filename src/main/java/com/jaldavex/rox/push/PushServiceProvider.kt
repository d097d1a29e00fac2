package com.jaldavex.rox.push

import android.content.Context
import app.rox.RoxConfig
import app.settings.LocalPreferences
import com.jaldavex.rox.RoxIdentityStore
import com.jaldavex.rox.analytics.RoxAnalytics
import com.jaldavex.rox.network.PushTokenClient

/**
 * Builds a PushNotificationManager from six wrapped dependencies, unwrapping each one only when
 * get() is called, not at construction.
 */
class PushServiceProvider(
    private val appContext: vq0.a_2<Context>,
    private val pushApiClient: vq0.a_2<PushTokenClient>,
    private val analyticsManager: vq0.a_2<RoxAnalytics>,
    private val idProvider: vq0.a_2<RoxIdentityStore>,
    private val config: vq0.a_2<RoxConfig>,
    private val jaldavexSharedPreferences: vq0.a_2<LocalPreferences>
) : mo0.c_2<PushNotificationManager> {
    /**
     * Each call constructs a new PushNotificationManager, so callers sharing one instance must
     * keep the result themselves.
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
            appContext: vq0.a_2<Context>,
            pushApiClient: vq0.a_2<PushTokenClient>,
            analyticsManager: vq0.a_2<RoxAnalytics>,
            idProvider: vq0.a_2<RoxIdentityStore>,
            config: vq0.a_2<RoxConfig>,
            jaldavexSharedPreferences: vq0.a_2<LocalPreferences>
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
         * Plain factory taking already unwrapped dependencies, handed to the constructor in the
         * same order.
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
