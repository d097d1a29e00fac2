package app.locale

import galsavex.ui.banner.Provider
import inject.ValueProvider

// Provider for country code store.
class CountryCodeProvider(
    private val defaultCountryCode: ValueProvider<*>
) : Provider<CountryCodeStore> {

    /**
     * A new store is built on every call, so overrides are not shared between stores.
     */
    override fun get(): CountryCodeStore {
        // Throws ClassCastException if the provider yields a non-String.
        return createStore(defaultCountryCode.get() as String)
    }

    companion object {
        @JvmStatic
        fun create(defaultCountryCode: ValueProvider<*>): CountryCodeProvider {
            return CountryCodeProvider(defaultCountryCode)
        }

        fun createStore(defaultCountryCode: String): CountryCodeStore {
            return CountryCodeStore(defaultCountryCode)
        }
    }
}
