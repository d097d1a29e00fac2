/*
 * Dagger factory that builds a TownNameFormatter from the RegulationRules its Provider returns;
 * create wraps the Provider, and createFormatter builds the formatter directly.
 */
package app.location

import app.regulation6.RegulationRules
import javax.inject.Provider

class TownNameFormatterProvider(
    private val addressRegulationBehavior: Provider<RegulationRules>
) : dagger.internal.Factory<TownNameFormatter> {

    override fun get(): TownNameFormatter {
        // Resolves the rules on every call, so each formatter gets the current instance the
        // Provider returns.
        return createFormatter(addressRegulationBehavior.get())
    }

    companion object {

        @JvmStatic
        fun create(addressRegulationBehavior: Provider<RegulationRules>): TownNameFormatterProvider {
            return TownNameFormatterProvider(addressRegulationBehavior)
        }

        fun createFormatter(addressRegulationBehavior: RegulationRules): TownNameFormatter {
            return TownNameFormatter(addressRegulationBehavior)
        }
    }
}
