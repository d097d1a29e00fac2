/*
 * A Dagger factory for BetSelectionsConverter. Each get() resolves all four providers again and
 * passes the results to newInstance, which forwards them by position to the constructor. create
 * stores the providers without resolving them. The four parameter types all differ, so passing
 * arguments in the wrong order fails to compile instead of wiring the wrong converter.
 */
package app.bet.mapping3

import dagger.internal.Factory
import javax.inject.Provider

class BetSelectionsConverterProvider(private val betComboSelectionConverter: Provider<BetResultListMapper>, private val betResultConverter: Provider<BetResultConverter>, private val betSelectionInfoConverter: Provider<SelectionInfoConverter>, private val marketSelectionConverter: Provider<MarketSelectionConverter>): Factory<BetSelectionsConverter> {

    override fun get(): BetSelectionsConverter {
        // Providers are resolved here rather than at construction, so each converter comes from
        // its provider at the moment get() is called.
        return newInstance(betComboSelectionConverter.get(), betResultConverter.get(), betSelectionInfoConverter.get(), marketSelectionConverter.get())
    }

    companion object {
        @JvmStatic
        fun create(betComboSelectionConverter: Provider<BetResultListMapper>, betResultConverter: Provider<BetResultConverter>, betSelectionInfoConverter: Provider<SelectionInfoConverter>, marketSelectionConverter: Provider<MarketSelectionConverter>): BetSelectionsConverterProvider {
            return BetSelectionsConverterProvider(betComboSelectionConverter, betResultConverter, betSelectionInfoConverter, marketSelectionConverter)
        }

        /**
         * Builds directly from resolved instances, without any providers, in the constructor's
         * parameter order.
         */
        fun newInstance(betComboSelectionConverter: BetResultListMapper, betResultConverter: BetResultConverter, betSelectionInfoConverter: SelectionInfoConverter, marketSelectionConverter: MarketSelectionConverter): BetSelectionsConverter {
            return BetSelectionsConverter(betComboSelectionConverter, betResultConverter, betSelectionInfoConverter, marketSelectionConverter)
        }
    }
}
