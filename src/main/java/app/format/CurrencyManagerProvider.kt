package app.format

import app.di.InstanceFactory
import app.di.Provider
import app.locale.LocaleProvider

class CurrencyManagerProvider(private val localeProvider: Provider<LocaleProvider>) :
    InstanceFactory<CurrencyManager> {
    override fun get(): CurrencyManager {
        // Each get() creates a separate CurrencyManager. Applied currencies and the enforcement
        // lock are not shared between instances obtained this way.
        return Factory.createManager(localeProvider.get())
    }

    companion object Factory {
        @JvmStatic
        fun create(localeProvider: Provider<LocaleProvider>): CurrencyManagerProvider {
            return CurrencyManagerProvider(localeProvider)
        }

        fun createManager(localeProvider: LocaleProvider): CurrencyManager {
            return CurrencyManager(localeProvider)
        }
    }
}
