/*
 * Dagger-style factory that builds AppDataStore from a context provider; get resolves the provider
 * on every call.
 */
package com.jaldavex.core.storage.datastore

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class AppDataStoreFactory(
    private val appContext: Provider<Context>,
) : Factory<AppDataStore> {

    override fun get(): AppDataStore {
        // Each call constructs a new AppDataStore and thus a new DataStore on the same file.
        return newInstance(appContext.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): AppDataStoreFactory {
            return AppDataStoreFactory(appContext)
        }

        fun newInstance(appContext: Context): AppDataStore {
            return AppDataStore(appContext)
        }
    }
}
