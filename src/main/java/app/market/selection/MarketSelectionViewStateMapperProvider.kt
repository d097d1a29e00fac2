package app.market.selection

import app.markets.trends.OddsViewStateConverter
import mo0.c_2
import vq0.a_2

internal class MarketSelectionViewStateMapperProvider(
    private val oddsViewStateConverter: a_2<OddsViewStateConverter>,
) : c_2<MarketSelectionViewStateMapper> {

    /**
     * Resolves OddsViewStateConverter on every call, so each get() returns a new mapper.
     */
    override fun get(): MarketSelectionViewStateMapper {
        return createState(oddsViewStateConverter = oddsViewStateConverter.get())
    }

    companion object {
        fun createState(oddsViewStateConverter: OddsViewStateConverter): MarketSelectionViewStateMapper {
            return MarketSelectionViewStateMapper(oddsViewStateConverter)
        }

        @JvmStatic
        fun create(oddsViewStateConverter: a_2<OddsViewStateConverter>): MarketSelectionViewStateMapperProvider {
            return MarketSelectionViewStateMapperProvider(oddsViewStateConverter)
        }
    }
}
