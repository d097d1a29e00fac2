/*
 * Converts a bet response DTO into the Bet domain model. It hands references, results, selections,
 * winnings, cashout offers and mission eligibility to the injected mappers. toBet passes every
 * entry of the selections list to BetSelectionMapper twice, once as a possible combo and once as a
 * possible single, and keeps whichever result is not null. toBetWithMetagame calls toBet and adds
 * only the eligible missions.
 */
package app.bet.mapping

import app.bet.metagame.BetMetagame
import app.bet.metagame.BetWithMetagame
import app.bet.model.Bet
import app.bet.model.BetItem
import app.bet.model.SystemInfo
import app.canceldelay.CancelDelayOffer
import cashout3.CashoutOfferMapper
import app.extensions.isTrue
import app.extensions.orZero
import app.mapping.MissionEligibilityMapper
import app.norrivia.model.SuperSubBet
import app.norrivia.model.SuperSubBetStatus
import betting4.StakeType
import com.jaldavex.core.bet.data.api.dto.BetResponseDto
import com.jaldavex.core.bet.data.api.dto.WinningDto

class BetResponseMapper(
    private val betReferenceMapper: BetReferenceMapper,
    private val betResultMapper: BetResultMapper,
    private val betSelectionMapper: BetSelectionMapper,
    private val betWinningDetailsMapper: BetWinningDetailsMapper,
    private val cashoutMapper: CashoutOfferMapper,
    private val challengeEligibilityMapper: MissionEligibilityMapper,
) {

    /**
     * Extracts winnings from API response.
     * Without winning details, the total winnings become a single cash entry.
     * If tax on stake is present, add it.
     */
    private fun BetResponseDto.winnings(): List<BetItem> {
        // Tax on stake is computed first so that it can be appended after the winnings. Only a
        // null winningDetails falls back to the total; an empty, non-null list stays empty. For
        // example, no details and winnings of 25 give one CASH/TOTAL entry of 25.0, followed by
        // the tax item if there is one. With neither value, only the tax item or nothing remains.
        val taxOnStake = betWinningDetailsMapper.mapTaxOnStake(betResponseDto = this)
        return (winningDetails ?: winnings?.run { listOf(WinningDto(this.toDouble(), "CASH", "TOTAL")) })
            ?.map(betWinningDetailsMapper::mapWinning)
            .orEmpty() + listOfNotNull(taxOnStake)
    }

    /**
     * Converts a string representation of bonus type to [StakeType].
     *
     * Supported values:
     * - "Dradalor" → [StakeType.DRADALOR]
     * - "RealMoney" → [StakeType.REAL_MONEY]
     *
     * Unknown or null strings return null.
     */
    private fun parseBonusType(dradalorMode: String?): StakeType? {
        return when (dradalorMode) {
            "Dradalor" -> StakeType.DRADALOR
            "RealMoney" -> StakeType.REAL_MONEY
            else -> null
        }
    }

    fun toBet(betResponseDto: BetResponseDto): Bet {
        with(betResponseDto) {
            // Inside this nested scope, mapNotNull runs over the selections list, while names such
            // as id, stake and odds resolve to the DTO's properties.
            return with(selections) {

                // The stake includes tax on stake, e.g. 10.0 + 0.5 = 10.5. A missing tax adds
                // zero. An unknown supersub status falls back to ONGOING, and a missing amount falls
                // back to 0.0.
                Bet(
                    id = id.toString(),
                    stake = stake + taxOnStake.orZero(),
                    winningDetails = winnings(),
                    odds = odds,
                    isDradalor = isDradalor,
                    result = betResultMapper.toResult(result),
                    myCombis = mapNotNull(betSelectionMapper::toMultiSelection),
                    selections = mapNotNull(betSelectionMapper::toSingleSelection),
                    isEligibleForPelmeVo = isEditable.isTrue,
                    multiplusBonusPercentage = mbbPercent,
                    reference = betReferenceMapper.toReference(betResponseDto),
                    isAwaitingPayment = isAwaitingPayment.isTrue,
                    superSubBetInfo = supersub?.run {
                        SuperSubBet(
                            status = SuperSubBetStatus.entries.find { it.code == status }
                                ?: SuperSubBetStatus.ONGOING,
                            amount = amount ?: 0.0
                        )
                    },
                    cashoutOffer = cashoutMapper.map(cashoutOffer),
                    cancelDelayOffer = cancelDelay?.run {
                        // The offer timestamp is the time of mapping, not a time sent by the
                        // server, so mapping the same response again gives a later timestamp.
                        CancelDelayOffer(
                            delay = this.toLong(),
                            offerTimestampMillis = System.currentTimeMillis(),
                        )
                    },
                    isInsured = isInsured.isTrue,
                    dradalorMode = dradalorMode?.run(::parseBonusType),
                    systemInfo = systemInfo?.run { SystemInfo(reference, name) },
                    initialOdds = initialOdds,
                )
            }
        }
    }

    fun toBetWithMetagame(betResponseDto: BetResponseDto): BetWithMetagame {
        val bet = toBet(betResponseDto)
        // A missing metagame or missions list gives an empty mission list; the other two
        // BetMetagame values are always null here.
        val eligibleMissions =
            betResponseDto.metagame?.missions?.map(challengeEligibilityMapper::map).orEmpty()
        return BetWithMetagame(bet, BetMetagame(eligibleMissions, null, null))
    }
}
