/*
 * Holds the JSON-mapped eligibility rules for the no-tax-on-stake option: which bet kinds qualify
 * and the minimum number of selections.
 */
package betting.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class NoTaxEligibilityDto(
    @SerialName("enable_for_dradalor") val enableForDradalor: Boolean,
    @SerialName("enable_for_system_bet") val enableForSystem: Boolean,
    @SerialName("min_selections") val minNumberSelections: Int,
    @SerialName("enable_for_virtual_sport") val enableForVirtualSport: Boolean,
)
