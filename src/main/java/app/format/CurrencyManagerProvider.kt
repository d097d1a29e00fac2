/*
 * Builds CurrencyManager instances for dependency injection: each get call resolves a
 * LocaleProvider from its Provider and passes it to createManager, so every call returns a new
 * CurrencyManager.
 */
package app.format

import dagger.internal.Provider
import app.locale.LocaleProvider

class CurrencyManagerProvider(private val localeProvider: Provider<LocaleProvider>) :
    dagger.internal.Factory<CurrencyManager> {
    override fun get(): CurrencyManager {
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
