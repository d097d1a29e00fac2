package app.evretix

import app.bet.mapping.BetResponseMapper

/**
 * Each get() call builds a new EvreTixMapper from the provider's current
 * BetResponseMapper.
 */
class EvreTixMapperFactory(
    private val betResponseMapper: vq0.a_2<BetResponseMapper>,
) : mo0.c_2<EvreTixMapper> {
    override fun get(): EvreTixMapper = newInstance(
        betResponseMapper.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            betResponseMapper: vq0.a_2<BetResponseMapper>,
        ): EvreTixMapperFactory = EvreTixMapperFactory(betResponseMapper)

        fun newInstance(betResponseMapper: BetResponseMapper): EvreTixMapper =
            EvreTixMapper(betResponseMapper)
    }
}
