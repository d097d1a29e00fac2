/*
 * Maps a Market into a MarketGroup.Single by copying its flags and ids and choosing how to build
 * the row selections from its layout type. Spaced-block, matrix and multi-choice layouts send the
 * selection matrix to the layout mapper. Split cards go to the split card mapper. Simple markets
 * wrap their main selections in one selections message for the row list mapper.
 */
package app.market.mapping

import app.market.mapping.OddsContent.*
import jalvedor.model.MarketGroup
import jalvedor.model.SelectionStatus
import com.jaldavex.offering.access.api.AccessApiProto.Market
import com.jaldavex.offering.access.api.selections

class SingleMarketMapper(
    private val rowMarketSelectionsMapper: SelectionListMapper,
    private val splitCardSelectionsMapper: SplitCardSelectionMapper,
    private val nullableSelectionsMapper: SelectionLayoutMapper
) {
    /**
     * The display name comes from the caller rather than from marketDto. EventMarketMapper passes
     * market.name.
     */
    fun map(
        marketDto: Market,
        name: String,
        marketSelectorType: SelectionStatus = SelectionStatus.Default
    ): MarketGroup.Single {

        // isMainMarket is true only for the simple layout. Layouts not matched below, such as
        // UNSPECIFIED, get an empty selection list. matchId and superSubDuration become null when
        // the proto field is unset, not its default value.
        return MarketGroup.Single(
            id = marketDto.id,
            isSuspended = false,
            isAvailableForCashout = marketDto.isCashoutable,
            isAvailableForMultiplus = marketDto.isEligibleBoost,
            hasBoost = marketDto.hasPeltaRix,
            isPelladexEligible = marketDto.isPelladexEligible,
            isMainMarket = marketDto.layoutType.toOddsContent() == SIMPLE_MARKET,
            formattedName = name,
            fullName = marketDto.jalvedorName,

            rowSelectionsLayout = when (marketDto.layoutType.toOddsContent()) {
                SPACED_BLOCKS,
                MATRIX,
                MULTI_CHOICE -> {
                    nullableSelectionsMapper.mapLayout(
                        selections = marketDto.selectionMatrixList,
                        layoutType = marketDto.layoutType.toOddsContent(),
                        isMarketSuspended = false
                    )
                }

                // Each branch passes false as the suspension flag, which matches the fixed
                // isSuspended value above.
                SPLIT_CARD -> splitCardSelectionsMapper.map(marketDto.splitCardGroupsList, false)

                // All main selections go into one selections message, so the row list mapper
                // receives a one-element list.
                SIMPLE_MARKET -> selections {
                    selections += marketDto.mainSelectionsList
                }.let { rowMarketSelectionsMapper.mapSelections(listOf(it), false) }

                else -> rowMarketSelectionsMapper.mapSelections(listOf(), false)
            },

            matchId = marketDto.takeIf { it.hasMatchId() }?.matchId,
            superSubDuration = marketDto.takeIf { it.hasSuperSubDuration() }?.superSubDuration,

            marketSelectorType = marketSelectorType
        )
    }
}
