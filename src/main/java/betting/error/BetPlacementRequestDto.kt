/*
 * Carries the data for placing a bet, mapping properties to snake_case JSON keys through
 * SerialName.
 */
package betting.error

import betting.dto.WinningDetailDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavex.frontsharedcomponents.betting.data.api.dto.placement.BetPlacementRequestDto")
data class BetPlacementRequestDto(
    @SerialName("request_id")
    val requestId: String,
    @SerialName("gross_stake")
    val grossStake: Double,
    @SerialName("is_dradalor")
    val isDradalor: Boolean,
    @SerialName("selections")
    val betSelections: List<BetPlacementSelectionDto>,
    val odds: Double? = null,
    @SerialName("system_code")
    val systemCode: String? = null,
    val options: List<BetOption>,
    val winnings: List<WinningDetailDto>? = null,
    @SerialName("auto_accept_type")
    val autoAcceptType: AutoAcceptType? = null,
)
