/*
 * Dagger-style provider that builds a MarketViewStateMapper on each get() from the two injected
 * providers. create wraps the providers, and createMapper builds a mapper directly from ready
 * converters.
 */
package app.odds.market

import app.markets.trends.OddsViewStateConverter
import dagger.internal.Provider
import belmevel.BelmeVelMapper

class MarketViewStateMapperProvider(
    private val oddsViewStateConverter: javax.inject.Provider<OddsViewStateConverter>,
    private val belmeVelViewStateConverter: javax.inject.Provider<BelmeVelMapper>,
) : Provider<MarketViewStateMapper> {
    /**
     * Each call resolves both providers again and returns a new mapper. Nothing is cached here.
     */
    override fun get(): MarketViewStateMapper {
        return createMapper(
            oddsViewStateConverter = oddsViewStateConverter.get(),
            belmeVelViewStateConverter = belmeVelViewStateConverter.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            oddsViewStateConverter: javax.inject.Provider<OddsViewStateConverter>,
            belmeVelViewStateConverter: javax.inject.Provider<BelmeVelMapper>,
        ): MarketViewStateMapperProvider = MarketViewStateMapperProvider(
            oddsViewStateConverter = oddsViewStateConverter,
            belmeVelViewStateConverter = belmeVelViewStateConverter,
        )

        /**
         * Shared by get() so both paths build the mapper the same way.
         */
        fun createMapper(
            oddsViewStateConverter: OddsViewStateConverter,
            belmeVelViewStateConverter: BelmeVelMapper,
        ): MarketViewStateMapper = MarketViewStateMapper(
            oddsViewStateConverter = oddsViewStateConverter,
            belmeVelViewStateConverter = belmeVelViewStateConverter,
        )
    }
}
