/*
 * A Dagger Factory that builds a new RankingMapper on each get call, using a ChallengeRewardMapper
 * pulled from its Provider. create makes the factory, and createMapper builds a mapper directly.
 */
package leaderboard4

import dagger.internal.Factory
import app.mapping.ChallengeRewardMapper
import javax.inject.Provider

class RankingMapperProvider(
    private val rewardMapper: Provider<ChallengeRewardMapper>
) : Factory<RankingMapper> {

    override fun get(): RankingMapper = createMapper(rewardMapper.get())

    companion object {
        @JvmStatic
        fun create(
            rewardMapper: Provider<ChallengeRewardMapper>
        ) = RankingMapperProvider(rewardMapper)

        fun createMapper(
            rewardMapper: ChallengeRewardMapper
        ): RankingMapper = RankingMapper(rewardMapper)
    }
}
