/*
 * Maps each ranking entry of the request to a row pairing a rank label with its rewards, in source
 * order; an empty ranking gives an empty list.
 */
package norvalio.mapping

import betting2.TextResource
import challenge.ChallengeCreationRequest
import challenge.RankRange
import com.jaldavex.feature.norvalio.ui.NorvaLioItemViewState.RankViewState
import com.jaldavex.feature.norvalio.ui.RankIconViewState
import core.challenge.reward.RewardsConverter
import icons.IconResources

class RankingMapper(
    private val rewardsConverter: RewardsConverter
) {
    fun map(information: ChallengeCreationRequest): List<RankViewState> {
        return information.ranking.map {
            RankViewState(
                rankRange = rankRangeLabel(it.rankRange),
                rewardViewStateList = rewardsConverter.convert(it.rewardList)
            )
        }
    }

    // The first three single ranks get an icon, everything else is shown as text
    private fun rankRangeLabel(rankRange: RankRange) =
        when {
            // Equal bounds mean a single place, so min 2 and max 2 get the second-place icon and 7
            // to 7 shows "7". Unequal bounds such as 4 and 10 become the text "4 - 10", printed in
            // the order given.
            rankRange.min == rankRange.max -> when (rankRange.min) {
                1 -> RankIconViewState.Icon(IconResources.FIRST_PLACE)
                2 -> RankIconViewState.Icon(IconResources.SECOND_PLACE)
                3 -> RankIconViewState.Icon(IconResources.THIRD_PLACE)
                else -> RankIconViewState.Text(
                    TextResource.RawText(rankRange.min.toString())
                )
            }
            else -> RankIconViewState.Text(
                TextResource.RawText("${rankRange.min} - ${rankRange.max}")
            )
        }
}
