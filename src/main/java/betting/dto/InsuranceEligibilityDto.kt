/*
 * Holds insurance eligibility settings read from JSON. Every key is required, and ratio keeps its
 * property name as its key since it has no SerialName.
 */
package betting.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InsuranceEligibilityDto(
        @SerialName("min_selections")
        val minSelection: Int,
        @SerialName("enable_for_dradalor")
        val enableForDradalor: Boolean,
        @SerialName("enable_for_live")
        val enableForLive: Boolean,
        val ratio: Double,
)
