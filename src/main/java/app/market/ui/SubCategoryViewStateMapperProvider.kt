/*
 * Builds SubCategoryViewStateMapper from Providers of its four converters, in the shape of a
 * Dagger Factory. create wraps the providers. get() then resolves each provider and hands the
 * results to newInstance, which calls the constructor, so every get() returns a new mapper.
 * Whether the converters themselves are shared depends on what the providers return.
 */
package app.market.ui

import app.market.selection.MarketsViewStateConverter
import app.odds.market.MarketViewStateMapper
import dagger.internal.Factory
import javax.inject.Provider
import welnodex.WelnoDexViewStateMapper

class SubCategoryViewStateMapperProvider(
    private val singleMarketViewStateConverter: Provider<MarketsViewStateConverter>,
    private val groupedMarketViewStateConverter: Provider<MarketViewStateMapper>,
    private val sliderMarketViewStateConverter: Provider<market.selection.viewstate.MarketViewStateMapper>,
    private val welnoDexViewStateConverter: Provider<WelnoDexViewStateMapper>,
) : Factory<SubCategoryViewStateMapper> {
    /**
     * Providers are read when get() runs, not when the factory is built, and the arguments follow
     * the constructor's order.
     */
    override fun get(): SubCategoryViewStateMapper {
        return newInstance(
            singleMarketViewStateConverter.get(),
            groupedMarketViewStateConverter.get(),
            sliderMarketViewStateConverter.get(),
            welnoDexViewStateConverter.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            singleMarketViewStateConverter: Provider<MarketsViewStateConverter>,
            groupedMarketViewStateConverter: Provider<MarketViewStateMapper>,
            sliderMarketViewStateConverter: Provider<market.selection.viewstate.MarketViewStateMapper>,
            welnoDexViewStateConverter: Provider<WelnoDexViewStateMapper>,
        ): SubCategoryViewStateMapperProvider {
            return SubCategoryViewStateMapperProvider(
                singleMarketViewStateConverter,
                groupedMarketViewStateConverter,
                sliderMarketViewStateConverter,
                welnoDexViewStateConverter,
            )
        }

        /**
         * Bypasses the providers entirely and passes already-built converters straight to the
         * constructor.
         */
        fun newInstance(
            singleMarketViewStateConverter: MarketsViewStateConverter,
            groupedMarketViewStateConverter: MarketViewStateMapper,
            sliderMarketViewStateConverter: market.selection.viewstate.MarketViewStateMapper,
            welnoDexViewStateConverter: WelnoDexViewStateMapper,
        ): SubCategoryViewStateMapper {
            return SubCategoryViewStateMapper(
                singleMarketViewStateConverter,
                groupedMarketViewStateConverter,
                sliderMarketViewStateConverter,
                welnoDexViewStateConverter,
            )
        }
    }
}
