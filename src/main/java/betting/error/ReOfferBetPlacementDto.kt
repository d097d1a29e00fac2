/*
 * Carries a bet placement re-offer: the request id and error code are required, while stake, odds
 * and both request snapshots default to null when missing.
 */
package betting.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This class-level serial name is its type name under polymorphic serialization.
 */
@Serializable
@SerialName("com.jaldavex.frontsharedcomponents.betting.data.api.dto.placement.ReOfferBetPlacementDto")
data class ReOfferBetPlacementDto (
    @SerialName("request_id") val requestId: String,
    @SerialName("code") val errorCode: Int,
    val stake: Double? = null,
    val odds: Double? = null,
    @SerialName("previous_request") val previousRequest: PreviousRequestDto? = null,
    @SerialName("expected_request") val expectedRequest: BetPlacementRequestDto? = null
) : BetPlacementDto
