/*
 * Supplies MarketSelectionViewStateMapper instances to dependency injection. Each get() resolves
 * the converter provider again and builds a new mapper around the result.
 */
package app.market.selection

import app.markets.trends.OddsViewStateConverter
import dagger.internal.Factory
import javax.inject.Provider

internal class MarketSelectionViewStateMapperProvider(
    private val oddsViewStateConverter: Provider<OddsViewStateConverter>,
) : Factory<MarketSelectionViewStateMapper> {

    override fun get(): MarketSelectionViewStateMapper {
        return createState(oddsViewStateConverter = oddsViewStateConverter.get())
    }

    companion object {
        /**
         * Builds the mapper directly from a converter that is already resolved, with no provider
         * lookup.
         */
        fun createState(oddsViewStateConverter: OddsViewStateConverter): MarketSelectionViewStateMapper {
            return MarketSelectionViewStateMapper(oddsViewStateConverter)
        }

        /**
         * Static entry point for Java callers. It stores the provider without calling it.
         */
        @JvmStatic
        fun create(oddsViewStateConverter: Provider<OddsViewStateConverter>): MarketSelectionViewStateMapperProvider {
            return MarketSelectionViewStateMapperProvider(oddsViewStateConverter)
        }
    }
}
