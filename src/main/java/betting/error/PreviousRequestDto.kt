/*
 * Holds a previous request's odds and winnings for serialization.
 */
package betting.error

import betting.dto.WinningDetailDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys equal the property names, and absent odds decode as null.
 */
@Serializable
@SerialName("com.jaldavex.frontsharedcomponents.betting.data.api.dto.placement.PreviousRequestDto")
data class PreviousRequestDto(
    val odds: Double? = null,

    val winnings: List<WinningDetailDto>
)
