/*
 * Builds a ChallengeCreationRequest from leaderboard details and the repository's current terms,
 * then hands it to the save use case. Start and end dates and the condition fields come from the
 * details. The rules title, descriptions and URL come from the terms object. Rank rewards are
 * turned into RankingEntry items over a RankRange.
 */
package challenge.state

import app.information.SaveInformationUseCase
import app.leaderboard.LeaderboardConditionsReward
import app.leaderboard.LeaderboardDetails
import challenge.ChallengeCreationRequest
import challenge.ChallengeRulesInfo
import challenge.RankRange
import challenge.RankingEntry
import challengerepository.ChallengeRepository
import com.jaldavex.core.challenge.domain.model.ChallengeReward
import io.reactivex.Single

class ChallengeDetailsSaver(
    private val repository: ChallengeRepository,
    private val setNorvaLioInformationUseCase: SaveInformationUseCase
) {
    /**
     * The returned Single emits Unit once save has returned. An exception from getCurrentTnc or
     * save reaches subscribers as an error, not as a throw from this method.
     */
    fun saveDetails(details: LeaderboardDetails): Single<Unit> {
        // fromCallable defers the repository read until subscription, so each subscription reads
        // the terms again and saves again.
        return Single.fromCallable {
            repository.getCurrentTnc()
        }.map {
            // Null rules or rank rewards become empty lists, and rank ranges with no rewards are
            // dropped. The two positional emptyList() values fill the parameters between note and
            // ranking.
            setNorvaLioInformationUseCase.save(
                ChallengeCreationRequest(
                    startDate = details.startDate,
                    endDate = details.endDateInMilliseconds,
                    rules = details.conditions.rules?.filterIsInstance<String>()
                        ?: listOf(),
                    subtitle = details.conditions.event,
                    footnote = details.conditions.maxReward,
                    odds = details.conditions.minimumOdds,
                    stake = details.conditions.minimumStake,
                    maxParticipants = details.conditions.minimumSelectionCount,
                    note = details.conditions.betType,
                    emptyList(),
                    emptyList(),
                    ranking = details.conditions.conditionRewards?.filterIsInstance<LeaderboardConditionsReward>()?.mapNotNull { model ->
                        model.rewards.filterIsInstance<ChallengeReward>().takeIf { it.isNotEmpty() }?.let { rewards ->
                            RankingEntry(RankRange(model.range.start, model.range.end), rewards)
                        }
                    } ?: listOf(),
                    extra = ChallengeRulesInfo(title = it.title, descriptions = it.descriptions),
                    url = it.url
                )
            )
        }
    }
}
