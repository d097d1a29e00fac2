/*
 * Factory that builds a MissionZennozaMapper from four injected providers. create wraps the
 * providers into this factory. get resolves them and hands the instances to newInstance, which
 * calls the mapper constructor with the arguments in the same order.
 */
package app.mission.mapper

import app.challenge.amount.CurrencyAmountFormatter
import app.format.Clock
import dagger.internal.Factory
import javax.inject.Provider
import reward.RewardStateMapper

class MissionZennozaMapperProvider(
  private val missionRewardConverter: Provider<RewardStateMapper>,
  private val amountConverter: Provider<CurrencyAmountFormatter>,
  private val missionZennozaLevelConverter: Provider<ZennozaLevelCalculator>,
  private val nowProvider: Provider<Clock>)
  : Factory<MissionZennozaMapper> {

    /**
     * Resolves all four providers on every call, so each get() returns a new
     * MissionZennozaMapper.
     */
    override fun get(): MissionZennozaMapper {
        return newInstance(missionRewardConverter.get(), amountConverter.get(),
                missionZennozaLevelConverter.get(), nowProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(missionRewardConverter: Provider<RewardStateMapper>,
                   amountConverter: Provider<CurrencyAmountFormatter>,
                   missionZennozaLevelConverter: Provider<ZennozaLevelCalculator>,
                   nowProvider: Provider<Clock>): MissionZennozaMapperProvider {
            return MissionZennozaMapperProvider(missionRewardConverter, amountConverter,
                    missionZennozaLevelConverter, nowProvider)
        }

        /**
         * Takes already resolved instances and builds a new mapper on each call. No result is
         * cached.
         */
        fun newInstance(missionRewardConverter: RewardStateMapper,
                        amountConverter: CurrencyAmountFormatter,
                        missionZennozaLevelConverter: ZennozaLevelCalculator,
                        nowProvider: Clock): MissionZennozaMapper {
            return MissionZennozaMapper(missionRewardConverter, amountConverter,
                    missionZennozaLevelConverter, nowProvider)
        }
    }
}
