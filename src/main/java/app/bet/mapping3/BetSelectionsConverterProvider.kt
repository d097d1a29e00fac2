package app.bet.mapping3

import mo0.c_2
import vq0.a_2

/**
 * Holds the four dependencies unresolved. get() resolves each one and builds a new
 * BetSelectionsConverter on every call.
 */
class BetSelectionsConverterProvider(private val betComboSelectionConverter: a_2<BetResultListMapper>, private val betResultConverter: a_2<BetResultConverter>, private val betSelectionInfoConverter: a_2<SelectionInfoConverter>, private val marketSelectionConverter: a_2<MarketSelectionConverter>): c_2<BetSelectionsConverter> {

    override fun get(): BetSelectionsConverter {
        return newInstance(betComboSelectionConverter.get(), betResultConverter.get(), betSelectionInfoConverter.get(), marketSelectionConverter.get())
    }

    companion object {
        @JvmStatic
        fun create(betComboSelectionConverter: a_2<BetResultListMapper>, betResultConverter: a_2<BetResultConverter>, betSelectionInfoConverter: a_2<SelectionInfoConverter>, marketSelectionConverter: a_2<MarketSelectionConverter>): BetSelectionsConverterProvider {
            return BetSelectionsConverterProvider(betComboSelectionConverter, betResultConverter, betSelectionInfoConverter, marketSelectionConverter)
        }

        /**
         * The arguments are passed by position, so their order must match the constructor: combo
         * mapper, result converter, info converter, market converter.
         */
        fun newInstance(betComboSelectionConverter: BetResultListMapper, betResultConverter: BetResultConverter, betSelectionInfoConverter: SelectionInfoConverter, marketSelectionConverter: MarketSelectionConverter): BetSelectionsConverter {
            return BetSelectionsConverter(betComboSelectionConverter, betResultConverter, betSelectionInfoConverter, marketSelectionConverter)
        }
    }
}
