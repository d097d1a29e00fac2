/*
 * Models the extra options a bet can carry; the sealed hierarchy lets kotlinx serialization tag
 * each entry by its SerialName.
 */
package betting.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavex.frontsharedcomponents.betting.data.api.dto.placement.BetOptionDto")
sealed interface BetOption {
    /**
     * Only option with data: a boost percentage.
     */
    @Serializable
    @SerialName(value = "BOOST")
    data class BoostDto(
        val percent: Double,
    ) : BetOption

    @Serializable
    @SerialName(value = "INSURANCE")
    data object BetInsuranceOptionDto : BetOption

    @Serializable
    @SerialName(value = "NO_TAX")
    data object NoTaxOptionDto : BetOption
}
