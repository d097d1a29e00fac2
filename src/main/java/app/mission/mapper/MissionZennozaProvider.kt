/*
 * Factory whose get and newInstance build a MissionCardMapper, not a MissionZennozaMapper, from
 * five injected providers. create wraps the providers, and get resolves all five and passes the
 * instances on in constructor order. Two of the providers, missionRewardConverter and
 * finishedCardConverter, have the same RewardStateMapper type. Swapping them at any step would
 * still compile, so their positions must be kept in step everywhere.
 */
package app.mission.mapper

import com.jaldavex.mission.ui.MissionCardStateMapper
import app.format.CurrencyFormatter
import leaderboard.mission.MissionLeaderboardPresenter
import dagger.internal.Factory
import javax.inject.Provider
import reward.RewardStateMapper

class MissionZennozaProvider(
  private val missionRewardConverter: Provider<RewardStateMapper>,
  private val leaderboardCardConverter: Provider<MissionCardStateMapper>,
  private val largeCardRankingMapper: Provider<MissionLeaderboardPresenter>,
  private val finishedCardConverter: Provider<RewardStateMapper>,
  private val currencyFormatter: Provider<CurrencyFormatter>)
  : Factory<MissionCardMapper> {

    /**
     * Resolves every provider on each call, so each get returns a new MissionCardMapper.
     */
    override fun get(): MissionCardMapper {
        return newInstance(missionRewardConverter.get(), leaderboardCardConverter.get(),
                largeCardRankingMapper.get(), finishedCardConverter.get(), currencyFormatter.get())
    }

    companion object {
        @JvmStatic
        fun create(missionRewardConverter: Provider<RewardStateMapper>,
                   leaderboardCardConverter: Provider<MissionCardStateMapper>,
                   largeCardRankingMapper: Provider<MissionLeaderboardPresenter>,
                   finishedCardConverter: Provider<RewardStateMapper>,
                   currencyFormatter: Provider<CurrencyFormatter>): MissionZennozaProvider {
            return MissionZennozaProvider(missionRewardConverter, leaderboardCardConverter,
                    largeCardRankingMapper, finishedCardConverter, currencyFormatter)
        }

        fun newInstance(missionRewardConverter: RewardStateMapper,
                        leaderboardCardConverter: MissionCardStateMapper,
                        largeCardRankingMapper: MissionLeaderboardPresenter,
                        finishedCardConverter: RewardStateMapper,
                        currencyFormatter: CurrencyFormatter): MissionCardMapper {
            // Both RewardStateMapper arguments share a type, so only their position tells the
            // constructor which is the mission reward mapper and which is the finished card
            // mapper.
            return MissionCardMapper(missionRewardConverter, leaderboardCardConverter,
                    largeCardRankingMapper, finishedCardConverter, currencyFormatter)
        }
    }
}
