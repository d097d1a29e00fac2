/*
 * Builds a LeaderboardDetailsMapper for Dagger from providers of its two mappers: get() resolves
 * both providers when it is called and hands the instances to createMapper, which calls the
 * constructor.
 */
package leaderboard4

import dagger.internal.Factory
import app.mapping.ChallengeRewardMapper
import javax.inject.Provider

class LeaderboardDetailsMapperProvider(
    private val rewardMapper: Provider<ChallengeRewardMapper>,
    private val rankingMapper: Provider<RankingMapper>
) : Factory<LeaderboardDetailsMapper> {

    override fun get(): LeaderboardDetailsMapper = createMapper(
        rewardMapper = rewardMapper.get(),
        rankingMapper = rankingMapper.get()
    )

    companion object {

        // Only stores the two providers without resolving them, so no mapper is built until get()
        // runs.
        @JvmStatic
        fun create(
            rewardMapper: Provider<ChallengeRewardMapper>,
            rankingMapper: Provider<RankingMapper>
        ): LeaderboardDetailsMapperProvider = LeaderboardDetailsMapperProvider(rewardMapper, rankingMapper)

        fun createMapper(
            rewardMapper: ChallengeRewardMapper,
            rankingMapper: RankingMapper
        ): LeaderboardDetailsMapper = LeaderboardDetailsMapper(rewardMapper, rankingMapper)
    }
}
