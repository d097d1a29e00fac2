/*
 * Serializable placement response carrying request_id and its bets, exposed under a fixed serial
 * name as a BetPlacementDto.
 */
package betting.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.frontsharedcomponents.betting.data.api.dto.placement.BetPlacementResponseDto")
data class BetPlacementResponseDto(
    @SerialName("request_id")
    val requestId: String,
    val bets: List<BetResponseDto2>
) : BetPlacementDto
