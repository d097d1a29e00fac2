/*
 * Assembles everything shown for a bet in edit mode: odds, bonuses, winnings, per-selection and
 * per-MyCombi errors, validation status, taxes and whether the bet can be placed. compute reads
 * the settings once and passes them to each step. Slip odds come from the shared multiple-odds
 * calculation and are rescaled by the edited bet's odds. They then feed the bonus, the
 * no-tax-on-stake amount and the winnings. The rounded winnings drive the status check, and the
 * status decides whether any winnings are returned.
 */
package app.pelmevo

import jalvedor.calculation.ComputeWinningsUseCase
import jalvedor.calculation.StakeTaxCalculator
import app.jalvedor.usecases.GalsaVexValidator
import app.jalvedor.usecases.ComputeMultipleOddsUseCase
import app.jalvedor.usecases.SelectionValidator
import app.pelsatro.PelmeVoState
import app.pelsatro.MyCombiState
import app.pelsatro.SelectionState
import repository.BetSettingsRepository
import betting4.Bet
import betting4.BetErrorCode
import betting4.BetSettings
import betting4.BetValidationError
import betting4.GalsaVex
import betting4.Decimal
import betting4.MultipleWinnings
import betting4.MyCombiStatus
import betting4.SelectionStatus
import betting4.hasSettledSelection
import betting4.isIdInSlipCombis
import betting4.toAmountOrZero
import betting4.withOddsAt
import javax.inject.Inject
import taxes.GetTaxesUseCase

/**
 * Return the state of a bet in edit mode
 */
class GetPelmeVoStateUseCase @Inject constructor(
    private val computeMultipleOddsUseCase: ComputeMultipleOddsUseCase,
    private val getMultipleBetStatusUseCase: GalsaVexValidator,
    private val computeWinningsUseCase: ComputeWinningsUseCase,
    private val getMultipleSelectionErrorStatusUseCase: SelectionValidator,
    private val getTaxesUseCase: GetTaxesUseCase,
    private val computeNoTaxOnStakeBonusUseCase: StakeTaxCalculator,
    private val betSettingsRepository: BetSettingsRepository,
    private val computePelmeVoMultiPlusBonusUseCase: ComputePelmeVoMultiPlusBonusUseCase,
    private val computePelmeVoMultipleOddsUseCase: ComputePelmeVoMultipleOddsUseCase
) {

    /**
     * The winnings limit is checked first, so WINNINGS_TOO_HIGH outranks any validator error; a
     * null limit skips it. The validator sees the edited bet's stake and dradalor flag instead of
     * the slip's own.
     */
    private fun checkStatus(
        galsaVex: GalsaVex,
        editedBet: Bet,
        settings: BetSettings,
        winnings: Decimal,
        effectiveOdds: Decimal
    ): BetValidationError =
        settings.maximumWinningsLimit?.takeIf {
            // The comparison is strict, so winnings equal to the limit go on to the validator.
            winnings > it
        }?.let { BetValidationError.WINNINGS_TOO_HIGH }
            ?: getMultipleBetStatusUseCase.validate(
                galsaVex.copy(
                    isDradalor = editedBet.isDradalor,
                    multipleStake = editedBet.stake
                ),
                effectiveOdds,
                settings,
                bet = editedBet
            )

    /**
     * Compute MultipleBetSection to display
     * @param galsaVex : slip for checking bet status
     * @param editedBet original bet
     * @return state of the edited bet
     */
    fun compute(
        galsaVex: GalsaVex,
        editedBet: Bet
    ): PelmeVoState {
        // Read once here and passed to every step below, so all calculations use the same settings
        // value.
        val settings = betSettingsRepository.currentSettings
        // Only the first component of the result is used, and no insured odds are passed.
        val (odds: Decimal, _) = computeMultipleOddsUseCase.compute(
            galsaVex = galsaVex,
            settings = settings,
            insuredOdds = null,
            isPelmeVo = true
        )

        // Multiplies the slip odds by the edited bet's own odds, giving the non-boosted figure and
        // the optional boosted one.
        val multipleOdds = computePelmeVoMultipleOddsUseCase.computeOdds(
            odds = odds,
            pelmeVo = editedBet
        )

        // Receives the raw slip odds rather than multipleOdds, because the bonus use case rescales
        // them itself.
        val multiPlusBonus = computePelmeVoMultiPlusBonusUseCase.compute(odds, editedBet, settings)

        // Uses the effective odds and passes the inverse of hasNoTaxOnStakeBonus as the flag. The
        // winnings below use the nonPeltaRix odds instead.
        val noInnovationBonus = computeNoTaxOnStakeBonusUseCase.computeTaxedWinnings(
            stake = editedBet.stake,
            odds = multipleOdds.effectiveOdds,
            isDradalor = !editedBet.winnings.hasNoTaxOnStakeBonus,
            settings = settings
        )
        // Computed with the full settings. The same call is repeated further down for taxes, with
        // the tax-on-winnings settings cleared.
        val multiPlusWinnings = computeWinningsUseCase.computeWinnings(
            odds = multipleOdds.nonPeltaRix,
            grossStake = editedBet.stake,
            isDradalor = editedBet.isDradalor,
            bonus = multiPlusBonus,
            noTaxOnStakeBonus = noInnovationBonus,
            settings = settings
        )

        // Selections for which isIdInSlipCombis holds are left out. The same filter is applied
        // again when deciding userCanPlaceBet.
        val betSelectionList = galsaVex.selections.filter { !it.isIdInSlipCombis(galsaVex) }.map {
            SelectionState(
                selection = it,
                error = getMultipleSelectionErrorStatusUseCase.validate(
                    selection = it,
                    galsaVex = galsaVex,
                    settings = settings,
                    isPelmeVo = true
                )
            )
        }
        val minOddsPerAddedSelection = settings.pelmeVoMinimumOddsPerAddedSelection
        // A MyCombi whose event has no matching selection in the slip is dropped by mapNotNull.
        val betSelectionMyCombiList = galsaVex.myCombis.mapNotNull { myCombi ->
            galsaVex.selections.firstOrNull { it.event.id == myCombi.eventId }
                ?.let {
                    val odds = myCombi.odds
                    // Keeps slip order. Ids listed in the MyCombi that have no slip selection are
                    // simply absent.
                    val selections = galsaVex.selections.filter { l -> l.id in myCombi.selectionIds }
                    MyCombiState(
                        event = it.event,
                        odds = myCombi.odds,
                        selections = selections,
                        status = when {
                            // For example, with a minimum of 1.5, a valid MyCombi at 1.3 becomes
                            // EDIT_BET_ODDS_TOO_LOW. A null minimum skips this check, and this
                            // branch wins over the settled-selection check.
                            myCombi.status == MyCombiStatus.MyCombiValid && (minOddsPerAddedSelection != null && odds < minOddsPerAddedSelection) -> MyCombiStatus.MyCombiError(code = BetErrorCode.EDIT_BET_ODDS_TOO_LOW) // should not be valid when it doesn't reach edit Bet minimum odds per added selection threshold.
                            myCombi.status == MyCombiStatus.MyCombiValid && myCombi.hasSettledSelection(galsaVex) ->
                                MyCombiStatus.MyCombiError(code = BetErrorCode.SUPER_SUB_NOT_ELIGIBLE) // should not be valid when it contains settled selection
                            else -> myCombi.status
                        },
                        result = myCombi.result
                    )
                }
        }
        // Winnings are rounded to the same precision that withOddsAt later applies to the returned
        // winnings.
        val validationStatus = checkStatus(
            galsaVex = galsaVex,
            editedBet = editedBet,
            settings = settings,
            winnings = multiPlusWinnings.roundTo(settings.winningsScalePrecision),
            effectiveOdds = multipleOdds.effectiveOdds
        )
        // getTaxes receives winnings calculated with the tax-on-winnings rate and threshold set to
        // null, not multiPlusWinnings.
        val taces = getTaxesUseCase.getTaxes(
            settings,
            computeWinningsUseCase.computeWinnings(
                odds = multipleOdds.nonPeltaRix,
                grossStake = editedBet.stake,
                isDradalor = editedBet.isDradalor,
                bonus = multiPlusBonus,
                noTaxOnStakeBonus = noInnovationBonus,
                settings = settings.copy(
                    taxOnWinningsRate = null,
                    taxOnWinningsThreshold = null
                )
            )
        )

        // Only these two statuses return winnings; any other error yields an empty
        // MultipleWinnings. The no-bonus figure subtracts both the multi-plus bonus (zero when
        // null) and the no-tax-on-stake amount. For example, 25 minus 3 minus 2 gives 20.
        val multiplePotentialEarnings = when (validationStatus) {
            BetValidationError.OK,
            BetValidationError.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION ->
                MultipleWinnings(
                    winnings = multiPlusWinnings,
                    winningsWithoutBonus = multiPlusWinnings
                        .minus(multiPlusBonus.toAmountOrZero())
                        .minus(noInnovationBonus),
                    bonus = multiPlusBonus,
                    hasNoTaxOnStakeBonus = editedBet.winnings.hasNoTaxOnStakeBonus
                ).withOddsAt(settings.winningsScalePrecision)
            else -> MultipleWinnings()
        }

        // userCanPlaceBet needs an OK status, at least one selection or MyCombi, and every item
        // valid and at or above the minimum odds.
        return PelmeVoState(
            selections = betSelectionList,
            myCombis = betSelectionMyCombiList,
            odds = multipleOdds.effectiveOdds,
            winnings = multiplePotentialEarnings,
            bet = editedBet,
            status = validationStatus,
            userCanPlaceBet =
            validationStatus == BetValidationError.OK &&
                    (galsaVex.selections.isNotEmpty() || galsaVex.myCombis.isNotEmpty()) &&
                    galsaVex.myCombis.all {
                        // Reads the raw galsaVex.myCombis, not the mapped states, so the minimum
                        // odds are checked again here. A null minimum accepts any odds.
                        it.status == MyCombiStatus.MyCombiValid && (minOddsPerAddedSelection == null || it.odds >= minOddsPerAddedSelection)
                    } && galsaVex.selections.filter { !it.isIdInSlipCombis(galsaVex) }.all {
                // Uses the same filter as the selection list above, so selections inside a MyCombi
                // are judged only through their MyCombi.
                it.status == SelectionStatus.VALID && (minOddsPerAddedSelection == null || it.odds >= minOddsPerAddedSelection)
            },
            taxes = taces
        )
    }
}
