/*
 * Dagger factory that builds a UserConsentStore from four injected providers. Each get resolves
 * every provider and constructs a new store. So each call may write default consents again and
 * gets its own anonymous id and activity window.
 */
package app.consent3

import app.settings.LocalPreferences
import com.squareup.moshi.Moshi

class UserConsentStoreProvider(
    private val jaldavexSharedPreferences: javax.inject.Provider<LocalPreferences>,
    private val defaultAnonymousValue: javax.inject.Provider<Boolean>,
    private val defaultConsentList: javax.inject.Provider<List<String>>,
    private val moshi: javax.inject.Provider<Moshi>
) : dagger.internal.Factory<UserConsentStore> {

    override fun get(): UserConsentStore {
        return createStore(
            jaldavexSharedPreferences = jaldavexSharedPreferences.get(),
            defaultAnonymous = defaultAnonymousValue.get(),
            defaultConsentList = defaultConsentList.get(),
            moshi = moshi.get(),
        )
    }

    companion object {
        /**
         * Static entry point that only stores the providers; nothing is resolved until get runs.
         */
        @JvmStatic
        fun create(
            jaldavexSharedPreferences: javax.inject.Provider<LocalPreferences>,
            defaultAnonymousValue: javax.inject.Provider<Boolean>,
            defaultConsentList: javax.inject.Provider<List<String>>,
            moshi: javax.inject.Provider<Moshi>
        ): UserConsentStoreProvider {
            return UserConsentStoreProvider(
                jaldavexSharedPreferences = jaldavexSharedPreferences,
                defaultAnonymousValue = defaultAnonymousValue,
                defaultConsentList = defaultConsentList,
                moshi = moshi
            )
        }

        /**
         * Builds a store from already resolved values without touching the providers. get
         * delegates here.
         */
        fun createStore(
            jaldavexSharedPreferences: LocalPreferences,
            defaultAnonymous: Boolean,
            defaultConsentList: List<String>,
            moshi: Moshi
        ): UserConsentStore {
            return UserConsentStore(
                jaldavexSharedPreferences = jaldavexSharedPreferences,
                defaultAnonymousValue = defaultAnonymous,
                defaultConsentList = defaultConsentList,
                moshi = moshi,
            )
        }
    }
}
