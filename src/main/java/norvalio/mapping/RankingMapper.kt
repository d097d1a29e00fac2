package norvalio.mapping

import betting2.TextResource
import challenge.ChallengeCreationRequest
import challenge.RankRange
import com.jaldavex.feature.norvalio.ui.NorvaLioItemViewState.RankViewState
import com.jaldavex.feature.norvalio.ui.OddsContent
import core.challenge.reward.RewardsConverter
import icons.IconResources

class RankingMapper(
    private val rewardsConverter: RewardsConverter
) {
    /**
     * One rank row per ranking entry, in the order given.
     */
    fun map(information: ChallengeCreationRequest): List<RankViewState> {
        return information.ranking.map {
            RankViewState(
                rankRange = rankRangeLabel(it.range),
                rewardViewStateList = rewardsConverter.convert(it.rewards)
            )
        }
    }

    // The first three single ranks get an icon, everything else is shown as text
    private fun rankRangeLabel(rankRange: RankRange) =
        when {
            // Equal bounds mean a single rank. A single rank above 3 shows its number; a span
            // shows both bounds, e.g. min 4 and max 10 gives "4 - 10".
            rankRange.min == rankRange.max -> when (rankRange.min) {
                1 -> OddsContent.ClickOnCard(IconResources.FIRST_PLACE)
                2 -> OddsContent.ClickOnCard(IconResources.SECOND_PLACE)
                3 -> OddsContent.ClickOnCard(IconResources.THIRD_PLACE)
                else -> OddsContent.ClickOnSuspendedOdds(
                    TextResource.RawText(rankRange.min.toString())
                )
            }
            else -> OddsContent.ClickOnSuspendedOdds(
                TextResource.RawText("${rankRange.min} - ${rankRange.max}")
            )
        }
}
