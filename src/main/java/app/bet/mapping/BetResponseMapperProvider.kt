package app.bet.mapping

import cashout3.CashoutOfferMapper
import app.di.InstanceFactory
import app.inject.InstanceProvider
import app.mapping.MissionEligibilityMapper

/**
 * Builds [BetResponseMapper] from the providers of its mappers.
 */
class BetResponseMapperProvider(
    private val betReferenceMapper: InstanceProvider<BetReferenceMapper>,
    private val betResultMapper: InstanceProvider<BetResultMapper>,
    private val betSelectionMapper: InstanceProvider<BetSelectionMapper>,
    private val betWinningDetailsMapper: InstanceProvider<BetWinningDetailsMapper>,
    private val cashoutMapper: InstanceProvider<CashoutOfferMapper>,
    private val challengeEligibilityMapper: InstanceProvider<MissionEligibilityMapper>,
) : InstanceFactory<BetResponseMapper> {

    /**
     * Each call builds a new BetResponseMapper and asks every provider again. Whether dependencies
     * are shared is up to the providers.
     */
    override fun get(): BetResponseMapper = newInstance(
        betReferenceMapper = betReferenceMapper.get(),
        betResultMapper = betResultMapper.get(),
        betSelectionMapper = betSelectionMapper.get(),
        betWinningDetailsMapper = betWinningDetailsMapper.get(),
        cashoutMapper = cashoutMapper.get(),
        challengeEligibilityMapper = challengeEligibilityMapper.get(),
    )

    /**
     * Static entry points for building either the provider or the mapper itself.
     */
    companion object {
        // Lets Java callers call create without going through Companion.
        @JvmStatic
        fun create(
            betReferenceMapper: InstanceProvider<BetReferenceMapper>,
            betResultMapper: InstanceProvider<BetResultMapper>,
            betSelectionMapper: InstanceProvider<BetSelectionMapper>,
            betWinningDetailsMapper: InstanceProvider<BetWinningDetailsMapper>,
            cashoutMapper: InstanceProvider<CashoutOfferMapper>,
            challengeEligibilityMapper: InstanceProvider<MissionEligibilityMapper>,
        ): BetResponseMapperProvider = BetResponseMapperProvider(
            betReferenceMapper = betReferenceMapper,
            betResultMapper = betResultMapper,
            betSelectionMapper = betSelectionMapper,
            betWinningDetailsMapper = betWinningDetailsMapper,
            cashoutMapper = cashoutMapper,
            challengeEligibilityMapper = challengeEligibilityMapper,
        )

        // Builds the mapper from mappers that are already resolved. get() routes through here, so
        // both paths wire the dependencies identically.
        fun newInstance(
            betReferenceMapper: BetReferenceMapper,
            betResultMapper: BetResultMapper,
            betSelectionMapper: BetSelectionMapper,
            betWinningDetailsMapper: BetWinningDetailsMapper,
            cashoutMapper: CashoutOfferMapper,
            challengeEligibilityMapper: MissionEligibilityMapper,
        ): BetResponseMapper = BetResponseMapper(
            betReferenceMapper = betReferenceMapper,
            betResultMapper = betResultMapper,
            betSelectionMapper = betSelectionMapper,
            betWinningDetailsMapper = betWinningDetailsMapper,
            cashoutMapper = cashoutMapper,
            challengeEligibilityMapper = challengeEligibilityMapper,
        )
    }
}
