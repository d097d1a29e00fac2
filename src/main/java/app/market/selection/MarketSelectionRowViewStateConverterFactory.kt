package app.market.selection

import inject.Provider
import supplier.Supplier

internal class MarketSelectionRowViewStateConverterFactory(
    private val marketSelectionViewStateConverter: Supplier<MarketSelectionViewStateConverter>,
) : Provider<MarketSelectionRowViewStateConverter> {

    /**
     * Every call builds a new converter around whatever the supplier returns at that moment.
     */
    override fun get(): MarketSelectionRowViewStateConverter {
        return newInstance(marketSelectionViewStateConverter.get())
    }

    companion object {
        @JvmStatic
        fun create(marketSelectionViewStateConverter: Supplier<MarketSelectionViewStateConverter>) =
            MarketSelectionRowViewStateConverterFactory(
                marketSelectionViewStateConverter = marketSelectionViewStateConverter,
            )

        /**
         * Builds the converter directly from a ready dependency, skipping the supplier.
         */
        fun newInstance(marketSelectionViewStateConverter: MarketSelectionViewStateConverter) =
            MarketSelectionRowViewStateConverter(
                marketSelectionViewStateConverter = marketSelectionViewStateConverter,
            )
    }
}
