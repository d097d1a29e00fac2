/*
 * Converts bet placement data between the DTO types and the domain model in both directions.
 * Outgoing, toBetPlacementRequest builds a BetPlacementRequestDto from a domain request, choosing
 * fields by request kind through the private to...Dto helpers. Incoming, toBetPlacementResponse
 * maps placed bets, and toReOfferResponse maps a re-offer through mapReOffer, which picks single,
 * multiple or system by selection count and system code. The private helpers are stateless list
 * maps between mirrored sealed types and enums, so a new subtype on either side needs a matching
 * branch in each exhaustive when.
 */
package app.mapping2

import app.betting.model.AcceptanceOption
import app.betting.model.BetLegOutcome
import app.betting.model.BetPlacementRequest
import app.betting.model.BetRequestBase
import app.betting.model.BetResponse
import app.betting.model.BetSelection
import app.betting.model.InsuranceOption
import app.betting.model.PayoutOption
import app.betting.model.PreviousRequest
import app.betting.model.WinningDetail
import betting.dto.WinningDetailDto
import betting.dto.WinningUnitDto
import betting.error.AutoAcceptType
import betting.error.BetOption
import betting.error.BetPlacementRequestDto
import betting.error.BetPlacementResponseDto
import betting.error.BetPlacementSelectionDto
import betting.error.BetPlacementSelectionDto.BetSelectionClassicDto
import betting.error.BetPlacementSelectionDto.BetSelectionComboDto
import betting.error.BetResponseDto2
import betting.error.PreviousRequestDto
import betting.error.ReOfferBetPlacementDto
import betting.error.SelectionMarketDto

class BetPlacementMapper {

    /**
     * Builds the previous request of a re-offer; a null DTO gives odds 0.0 and an empty winnings
     * list instead of failing, so previousRequest is never null.
     */
    private fun toWinnings(previousRequestDto: PreviousRequestDto?): PreviousRequest {
        return PreviousRequest(
            odds = previousRequestDto?.odds ?: 0.0,
            winnings = toDomainStakes(previousRequestDto?.winnings ?: listOf())
        )
    }

    /**
     * Both null and NONE become NoneOption, so a null value that goes through toAcceptanceDto
     * comes back as NONE, not null.
     */
    private fun toAcceptanceType(autoAcceptType: AutoAcceptType?): AcceptanceOption {
        return when (autoAcceptType) {
            null -> AcceptanceOption.NoneOption
            AutoAcceptType.ACCEPT_NOTHING -> AcceptanceOption.AcceptNothing
            AutoAcceptType.ACCEPT_ALL -> AcceptanceOption.AcceptAll
            AutoAcceptType.NONE -> AcceptanceOption.NoneOption
        }
    }

    /**
     * Only a null input gives null; values produced by toAcceptanceType are never null, so
     * re-offered requests always send a non-null auto-accept type.
     */
    private fun toAcceptanceDto(acceptanceOption: AcceptanceOption?): AutoAcceptType? {
        return when (acceptanceOption) {
            AcceptanceOption.AcceptAll -> AutoAcceptType.ACCEPT_ALL
            AcceptanceOption.AcceptNothing -> AutoAcceptType.ACCEPT_NOTHING
            AcceptanceOption.NoneOption -> AutoAcceptType.NONE
            null -> null
        }
    }


    /**
     * Maps each option one for one and keeps list order; only Boost carries data, its percent,
     * while the other two map object to object.
     */
    private fun toBonusDtos(list: List<InsuranceOption>): List<BetOption> {
        return list.map { item ->
            when (item) {
                is InsuranceOption.BetInsuranceOption -> BetOption.BetInsuranceOptionDto
                is InsuranceOption.Boost -> BetOption.BoostDto(item.percent)
                InsuranceOption.NoTaxOption -> BetOption.NoTaxOptionDto
            }
        }
    }

    /**
     * A null expected request becomes None, which toBetPlacementRequest rejects with an
     * exception.
     */
    private fun mapReOffer(betPlacementRequest: BetPlacementRequestDto?): BetPlacementRequest {
        return if (betPlacementRequest == null) BetPlacementRequest.None
        else when (betPlacementRequest.betSelections.size) {
            // A single bet keeps only the first winning and the first option, and further DTO
            // entries are dropped. No winnings gives withDefaultStake's 0.0 in Cash, no options
            // leaves option null, and null odds become 0.0.
            1 -> BetPlacementRequest.SingleBetRequest(
                requestId = betPlacementRequest.requestId,
                grossStake = betPlacementRequest.grossStake,
                isDradalor = betPlacementRequest.isDradalor,
                autoAcceptType = toAcceptanceType(betPlacementRequest.autoAcceptType),
                odds = betPlacementRequest.odds ?: 0.0,
                betSelection = toDomainSelections(betPlacementRequest.betSelections).firstOrNull()
                    .withDefaultSelection(),
                winning = toDomainStakes(betPlacementRequest.winnings ?: listOf())
                    .firstOrNull()
                    .withDefaultStake(),
                option = toDomainBonuses(betPlacementRequest.options).firstOrNull()
            )

            else -> {
                // A null or empty systemCode gives a multiple bet carrying all selections,
                // winnings and options; otherwise a system bet, which takes no odds, winnings or
                // options from the DTO. Zero selections with no systemCode also land here as a
                // MultipleBetRequest with an empty selection list.
                if (betPlacementRequest.systemCode.isNullOrEmpty()) BetPlacementRequest.MultipleBetRequest(
                    requestId = betPlacementRequest.requestId,
                    grossStake = betPlacementRequest.grossStake,
                    isDradalor = betPlacementRequest.isDradalor,
                    autoAcceptType = toAcceptanceType(betPlacementRequest.autoAcceptType),
                    odds = betPlacementRequest.odds ?: 0.0,
                    betSelections = toDomainSelections(betPlacementRequest.betSelections),
                    winnings = toDomainStakes(
                        betPlacementRequest.winnings ?: listOf()
                    ),
                    options = toDomainBonuses(betPlacementRequest.options)
                ) else BetPlacementRequest.SystemBetRequest(
                    requestId = betPlacementRequest.requestId,
                    grossStake = betPlacementRequest.grossStake,
                    isDradalor = betPlacementRequest.isDradalor,
                    autoAcceptType = toAcceptanceType(betPlacementRequest.autoAcceptType),
                    betSelections = toDomainSelections(betPlacementRequest.betSelections),
                    systemCode = betPlacementRequest.systemCode
                )
            }
        }
    }

    /**
     * Maps each placed bet with the shared selection, stake and option converters; unlike the
     * re-offer path, winnings is passed in with no null fallback.
     */
    private fun toSelectionResponses(list: List<BetResponseDto2>): List<BetResponse> {
        return list.map { item ->
            BetResponse(
                id = item.id,
                grossStake = item.grossStake,
                isDradalor = item.isDradalor,
                odds = item.odds,
                placementDate = item.placementDate,
                winnings = toDomainStakes(item.winnings),
                selections = toDomainSelections(item.selections),
                options = toDomainBonuses(item.options)
            )
        }
    }

    private fun toDomainSelections(list: List<BetPlacementSelectionDto>): List<BetSelection> {
        return list.map { item ->
            when (item) {
                is BetSelectionClassicDto -> BetSelection.ClassicBetSelection(
                    matchId = item.matchId,
                    odds = item.odds,
                    id = item.id,
                    marketId = item.marketId
                )

                is BetSelectionComboDto -> BetSelection.ComboBetSelection(
                    matchId = item.matchId,
                    odds = item.odds,
                    selectionMarkets = toDomainPairs(item.selectionMarkets)
                )
            }
        }
    }

    private fun toSelectionDtos(list: List<BetSelection>): List<BetPlacementSelectionDto> {
        return list.map { item ->
            when (item) {
                is BetSelection.ClassicBetSelection -> BetSelectionClassicDto(
                    matchId = item.matchId,
                    odds = item.odds,
                    id = item.id,
                    marketId = item.marketId
                )

                is BetSelection.ComboBetSelection -> BetSelectionComboDto(
                    matchId = item.matchId,
                    odds = item.odds,
                    selectionMarkets = toDtoPairs(item.selectionMarkets)
                )

            }
        }
    }

    /**
     * The DTO's id becomes outcomeId, and toDtoPairs renames it back to id.
     */
    private fun toDomainPairs(list: List<SelectionMarketDto>): List<BetLegOutcome> {
        return list.map { item ->
            BetLegOutcome(
                outcomeId = item.id,
                marketId = item.marketId
            )
        }
    }

    private fun toDtoPairs(list: List<BetLegOutcome>): List<SelectionMarketDto> {
        return list.map { item ->
            SelectionMarketDto(
                id = item.outcomeId,
                marketId = item.marketId
            )
        }
    }


    /**
     * The when is exhaustive over BetOption, so a new DTO option needs a branch here as well as
     * its reverse in toBonusDtos.
     */
    private fun toDomainBonuses(list: List<BetOption>): List<InsuranceOption> {
        return list.map { item ->
            when (item) {
                is BetOption.BoostDto -> InsuranceOption.Boost(item.percent)
                is BetOption.BetInsuranceOptionDto -> InsuranceOption.BetInsuranceOption
                is BetOption.NoTaxOptionDto -> InsuranceOption.NoTaxOption
            }
        }
    }

    /**
     * Each winning keeps its amount as is, and only the unit is translated, DRADALOR to Dradalor
     * and CASH to Cash.
     */
    private fun toDomainStakes(list: List<WinningDetailDto>): List<WinningDetail> {
        return list.map { item ->
            WinningDetail(
                amount = item.amount,
                unit = when (item.winningUnit) {
                    WinningUnitDto.DRADALOR -> PayoutOption.Dradalor
                    WinningUnitDto.CASH -> PayoutOption.Cash
                }
            )
        }
    }

    private fun toWalletType(payoutOption: PayoutOption): WinningUnitDto {
        return when (payoutOption) {
            PayoutOption.Cash -> WinningUnitDto.CASH
            PayoutOption.Dradalor -> WinningUnitDto.DRADALOR
        }
    }


    /**
     * Gives null instead of an empty list for null or empty input. A system bet, which passes an
     * empty list, therefore always sends null winnings, a multiple bet sends null only when it has
     * none, and a single bet always sends one entry.
     */
    private fun toStakeDtos(list: List<WinningDetail>?): List<WinningDetailDto>? {
        return if (list.isNullOrEmpty()) null
        else list.map { item ->
            WinningDetailDto(
                amount = item.amount,
                winningUnit = toWalletType(item.unit)
            )
        }
    }

    /**
     * Fallback for a missing first selection in mapReOffer: a classic selection built from zero
     * ids and 0.0 odds.
     */
    private fun BetSelection?.withDefaultSelection(): BetSelection {
        return this ?: BetSelection.ClassicBetSelection(0, 0.0, 0, 0)
    }

    /**
     * Fallback for a re-offered single bet with no winnings: an amount of 0.0 paid in Cash.
     */
    private fun WinningDetail?.withDefaultStake(): WinningDetail {
        return this ?: WinningDetail(0.0, PayoutOption.Cash)
    }

    /**
     * A single bet wraps its one selection and one winning into one-element lists, and its
     * optional option into a list of zero or one. A multiple bet passes its lists through. A
     * system bet sends null odds, no options and null winnings, and only a system bet sends a
     * systemCode.
     */
    fun toBetPlacementRequest(betPlacementRequest: BetPlacementRequest): BetPlacementRequestDto {
        return when (betPlacementRequest) {
            is BetPlacementRequest.SingleBetRequest -> BetPlacementRequestDto(
                requestId = betPlacementRequest.requestId,
                grossStake = betPlacementRequest.grossStake,
                isDradalor = betPlacementRequest.isDradalor,
                betSelections = toSelectionDtos(listOf(betPlacementRequest.betSelection)),
                odds = betPlacementRequest.odds,
                systemCode = null,
                options = toBonusDtos(
                    betPlacementRequest.option?.let {
                        listOf(it)
                    } ?: listOf()
                ),
                winnings = toStakeDtos(listOf(betPlacementRequest.winning)),
                autoAcceptType = toAcceptanceDto(betPlacementRequest.autoAcceptType)
            )

            is BetPlacementRequest.MultipleBetRequest -> BetPlacementRequestDto(
                requestId = betPlacementRequest.requestId,
                grossStake = betPlacementRequest.grossStake,
                isDradalor = betPlacementRequest.isDradalor,
                betSelections = toSelectionDtos(betPlacementRequest.betSelections),
                odds = betPlacementRequest.odds,
                systemCode = null,
                options = toBonusDtos(
                    betPlacementRequest.options
                ),
                winnings = toStakeDtos(betPlacementRequest.winnings),
                autoAcceptType = toAcceptanceDto(betPlacementRequest.autoAcceptType)
            )

            is BetPlacementRequest.SystemBetRequest -> BetPlacementRequestDto(
                requestId = betPlacementRequest.requestId,
                grossStake = betPlacementRequest.grossStake,
                isDradalor = betPlacementRequest.isDradalor,
                betSelections = toSelectionDtos(betPlacementRequest.betSelections),
                odds = null,
                systemCode = betPlacementRequest.systemCode,
                options = toBonusDtos(listOf()),
                winnings = toStakeDtos(listOf()),
                autoAcceptType = toAcceptanceDto(betPlacementRequest.autoAcceptType)
            )

            // Throws IllegalStateException. None comes only from mapReOffer when the
            // expected request is null.
            BetPlacementRequest.None -> error("This should not happen as it's only used in case of error on 422 that is not a re-offer. See BetPlacementMapper.mapToBetPlacementRequest()")
        }
    }

    /**
     * Always yields the nominal variant, with the request id passed through and each bet mapped by
     * toSelectionResponses.
     */
    fun toBetPlacementResponse(betPlacementResponseDto: BetPlacementResponseDto): BetRequestBase {
        return BetRequestBase.NominalBetRequest(
            requestId = betPlacementResponseDto.requestId,
            bets = toSelectionResponses(betPlacementResponseDto.bets)
        )
    }

    /**
     * previous is always filled in. reOffer may be None, which must not be passed back
     * to toBetPlacementRequest.
     */
    fun toReOfferResponse(reOfferBetPlacementDto: ReOfferBetPlacementDto): BetRequestBase.ReOfferBetRequest {
        // The previous request is built even when the DTO has none (see toWinnings), while
        // expectedRequest goes through mapReOffer.
        return BetRequestBase.ReOfferBetRequest(
            requestId = reOfferBetPlacementDto.requestId,
            previousRequest = toWinnings(reOfferBetPlacementDto.previousRequest),
            betPlacementRequest = mapReOffer(reOfferBetPlacementDto.expectedRequest)
        )
    }

}
