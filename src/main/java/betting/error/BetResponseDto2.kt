/*
 * Holds a placed bet's data for kotlinx.serialization, mapping snake_case JSON keys onto Kotlin
 * properties.
 */
package betting.error

import betting.dto.WinningDetailDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only placementDate has a default, so decoding fails when any other key is absent; a missing
 * placement_date decodes as null.
 */
@Serializable
@SerialName("com.jaldavex.frontsharedcomponents.betting.data.api.dto.placement.BetResponseDto")
data class BetResponseDto2(
    @SerialName("id") val id: String,
    @SerialName("gross_stake") val grossStake: Double,

    @SerialName("is_dradalor") val isDradalor: Boolean,
    @SerialName("odds") val odds: Double,
    @SerialName("placement_date") val placementDate: String? = null,

    @SerialName("winnings") val winnings: List<WinningDetailDto>,
    @SerialName("selections") val selections: List<BetPlacementSelectionDto>,

    @SerialName("options") val options: List<BetOption>
)
