/*
 * Combines a remote leaderboard client with local storage. The two observe methods fetch either
 * details or one page of rankings from the client, and map each emitted result to domain models.
 * load and save hand the last known rank straight to LastKnownRankRepository. The remote and local
 * sides share no state.
 */
package leaderboard5

import app.leaderboard.LeaderboardLastKnownRank
import app.leaderboard.rank.LastKnownRankRepository
import datasource.ReactiveStore
import leaderboard3.LeaderboardClient
import leaderboard4.LeaderboardDetailsMapper
import leaderboard4.RankingMapper

/**
 * Leaderboard repository to get all information about a specific leaderboard and manage the last known rank of it.
 */
class LeaderboardRepositoryImpl(
    private val apiClient: LeaderboardClient,
    private val detailsMapper: LeaderboardDetailsMapper,
    private val rankingMapper: RankingMapper,
    private val localStorage: LastKnownRankRepository
) : ReactiveStore {

    override fun observe(identifier: String) =
        apiClient.getDetails(identifier)
            .map { detailsMapper.mapDetails(it) }

    /**
     * Only the requested page of rankings is fetched and mapped.
     */
    override fun observeWithLimit(identifier: String, pageNumber: Int) =
        apiClient.getRankings(identifier, pageNumber)
            .map { rankingMapper.mapRanking(it) }

    /**
     * The result is nullable, and it is returned without any mapping.
     */
    override fun load(identifier: String): LeaderboardLastKnownRank? =
        localStorage.loadLastKnownRank(identifier)

    override fun save(item: LeaderboardLastKnownRank) {
        localStorage.saveLastKnownRank(item)
    }
}
