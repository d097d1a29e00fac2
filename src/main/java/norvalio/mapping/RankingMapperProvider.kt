/*
 * Dagger factory for RankingMapper that asks its rewards-converter provider for an instance on
 * each get and wraps it in a new mapper.
 */
package norvalio.mapping

import core.challenge.reward.RewardsConverter

class RankingMapperProvider(
  private val rewardsConverter: javax.inject.Provider<RewardsConverter>
) : dagger.internal.Factory<RankingMapper> {
  override fun `get`(): RankingMapper = createInstance(rewardsConverter.`get`())

  companion object {
    @JvmStatic
    fun create(rewardsConverter: javax.inject.Provider<RewardsConverter>): RankingMapperProvider =
        RankingMapperProvider(rewardsConverter)

    // Builds directly from a ready converter.
    fun createInstance(rewardsConverter: RewardsConverter): RankingMapper =
        RankingMapper(rewardsConverter)
  }
}
