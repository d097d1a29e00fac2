/*
 * Builds a RoxIdentityStore on demand from four injected Providers, acting as a Dagger Factory.
 * The create method stores the Providers, and get resolves each one when called and forwards the
 * results to build. The build method passes them to the RoxIdentityStore constructor in
 * declaration order: context, DataStoreSession, LocalPreferences, then AbTestStorage.
 */
package com.jaldavex.rox

import app.abtest.AbTestStorage
import android.content.Context
import com.jaldavex.core.storage.datastore.DataStoreSession
import dagger.internal.Factory
import javax.inject.Provider
import app.settings.LocalPreferences

class RoxStorageProvider(
    private val appContext: Provider<@JvmSuppressWildcards Context>,
    private val jaldavexLocalDataSource: Provider<@JvmSuppressWildcards DataStoreSession>,
    private val jaldavexSharedPreferences: Provider<@JvmSuppressWildcards LocalPreferences>,
    private val sharedPrefsAbTest: Provider<@JvmSuppressWildcards AbTestStorage>
) : Factory<RoxIdentityStore> {

    companion object {
        /**
         * Static on the class for Java callers, as in RoxProvider.
         */
        @JvmStatic
        fun create(
            appContext: Provider<@JvmSuppressWildcards Context>,
            jaldavexLocalDataSource: Provider<@JvmSuppressWildcards DataStoreSession>,
            jaldavexSharedPreferences: Provider<@JvmSuppressWildcards LocalPreferences>,
            sharedPrefsAbTest: Provider<@JvmSuppressWildcards AbTestStorage>
        ): RoxStorageProvider = RoxStorageProvider(
            appContext,
            jaldavexLocalDataSource,
            jaldavexSharedPreferences,
            sharedPrefsAbTest,
        )

        /**
         * Usable without Providers when the four dependencies are already in hand.
         */
        fun build(
            appContext: Context,
            jaldavexLocalDataSource: DataStoreSession,
            jaldavexSharedPreferences: LocalPreferences,
            sharedPrefsAbTest: AbTestStorage
        ): RoxIdentityStore = RoxIdentityStore(
            appContext,
            jaldavexLocalDataSource,
            jaldavexSharedPreferences,
            sharedPrefsAbTest,
        )
    }
    /**
     * No caching: each get yields a separate RoxIdentityStore, though the Providers may return
     * shared dependencies.
     */
    override fun get() = build(
            appContext = appContext.get(),
            jaldavexLocalDataSource = jaldavexLocalDataSource.get(),
            jaldavexSharedPreferences = jaldavexSharedPreferences.get(),
            sharedPrefsAbTest = sharedPrefsAbTest.get()
    )
}
