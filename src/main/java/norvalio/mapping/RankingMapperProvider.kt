package norvalio.mapping

import core.challenge.reward.RewardsConverter

class RankingMapperProvider(
  private val rewardsConverter: vq0.a_2<RewardsConverter>
) : mo0.c_2<RankingMapper> {
  /**
   * Each call fetches the rewards converter and returns a new RankingMapper.
   */
  override fun `get`(): RankingMapper = createInstance(rewardsConverter.`get`())

  companion object {
    @JvmStatic
    fun create(rewardsConverter: vq0.a_2<RewardsConverter>): RankingMapperProvider =
        RankingMapperProvider(rewardsConverter)

    fun createInstance(rewardsConverter: RewardsConverter): RankingMapper =
        RankingMapper(rewardsConverter)
  }
}
