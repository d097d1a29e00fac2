/*
 * Dagger Factory for BetSelectionMapper. create stores the three providers, and each get resolves
 * them and passes the mappers to newInstance, which builds a new BetSelectionMapper.
 */
package app.bet.mapping

import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds [BetSelectionMapper] from the providers of its mappers.
 */
class BetSelectionMapperProvider(
    private val betEventMapper: Provider<BetEventMapper>,
    private val betMarketMapper: Provider<BetMarketMapper>,
    private val betResultMapper: Provider<BetResultMapper>,
) : Factory<BetSelectionMapper> {

    /**
     * Because the providers are resolved on every call, each request gets a fresh
     * BetSelectionMapper, even when the providers hand back shared mappers.
     */
    override fun get(): BetSelectionMapper = newInstance(
        betEventMapper = betEventMapper.get(),
        betMarketMapper = betMarketMapper.get(),
        betResultMapper = betResultMapper.get()
    )

    companion object {
        @JvmStatic
        fun create(
            betEventMapper: Provider<BetEventMapper>,
            betMarketMapper: Provider<BetMarketMapper>,
            betResultMapper: Provider<BetResultMapper>,
        ): BetSelectionMapperProvider = BetSelectionMapperProvider(
            betEventMapper = betEventMapper,
            betMarketMapper = betMarketMapper,
            betResultMapper = betResultMapper
        )

        // Builds directly from ready mappers and skips the providers. Without JvmStatic, Java code
        // reaches this function through the Companion object.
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
