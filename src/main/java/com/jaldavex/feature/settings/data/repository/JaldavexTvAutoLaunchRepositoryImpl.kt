/*
 * Adapts AppSettingsStore to AutoLaunchRepository by forwarding each read and write straight to a
 * store getter or setter. It keeps no cache or state of its own, so every read returns whatever
 * the store currently holds.
 */
package com.jaldavex.feature.settings.data.repository

import app.settings2.AppSettingsStore
import repository.AutoLaunchRepository

public class JaldavexTvAutoLaunchRepositoryImpl(
    private val jaldavexTvAutoLaunchPreferences: AppSettingsStore,
) : AutoLaunchRepository {

    override suspend fun saveAutoLaunchEnabled(enabled: Boolean) {
        jaldavexTvAutoLaunchPreferences.setSaveMobileDataEnabled(enabled)
    }

    override suspend fun loadAutoLaunchEnabled(): Boolean = jaldavexTvAutoLaunchPreferences.getSaveMobileDataEnabled()

    /**
     * Synchronous accessor on the store's auto-launch flag; every write goes straight to
     * the store.
     */
    override var isAutoLaunchEnabled: Boolean
        get() = jaldavexTvAutoLaunchPreferences.getAutoLaunchEnabled()
        set(value) {
            jaldavexTvAutoLaunchPreferences.setAutoLaunchEnabled(value)
        }
}
