/*
 * Dagger-style factory that supplies EvreTixMapper instances. create wraps a BetResponseMapper
 * provider, and newInstance builds a mapper from an already resolved one.
 */
package app.evretix

import app.bet.mapping.BetResponseMapper

/**
 * Each get() call builds a new EvreTixMapper from the provider's current
 * BetResponseMapper.
 */
class EvreTixMapperFactory(
    private val betResponseMapper: javax.inject.Provider<BetResponseMapper>,
) : dagger.internal.Factory<EvreTixMapper> {
    override fun get(): EvreTixMapper = newInstance(
        betResponseMapper.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            betResponseMapper: javax.inject.Provider<BetResponseMapper>,
        ): EvreTixMapperFactory = EvreTixMapperFactory(betResponseMapper)

        // get() goes through this method as well, so both paths construct the mapper the same way.
        fun newInstance(betResponseMapper: BetResponseMapper): EvreTixMapper =
            EvreTixMapper(betResponseMapper)
    }
}
