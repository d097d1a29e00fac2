/*
 * Builds PercentFormatter instances for dependency injection. create only wraps the LocaleProvider
 * Provider, while each get call resolves the current LocaleProvider and builds a new
 * PercentFormatter through createFormatter.
 */
package app.format

import dagger.internal.Provider
import app.locale.LocaleProvider

class PercentFormatterProvider(private val localeProvider: Provider<LocaleProvider>) :
    dagger.internal.Factory<PercentFormatter> {
    override fun get(): PercentFormatter {
        return Factory.createFormatter(localeProvider.get())
    }

    companion object Factory {

        /** Factory method to create a PercentFormatterProvider instance. */
        @JvmStatic
        fun create(localeProvider: Provider<LocaleProvider>): PercentFormatterProvider {
            return PercentFormatterProvider(localeProvider)
        }

        /**
         * Direct factory method to create a PercentFormatter instance.
         */
        fun createFormatter(localeProvider: LocaleProvider): PercentFormatter {
            return PercentFormatter(localeProvider)
        }
    }
}
