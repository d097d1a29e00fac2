/*
 * Supplies MarketRowsViewStateConverter instances to dependency injection. The instances combine a
 * selection-row converter and a BelmeVelMapper. get() resolves both providers and passes the
 * results to createState, which calls the constructor. create() only wraps the providers and
 * resolves nothing until get() is called.
 */
package app.market.selection

import belmevel.BelmeVelMapper
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each get() resolves both converters again through Provider, so every call builds a new
 * MarketRowsViewStateConverter.
 */
internal class MarketSelectionRowsProvider(
    private val marketSelectionRowViewStateConverter: Provider<MarketSelectionRowViewStateConverter>,
    private val belmeVelViewStateConverter: Provider<BelmeVelMapper>,
) : Factory<MarketRowsViewStateConverter> {

    override fun get(): MarketRowsViewStateConverter {
        return createState(
            marketSelectionRowViewStateConverter = marketSelectionRowViewStateConverter.get(),
            belmeVelViewStateConverter = belmeVelViewStateConverter.get(),
        )
    }

    companion object {
        /**
         * Builds from converters that are already resolved, skipping the Provider lookups that get()
         * performs.
         */
        fun createState(
            marketSelectionRowViewStateConverter: MarketSelectionRowViewStateConverter,
            belmeVelViewStateConverter: BelmeVelMapper,
        ): MarketRowsViewStateConverter {
            return MarketRowsViewStateConverter(
                marketSelectionRowViewStateConverter = marketSelectionRowViewStateConverter,
                belmeVelViewStateConverter = belmeVelViewStateConverter,
            )
        }

        @JvmStatic
        fun create(
            marketSelectionRowViewStateConverter: Provider<MarketSelectionRowViewStateConverter>,
            belmeVelViewStateConverter: Provider<BelmeVelMapper>,
        ): MarketSelectionRowsProvider {
            // The providers are stored unresolved. A provider that fails or returns a bad value is
            // only noticed on a later get().
            return MarketSelectionRowsProvider(marketSelectionRowViewStateConverter, belmeVelViewStateConverter)
        }
    }
}
