package challenge.state

import app.information.SaveInformationUseCase
import app.leaderboard.LeaderboardDetails
import challenge.data.ChallengeRepository
import challenge.rules.ChallengeCreationRequest
import challenge.rules.ChallengeRulesInfo
import challenge.rules.RankRange
import challenge.rules.RankingEntry
import io.reactivex.Single

class ChallengeDetailsSaver(
    private val repository: ChallengeRepository,
    private val setNorvaLioInformationUseCase: SaveInformationUseCase
) {
    /**
     * Fetches the terms first, then saves a request built from details plus the terms' title,
     * descriptions and url.
     */
    fun saveDetails(details: LeaderboardDetails): Single<Unit> {
        return Single.fromCallable {
            repository.getChallengeTnc()
        }.map {
            // Null eligibility ranks or rank rewards become empty lists, and rank ranges with no
            // rewards are dropped. The two positional emptyList() values fill the parameters
            // between scoringIdentifier and rankingEntries.
            setNorvaLioInformationUseCase.save(
                ChallengeCreationRequest(
                    startDate = details.startDate,
                    endDate = details.endDateInMilliseconds,
                    eligibilityRanks = details.conditions.eligibilityRanks
                        ?: listOf(),
                    minimumFloorReachedScore = details.conditions.minimumFloorReachedScore,
                    maximumFloorReachedScore = details.conditions.maximumFloorReachedScore,
                    minimumObstaclesScore = details.conditions.minimumObstaclesScore,
                    maximumObstaclesScore = details.conditions.maximumObstaclesScore,
                    minimumVisitedCoinsScore = details.conditions.minimumVisitedCoinsScore,
                    scoringIdentifier = details.conditions.scoringIdentifier,
                    emptyList(),
                    emptyList(),
                    rankingEntries = details.conditions.rankRewards?.mapNotNull { model ->
                        model.rewards.takeIf { it.isNotEmpty() }?.let { rewards ->
                            RankingEntry(RankRange(model.range.start, model.range.end), rewards)
                        }
                    } ?: listOf(),
                    rulesInfo = ChallengeRulesInfo(information = it.title, validities = it.descriptions),
                    rulesUrl = it.url
                )
            )
        }
    }
}
