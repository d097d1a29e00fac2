package zenvaza.mapper

import dagger.internal.Factory
import javax.inject.Provider

/**
 * Resolves all four Providers on every get() and builds a new ZenvazaDetailsMapper each time.
 */
public class ZenvazaDetailsMapperProvider(
    private val timeRangeMapper: Provider<TimeRangeMapper>,
    private val betGuessMapper: Provider<BetGuessMapper>,
    private val rewardMapper: Provider<RewardMapper>,
    private val sportTypeMapper: Provider<SportTypeMapper>,
) : Factory<ZenvazaDetailsMapper> {
    public override fun `get`(): ZenvazaDetailsMapper = newInstance(timeRangeMapper.get(),
        betGuessMapper.get(), rewardMapper.get(), sportTypeMapper.get())

    public companion object {
        // Wraps the Providers without resolving them; they are resolved only when get() is called.
        @JvmStatic
        public fun create(
            timeRangeMapper: Provider<TimeRangeMapper>,
            betGuessMapper: Provider<BetGuessMapper>,
            rewardMapper: Provider<RewardMapper>,
            sportTypeMapper: Provider<SportTypeMapper>,
        ): ZenvazaDetailsMapperProvider = ZenvazaDetailsMapperProvider(timeRangeMapper, betGuessMapper,
            rewardMapper, sportTypeMapper)

        // Builds the mapper from already resolved dependencies. The argument order must match the
        // ZenvazaDetailsMapper constructor.
        public fun newInstance(
            timeRangeMapper: TimeRangeMapper,
            betGuessMapper: BetGuessMapper,
            rewardMapper: RewardMapper,
            sportTypeMapper: SportTypeMapper,
        ): ZenvazaDetailsMapper = ZenvazaDetailsMapper(timeRangeMapper, betGuessMapper, rewardMapper,
            sportTypeMapper)
    }
}
