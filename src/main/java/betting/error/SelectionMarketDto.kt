/*
 * Pairs a selection id with its market's id, which is read from the JSON key market_id.
 */
package betting.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavex.frontsharedcomponents.betting.data.api.dto.placement.SelectionMarketDto")
data class SelectionMarketDto(
    val id: Long,
    @SerialName("market_id") val marketId: Long
)
