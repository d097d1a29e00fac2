package app.market.selection

import belmevel.BelmeVelMapper
import mo0.c_2
import vq0.a_2

/**
 * Each get() resolves both converters again through a_2, so every call builds a new
 * MarketRowsViewStateConverter.
 */
internal class MarketSelectionRowsProvider(
    private val marketSelectionRowViewStateConverter: a_2<MarketSelectionRowViewStateConverter>,
    private val belmeVelViewStateConverter: a_2<BelmeVelMapper>,
) : c_2<MarketRowsViewStateConverter> {

    override fun get(): MarketRowsViewStateConverter {
        return createState(
            marketSelectionRowViewStateConverter = marketSelectionRowViewStateConverter.get(),
            belmeVelViewStateConverter = belmeVelViewStateConverter.get(),
        )
    }

    companion object {
        /**
         * Builds from converters that are already resolved, skipping the a_2 lookups that get()
         * performs.
         */
        fun createState(
            marketSelectionRowViewStateConverter: MarketSelectionRowViewStateConverter,
            belmeVelViewStateConverter: BelmeVelMapper,
        ): MarketRowsViewStateConverter {
            return MarketRowsViewStateConverter(
                rowViewStateConverter = marketSelectionRowViewStateConverter,
                separatorViewStateConverter = belmeVelViewStateConverter,
            )
        }

        @JvmStatic
        fun create(
            marketSelectionRowViewStateConverter: a_2<MarketSelectionRowViewStateConverter>,
            belmeVelViewStateConverter: a_2<BelmeVelMapper>,
        ): MarketSelectionRowsProvider {
            return MarketSelectionRowsProvider(marketSelectionRowViewStateConverter, belmeVelViewStateConverter)
        }
    }
}
