/*
 * Models bet options as a sealed serializable hierarchy, where each subclass's SerialName is its
 * JSON type discriminator.
 */
package betting.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
sealed class OptionDto {
    @SerialName("INSURANCE")
    @Serializable
    internal data class InsuranceOptionDto(
        val eligibility: InsuranceEligibilityDto,
        @SerialName("rate") val margin: Double,
    ) : OptionDto()

    @SerialName("NO_TAX_ON_STAKE")
    @Serializable
    internal data class NoTaxOnStakeOptionDto(
        val eligibility: NoTaxEligibilityDto,
    ) : OptionDto()
}
