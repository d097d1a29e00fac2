/*
 * Decodes a live-delay placement reply that holds a delay and an expected request.
 */
package betting.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The delay value is read from the JSON key "d".
 */
@Serializable
@SerialName("com.jaldavex.frontsharedcomponents.betting.data.api.dto.placement.LiveDelayBetPlacementResponseDto")
data class LiveDelayBetPlacementResponseDto(
    @SerialName("d") val delay: Int,
    @SerialName("expected_request") val expectedRequest: BetPlacementRequestDto
) : BetPlacementDto
