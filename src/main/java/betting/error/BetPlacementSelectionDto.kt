/*
 * Sealed family of serializable bet-placement selections; kotlinx polymorphic serialization tells
 * the variants apart by their CLASSIC and COMBO serial names.
 */
package betting.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.frontsharedcomponents.betting.data.api.dto.placement.BetPlacementSelectionDto")
sealed interface BetPlacementSelectionDto {
    @Serializable
    @SerialName("CLASSIC")
    data class BetSelectionClassicDto(
        @SerialName("match_id")
        val matchId: Long,
        val odds: Double,
        val id: Long,
        @SerialName("market_id")
        val marketId: Long
    ) : BetPlacementSelectionDto

    /**
     * The combo variant has no id or market_id; its JSON key "selections" maps onto
     * selectionMarkets, so renaming the property keeps the wire format.
     */
    @Serializable
    @SerialName("COMBO")
    data class BetSelectionComboDto(
        @SerialName("match_id")
        val matchId: Long,
        val odds: Double,
        @SerialName("selections")
        val selectionMarkets: List<SelectionMarketDto>
    ) : BetPlacementSelectionDto
}
