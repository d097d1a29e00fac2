/*
 * Supplies LeaderboardRepositoryImpl instances for dependency injection. The factory holds one
 * provider for each of the four dependencies. On every get it asks each provider for a value and
 * passes the values to createRepository, so every call builds a new repository. Whether the
 * dependencies themselves are shared is decided by the providers, not by this class.
 */
package leaderboard5

import app.leaderboard.rank.LastKnownRankRepository
import dagger.internal.Provider
import javax.inject.Provider as DependencyProvider
import leaderboard3.LeaderboardClient
import leaderboard4.LeaderboardDetailsMapper
import leaderboard4.RankingMapper

class LeaderboardRepositoryFactory(
  private val apiClient: DependencyProvider<LeaderboardClient>,
  private val detailsMapper: DependencyProvider<LeaderboardDetailsMapper>,
  private val rankingMapper: DependencyProvider<RankingMapper>,
  private val localStorage: DependencyProvider<LastKnownRankRepository>
) : Provider<LeaderboardRepositoryImpl> {
  /**
   * The arguments must follow the constructor order: client, details mapper, ranking mapper, then
   * local storage.
   */
  override fun `get`(): LeaderboardRepositoryImpl = createRepository(apiClient.get(), detailsMapper.get(), rankingMapper.get(), localStorage.get())

  companion object {
    // JvmStatic makes create callable as a static method from Java.
    @JvmStatic
    fun create(apiClient: DependencyProvider<LeaderboardClient>, detailsMapper: DependencyProvider<LeaderboardDetailsMapper>,
        rankingMapper: DependencyProvider<RankingMapper>, localStorage: DependencyProvider<LastKnownRankRepository>):
        LeaderboardRepositoryFactory = LeaderboardRepositoryFactory(apiClient, detailsMapper,
        rankingMapper, localStorage)

    fun createRepository(apiClient: LeaderboardClient, detailsMapper: LeaderboardDetailsMapper,
        rankingMapper: RankingMapper, localStorage: LastKnownRankRepository):
        LeaderboardRepositoryImpl = LeaderboardRepositoryImpl(apiClient, detailsMapper, rankingMapper,
        localStorage)
  }
}
