/*
 * Pairs a winning amount with its unit, read from the JSON key unit.
 */
package betting.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class WinningDetailDto(
    val amount: Double,
    @SerialName("unit") val winningUnit: WinningUnitDto,
)
