/*
 * Builds JaldavexTvAutoLaunchRepositoryImpl for Dagger. create wraps the store provider in a
 * factory, get resolves that provider and passes the store to newInstance, and newInstance calls
 * the constructor directly.
 */
package com.jaldavex.feature.settings.data.repository

import app.settings2.AppSettingsStore
import dagger.internal.Factory
import javax.inject.Provider

public class JaldavexTvAutoLaunchRepositoryFactory(
    private val jaldavexTvAutoLaunchPreferences: Provider<AppSettingsStore>,
) : Factory<JaldavexTvAutoLaunchRepositoryImpl> {
    /**
     * The provider is called on every get, so each call returns a new repository. Whether the
     * store is shared depends on how its provider is bound.
     */
    override fun get(): JaldavexTvAutoLaunchRepositoryImpl = newInstance(
        jaldavexTvAutoLaunchPreferences = jaldavexTvAutoLaunchPreferences.get(),
    )

    public companion object {
        @JvmStatic
        public fun create(
            jaldavexTvAutoLaunchPreferences: Provider<AppSettingsStore>,
        ): JaldavexTvAutoLaunchRepositoryFactory = JaldavexTvAutoLaunchRepositoryFactory(
            jaldavexTvAutoLaunchPreferences = jaldavexTvAutoLaunchPreferences,
        )

        public fun newInstance(
            jaldavexTvAutoLaunchPreferences: AppSettingsStore,
        ): JaldavexTvAutoLaunchRepositoryImpl = JaldavexTvAutoLaunchRepositoryImpl(
            jaldavexTvAutoLaunchPreferences = jaldavexTvAutoLaunchPreferences,
        )
    }
}
