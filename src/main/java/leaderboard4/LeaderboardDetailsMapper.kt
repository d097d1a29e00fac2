/*
 * Builds a LeaderboardDetails model from a leaderboard DTO. mapDetails copies the identity, date
 * and card fields, hands the card ranking to RankingMapper and passes the editorial conditions to
 * mapDisplay. mapDisplay in turn maps each reward range through mapEditorialRewards and
 * ChallengeRewardMapper. A missing banner URL or ranking list is replaced with an empty value,
 * while missing condition rewards stay null.
 */
package leaderboard4

import app.leaderboard.LeaderboardConditions
import app.leaderboard.LeaderboardConditionsReward
import app.leaderboard.LeaderboardDetails
import app.leaderboard.LeaderboardDetailsStatus
import app.leaderboard.LeaderboardRange
import app.mapping.ChallengeRewardMapper
import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardDetailsDto
import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardEditorialConditionsRewardDto
import leaderboard.LeaderboardStatus

class LeaderboardDetailsMapper(
    private val rewardMapper: ChallengeRewardMapper,
    private val rankingMapper: RankingMapper
) {
    /**
     * endDate is passed into endDateInMilliseconds without conversion. A null card ranking becomes
     * an empty list before RankingMapper sees it, so ranking is never null.
     */
    fun mapDetails(leaderboardDetailsDto: LeaderboardDetailsDto): LeaderboardDetails {
        return with(leaderboardDetailsDto) {
            LeaderboardDetails(
                identifier = identifier,
                status = leaderboardDetailsDto.status.mapStatus(),
                headerImageUrl = display.image.bannerUrl.orEmpty(),
                startDate = startDate,
                endDateInMilliseconds = endDate,
                playerCount = display.card.playerCount,
                title = display.card.title,
                ranking = rankingMapper.mapRanks(display.card.ranking.orEmpty()),
                conditions = mapDisplay(leaderboardDetailsDto)
            )
        }
    }

    private fun mapDisplay(leaderboardDetailsDto: LeaderboardDetailsDto): LeaderboardConditions {
        return with(leaderboardDetailsDto) {
            // rules is passed as is and may be null. rulesReminder is the first rule, or an empty
            // string when rules is null or empty.
            LeaderboardConditions(
                rules = display.editorialConditions.rules,
                rulesReminder = display.editorialConditions.rules?.firstOrNull().orEmpty(),
                event = display.editorialConditions.event,
                conditionRewards = display.editorialConditions.conditionRewards?.let {
                    // This runs only when conditionRewards is non-null, so a null input stays null
                    // rather than becoming an empty list.
                    mapEditorialRewards(it)
                },
                maxReward = display.editorialConditions.maxReward,
                betType = display.editorialConditions.betType,
                minimumOdds = display.conditions.minimumOdds,
                minimumStake = display.conditions.minimumStake,
                minimumSelectionCount = display.conditions.minimumSelectionCount
            )
        }
    }

    /**
     * Each DTO range becomes a LeaderboardRange, with from mapped to start and to mapped to end.
     * Its rewards go through ChallengeRewardMapper, and the list order is kept.
     */
    private fun mapEditorialRewards(
        leaderboardRewardEditorialDtoList: List<LeaderboardEditorialConditionsRewardDto>
    ): List<LeaderboardConditionsReward> {
        return leaderboardRewardEditorialDtoList.map { rewardEditorialDto ->
            LeaderboardConditionsReward(
                range = LeaderboardRange(
                    start = rewardEditorialDto.range.from,
                    end = rewardEditorialDto.range.to
                ),
                rewards = rewardMapper.mapRewards(rewardEditorialDto.rewards)
            )
        }
    }

    /**
     * The when has one branch per status and no else. Adding a LeaderboardStatus value stops this
     * from compiling until a matching branch is added.
     */
    private fun LeaderboardStatus.mapStatus(): LeaderboardDetailsStatus =
        when (this) {
            LeaderboardStatus.STARTED -> LeaderboardDetailsStatus.STARTED
            LeaderboardStatus.FINISHED -> LeaderboardDetailsStatus.FINISHED
            LeaderboardStatus.EXPIRED -> LeaderboardDetailsStatus.EXPIRED
        }
}
