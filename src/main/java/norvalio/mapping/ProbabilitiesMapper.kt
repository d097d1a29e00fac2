/*
 * Turns each prize probability into a row of a formatted chance and its converted rewards, in
 * source order.
 */
package norvalio.mapping

import app.format.PercentFormatter
import betting2.TextResource
import challenge.ChallengeCreationRequest
import com.jaldavex.feature.norvalio.ui.NorvaLioItemViewState.ProbabilityViewState
import core.challenge.reward.RewardsConverter

class ProbabilitiesMapper(
    private val percentFormatter: PercentFormatter,
    private val rewardsConverter: RewardsConverter
) {

    fun map(information: ChallengeCreationRequest): List<ProbabilityViewState> {
        // A stored 25 becomes 0.25 before formatting, while 0.05 becomes 0.0005, falls under
        // MIN_SHOWN_PROBABILITY and takes the "<" form.
        return information.probabilities.map { prize ->
            ProbabilityViewState(
                TextResource.RawText(
                    // Chances below the minimum are shown as "<" followed by the minimum
                    (prize.probability / 100.0).let { chance ->
                        percentFormatter.formatPercent(chance, PERCENT_DECIMALS)
                            .takeIf { chance >= MIN_SHOWN_PROBABILITY }
                    } ?: "<${percentFormatter.formatPercent(MIN_SHOWN_PROBABILITY, PERCENT_DECIMALS)}"
                ),
                rewardsConverter.convert(
                    prize.rewardsList,
                    true
                )
            )
        }
    }

    private companion object {
        /**
         * Compared against the chance after the division by 100, not the raw probability.
         */
        private const val MIN_SHOWN_PROBABILITY = 0.001
        /**
         * Decimal places for both the chance and the minimum.
         */
        private const val PERCENT_DECIMALS = 2
    }
}
