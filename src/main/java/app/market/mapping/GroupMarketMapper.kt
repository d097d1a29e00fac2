package app.market.mapping

import jalvedor.model.MarketGroup
import jalvedor.model.PresentationMode
import com.jaldavex.offering.access.api.AccessApiProto.Market
import com.jaldavex.offering.access.api.OfferingAccessProto.GroupLayoutType.GROUP_LAYOUT_TYPE_SPLIT_CARD

class GroupMarketMapper internal constructor(
    private val groupSubMarketMapper: MarketMapper
) {
    /**
     * hasPeltaRix needs just one sub-market, but the other three flags need every sub-market.
     * An empty list makes those three true, while a null list makes all four false and markets
     * null.
     */
    fun map(dto: Market) = MarketGroup.Group(
        id = dto.id,
        hasBoost = dto.groupMarketsList?.any { it.hasPeltaRix } ?: false,
        isAvailableForCashout = dto.groupMarketsList?.all { it.isCashoutable } ?: false,
        isAvailableForMultiplus = dto.groupMarketsList?.all { it.isEligibleBoost } ?: false,
        isPelladexEligible = dto.groupMarketsList?.all { it.isPelladexEligible } ?: false,
        formattedName = dto.name,
        marketTypeLayout =
            when (dto.groupLayout) {
                // Only the split-card group layout changes the presentation mode.
                GROUP_LAYOUT_TYPE_SPLIT_CARD -> PresentationMode.SPLIT_CARD
                else -> PresentationMode.NORMAL
            },
        subMarkets = dto.groupMarketsList?.map {
            groupSubMarketMapper.map(it)
        }
    )
}
