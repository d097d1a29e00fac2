/*
 * Converts a proto Market into a GroupSubMarket and picks the row-layout builder from the market's
 * layout type. Matrix, spaced-block and multi-choice markets send their selection matrix to
 * SelectionLayoutMapper. Split-card markets send their groups to SplitCardSelectionMapper. Every
 * result is built with isSuspended set to false.
 */
package app.market.mapping

import jalvedor.model.GroupSubMarket
import com.jaldavex.offering.access.api.AccessApiProto.Market

class MarketMapper(
    private val nullableSelectionsMapper: SelectionLayoutMapper,
    private val splitCardSelectionMapper: SplitCardSelectionMapper
) {

    fun map(marketDto: Market): GroupSubMarket {
        // Any unlisted type passes an empty row list, which SelectionLayoutMapper always turns
        // into an empty Single layout.
        val style = when (marketDto.layoutType.toOddsContent()) {
            OddsContent.MATRIX,
            OddsContent.SPACED_BLOCKS,
            OddsContent.MULTI_CHOICE -> nullableSelectionsMapper.mapLayout(
                marketDto.selectionMatrixList,
                marketDto.layoutType.toOddsContent(),
                false
            )

            OddsContent.SPLIT_CARD -> splitCardSelectionMapper.map(
                marketDto.splitCardGroupsList,
                false
            )

            else -> nullableSelectionsMapper.mapLayout(
                emptyList(),
                marketDto.layoutType.toOddsContent(),
                false
            )
        }

        // superSubDuration stays null unless it is set, so an unset field's default value never
        // passes through.
        return GroupSubMarket(
            id = marketDto.id,
            name = marketDto.name,
            fullName = marketDto.jalvedorName,
            isSuspended = false,
            rowSelectionsLayout = style,
            superSubDuration = marketDto.superSubDuration.takeIf { marketDto.hasSuperSubDuration() }
        )
    }
}
