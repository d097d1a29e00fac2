/*
 * Dagger Factory that builds a BetGuessMapper from providers of its two mappers. get resolves both
 * providers and calls newInstance each time, so every call returns a new mapper. create only wraps
 * the providers, and newInstance takes already resolved instances in constructor order.
 */
package zenvaza.mapper

import dagger.internal.Factory
import javax.inject.Provider

public class BetGuessMapperProvider(
    private val timeRangeMapper: Provider<TimeRangeMapper>,
    private val rewardDetailsMapper: Provider<RewardDetailsMapper>,
) : Factory<BetGuessMapper> {
    public override fun `get`(): BetGuessMapper =
        newInstance(timeRangeMapper.get(), rewardDetailsMapper.get())

    public companion object {
        @JvmStatic
        public fun create(timeRangeMapper: Provider<TimeRangeMapper>,
                          rewardDetailsMapper: Provider<RewardDetailsMapper>): BetGuessMapperProvider =
            BetGuessMapperProvider(timeRangeMapper, rewardDetailsMapper)

        public fun newInstance(timeRangeMapper: TimeRangeMapper, rewardDetailsMapper: RewardDetailsMapper):
                BetGuessMapper = BetGuessMapper(timeRangeMapper, rewardDetailsMapper)
    }
}
