/*
 * Supplies MarketSelectionRowViewStateConverter instances through the Dagger Provider interface.
 * Every get() resolves a mapper from the wrapped javax.inject.Provider and builds a new converter,
 * so converters are not shared between calls. create only wraps the provider; newInstance builds a
 * converter directly from a mapper.
 */
package app.market.selection

import dagger.internal.Provider

internal class MarketSelectionRowViewStateConverterFactory(
    private val marketSelectionViewStateConverter: javax.inject.Provider<MarketSelectionViewStateMapper>,
) : Provider<MarketSelectionRowViewStateConverter> {

    override fun get(): MarketSelectionRowViewStateConverter {
        return newInstance(marketSelectionViewStateConverter.get())
    }

    companion object {
        @JvmStatic
        fun create(marketSelectionViewStateConverter: javax.inject.Provider<MarketSelectionViewStateMapper>) =
            MarketSelectionRowViewStateConverterFactory(
                marketSelectionViewStateConverter = marketSelectionViewStateConverter,
            )

        fun newInstance(marketSelectionViewStateConverter: MarketSelectionViewStateMapper) =
            MarketSelectionRowViewStateConverter(
                marketSelectionViewStateConverter = marketSelectionViewStateConverter,
            )
    }
}
