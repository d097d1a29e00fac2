package market.selection.viewstate

import separator.MarketSeparatorViewStateConverter
import app.markets.trends.OddsViewStateConverter

/**
 * Holds providers rather than converters, so both converters are resolved only when a mapper is
 * requested.
 */
class MarketViewStateMapperFactory(
    private val oddsViewStateConverter: vq0.a_2<OddsViewStateConverter>,
    private val belmeVelViewStateConverter: vq0.a_2<MarketSeparatorViewStateConverter>
): mo0.c_2<MarketViewStateMapper> {

    /**
     * Builds a new mapper on every call; nothing is cached here.
     */
    override fun get(): MarketViewStateMapper = newInstance(
        oddsViewStateConverter = oddsViewStateConverter.get(),
        belmeVelViewStateConverter = belmeVelViewStateConverter.get()
    )

    companion object {
        @JvmStatic
        fun create(
            oddsViewStateConverter: vq0.a_2<OddsViewStateConverter>,
            belmeVelViewStateConverter: vq0.a_2<MarketSeparatorViewStateConverter>) =
            MarketViewStateMapperFactory(oddsViewStateConverter, belmeVelViewStateConverter)

        // Takes ready converters and skips the providers.
        fun newInstance(
            oddsViewStateConverter: OddsViewStateConverter,
            belmeVelViewStateConverter: MarketSeparatorViewStateConverter) =
            MarketViewStateMapper(oddsViewStateConverter, belmeVelViewStateConverter)
    }
}
