/*
 * Supplies MarketViewStateMapper instances for Dagger by holding providers for the two converters
 * and resolving them only when a mapper is requested.
 */
package market.selection.viewstate

import belmevel.BelmeVelMapper
import app.markets.trends.OddsViewStateConverter

class MarketViewStateMapperFactory(
    private val oddsViewStateConverter: javax.inject.Provider<OddsViewStateConverter>,
    private val belmeVelViewStateConverter: javax.inject.Provider<BelmeVelMapper>
): dagger.internal.Factory<MarketViewStateMapper> {

    /**
     * Each call asks both providers again and builds a new mapper.
     */
    override fun get(): MarketViewStateMapper = newInstance(
        oddsViewStateConverter = oddsViewStateConverter.get(),
        belmeVelViewStateConverter = belmeVelViewStateConverter.get()
    )

    companion object {
        @JvmStatic
        fun create(
            oddsViewStateConverter: javax.inject.Provider<OddsViewStateConverter>,
            belmeVelViewStateConverter: javax.inject.Provider<BelmeVelMapper>) =
            MarketViewStateMapperFactory(oddsViewStateConverter, belmeVelViewStateConverter)

        // Builds a mapper from ready converters without going through the providers; get delegates
        // to this function.
        fun newInstance(
            oddsViewStateConverter: OddsViewStateConverter,
            belmeVelViewStateConverter: BelmeVelMapper) =
            MarketViewStateMapper(oddsViewStateConverter, belmeVelViewStateConverter)
    }
}
