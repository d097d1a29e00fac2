/*
 * Dagger Factory that creates BetResponseMapper instances from providers of its six mappers.
 * create only stores the providers. get resolves every provider each time it is called and passes
 * the results to newInstance, which calls the constructor. Every get therefore yields a new
 * BetResponseMapper, while whether its mappers are shared depends on the providers.
 */
package app.bet.mapping

import cashout3.CashoutOfferMapper
import dagger.internal.Factory
import javax.inject.Provider
import app.mapping.MissionEligibilityMapper

/**
 * Builds [BetResponseMapper] from the providers of its mappers.
 */
class BetResponseMapperProvider(
    private val betReferenceMapper: Provider<BetReferenceMapper>,
    private val betResultMapper: Provider<BetResultMapper>,
    private val betSelectionMapper: Provider<BetSelectionMapper>,
    private val betWinningDetailsMapper: Provider<BetWinningDetailsMapper>,
    private val cashoutMapper: Provider<CashoutOfferMapper>,
    private val challengeEligibilityMapper: Provider<MissionEligibilityMapper>,
) : Factory<BetResponseMapper> {

    /**
     * Providers are resolved here rather than in create, so no mapper is built until a
     * BetResponseMapper is actually requested.
     */
    override fun get(): BetResponseMapper = newInstance(
        betReferenceMapper = betReferenceMapper.get(),
        betResultMapper = betResultMapper.get(),
        betSelectionMapper = betSelectionMapper.get(),
        betWinningDetailsMapper = betWinningDetailsMapper.get(),
        cashoutMapper = cashoutMapper.get(),
        challengeEligibilityMapper = challengeEligibilityMapper.get(),
    )

    companion object {
        // JvmStatic lets Java callers reach create as a static method on
        // BetResponseMapperProvider.
        @JvmStatic
        fun create(
            betReferenceMapper: Provider<BetReferenceMapper>,
            betResultMapper: Provider<BetResultMapper>,
            betSelectionMapper: Provider<BetSelectionMapper>,
            betWinningDetailsMapper: Provider<BetWinningDetailsMapper>,
            cashoutMapper: Provider<CashoutOfferMapper>,
            challengeEligibilityMapper: Provider<MissionEligibilityMapper>,
        ): BetResponseMapperProvider = BetResponseMapperProvider(
            betReferenceMapper = betReferenceMapper,
            betResultMapper = betResultMapper,
            betSelectionMapper = betSelectionMapper,
            betWinningDetailsMapper = betWinningDetailsMapper,
            cashoutMapper = cashoutMapper,
            challengeEligibilityMapper = challengeEligibilityMapper,
        )

        // newInstance has no JvmStatic, so Java code reaches it through the Companion object. It
        // takes ready mappers and skips the providers entirely.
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
