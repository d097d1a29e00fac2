package app.bet.mapping

import app.di.InstanceFactory
import app.inject.InstanceProvider

/**
 * Builds [BetSelectionMapper] from the providers of its mappers.
 */
class BetSelectionMapperProvider(
    private val betEventMapper: InstanceProvider<BetEventMapper>,
    private val betMarketMapper: InstanceProvider<BetMarketMapper>,
    private val betResultMapper: InstanceProvider<BetResultMapper>,
) : InstanceFactory<BetSelectionMapper> {

    /**
     * Each call builds a new BetSelectionMapper and fetches every dependency from its provider
     * again.
     */
    override fun get(): BetSelectionMapper = newInstance(
        betEventMapper = betEventMapper.get(),
        betMarketMapper = betMarketMapper.get(),
        betResultMapper = betResultMapper.get()
    )

    companion object {
        // Lets Java callers call create without going through Companion.
        @JvmStatic
        fun create(
            betEventMapper: InstanceProvider<BetEventMapper>,
            betMarketMapper: InstanceProvider<BetMarketMapper>,
            betResultMapper: InstanceProvider<BetResultMapper>,
        ): BetSelectionMapperProvider = BetSelectionMapperProvider(
            betEventMapper = betEventMapper,
            betMarketMapper = betMarketMapper,
            betResultMapper = betResultMapper
        )

        // Builds the mapper directly from resolved mappers. get() uses this too, so both paths
        // construct it identically.
        fun newInstance(
            betEventMapper: BetEventMapper,
            betMarketMapper: BetMarketMapper,
            betResultMapper: BetResultMapper,
        ): BetSelectionMapper = BetSelectionMapper(
            betEventMapper = betEventMapper,
            betMarketMapper = betMarketMapper,
            betResultMapper = betResultMapper
        )
    }
}
