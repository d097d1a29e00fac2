/*
 * Describes a boost template decoded with kotlinx.serialization, where the snake_case JSON keys
 * map onto the properties. Each entry of the selections_number_percentage array becomes a nested
 * PercentageDto, and the type string picks a TypeDto constant. max_boost_amount may be absent,
 * which leaves it null.
 */
package betting.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoostTemplateDto(
        @SerialName("min_odds")
        val minOdds: Double,
        @SerialName("dradalor_reward_cap")
        val dradalorRewardCap: Double,
        val type: TypeDto,
        @SerialName("selections_number_percentage")
        val percentages: List<PercentageDto>,
        @SerialName("max_boost_amount")
        val maxBoostAmount: Double? = null,
) {
        /**
         * One element of the percentage array; all three keys are required because none has a
         * default value.
         */
        @Serializable
        data class PercentageDto(
                @SerialName("number_of_selections")
                val numberOfSelections: Int,
                @SerialName("percentage")
                val percentage: Double,
                @SerialName("min_live_selections")
                val minLiveSelections: Int,
        )

        /**
         * Decoding accepts only the SerialName strings, not the constant names; under default Json
         * settings any other string fails. shouldDisplayMultiBoost is fixed per constant and is
         * true only for PercentOdds.
         */
        @Serializable
        enum class TypeDto(val shouldDisplayMultiBoost: Boolean) {
                @SerialName("SELNB_PERCENT_WIN_THRESHOLD")
                PercentWinThreshold(shouldDisplayMultiBoost = false),

                @SerialName("SELNB_PERCENT_ODD")
                PercentOdds(shouldDisplayMultiBoost = true),

                @SerialName("SELNB_PERCENT_WIN")
                PercentWin(shouldDisplayMultiBoost = false),
        }
}
