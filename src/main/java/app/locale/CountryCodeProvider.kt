/*
 * Dagger-style provider that builds a country code store from a default code supplied by another
 * provider.
 */
package app.locale

import dagger.internal.Provider

// Provider for country code store.
class CountryCodeProvider(
    private val defaultCountryCode: dagger.internal.Provider<*>
) : Provider<CountryCodeStore> {

    override fun get(): CountryCodeStore {
        // Each call reads the default anew and returns a new store; a non-String default throws
        // ClassCastException.
        return createStore(defaultCountryCode.get() as String)
    }

    companion object {
        @JvmStatic
        fun create(defaultCountryCode: dagger.internal.Provider<*>): CountryCodeProvider {
            return CountryCodeProvider(defaultCountryCode)
        }

        fun createStore(defaultCountryCode: String): CountryCodeStore {
            return CountryCodeStore(defaultCountryCode)
        }
    }
}
