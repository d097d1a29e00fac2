/*
 * Translates bet-edit state and bet settings into the betting models. map builds a Bet from the
 * edited selections and combos and hands each item to SelectionMapper or MyCombiMapper.
 * mapBetSettings converts the settings object field by field: amounts go to money, rates to their
 * double form and enums to their counterparts. The only state is the two injected mappers and the
 * scale precision, and the scale precision is used only as the winnings scale. The two methods
 * share nothing else and can be called in any order.
 */
package jalvedor.mapping

import app.conversion.toMoney
import app.obnetro.Bet
import app.pelsatro.PelmeVoState
import app.pelsatro.SelectionErrorStatus
import betting.settings.AutoAcceptReOffer
import betting.settings.BetSettings
import betting.settings.DradalorMode
import betting4.AcceptanceStatus
import betting4.BetErrorCode
import betting4.BetSettings as BettingBetSettings
import betting4.BoostTemplate
import betting4.Timeout
import betting4.InsuranceBetEligibility
import betting4.InsuranceBetSettings
import betting4.MyCombiStatus
import betting4.NoTaxOnStakeSettings
import betting4.Percentage
import betting4.StakeType
import betting4.ofDouble
import kotlin.time.Duration.Companion.milliseconds

class PelmeVoStateMapper(
    private val selectionMapper: SelectionMapper,
    private val myCombiMapper: MyCombiMapper,
    private val scalePrecision: Int,
) {
    /**
     * isInsured is the edited bet's own flag. The edit state holds no no-tax-on-stake bonus amount,
     * so none is sent.
     */
    fun map(pelmeVoState: PelmeVoState): Bet {

        // Selections whose error status is anything other than NONE are left out. Each kept
        // selection is mapped with the bet's dradalor flag and with no analytics or combo odds, so
        // SelectionMapper's fallbacks apply. amount and stake both come from the bet stake, one as
        // a Double and one as a BigDecimal. Both multiplus fields are null when the winnings carry
        // no bonus.
        return Bet(
            selections = pelmeVoState.selections.filter { it.error == SelectionErrorStatus.NONE }
                .map { it.selection }
                .map {
                    selectionMapper.map(
                        selection = it,
                        isDradalor = pelmeVoState.bet.isDradalor,
                    )
                },
            comboSelections = pelmeVoState.myCombis.filter {
                // Only valid combos and combos in error with SUPER_SUB_NOT_ELIGIBLE are sent, and
                // any other status drops the combo.
                it.status == MyCombiStatus.MyCombiValid ||
                        it.status == MyCombiStatus.MyCombiError(BetErrorCode.SUPER_SUB_NOT_ELIGIBLE)
            }
                .map { myCombiMapper.map(it) },
            amount = pelmeVoState.bet.stake.toDouble(),
            isDradalor = pelmeVoState.bet.isDradalor,
            odds = pelmeVoState.odds.toDouble(),
            multiplusPercentage = pelmeVoState.winnings.bonus?.percentage,
            multiplusBonus = pelmeVoState.winnings.bonus?.amount?.toDouble(),
            stake = pelmeVoState.bet.stake.toBigDecimal(),
            isInsured = pelmeVoState.bet.isInsured,
        )
    }

    /**
     * Optional settings stay null when absent, while required ones are converted directly.
     */
    fun mapBetSettings(betSettings: BetSettings): BettingBetSettings {
        // The maximum odds limit is converted to money and sent as the combined bet maximum odds.
        val maxAmount = betSettings.maximumOddsLimit.toMoney()

        // Without applied bonus info there is no boost template. Otherwise each bonus step becomes
        // one Percentage, and the odds, selection-count, freebet and boost bounds are copied.
        val boostTemplate = betSettings.appliedBetBonusInfo?.let { bd ->
            BoostTemplate(
                percentages = bd.bonusSteps.map {
                    // Argument order is number of selections, percentage, minimum live
                    // selections, so each step keeps its own range.
                    Percentage(
                        it.numberOfSelections,
                        it.bonusPercentage,
                        it.minLiveChoicesNumber,
                    )
                },
                minimumOdds = bd.minOdds.toMoney(),
                minNumberOfSelection = bd.minNbSelection,
                maxNumberOfSelection = bd.maxNbSelection,
                freebetsAmountThreshold = bd.freebetsAmountThreshold.toMoney(),
                maxBoostAmount = bd.maxBoostAmount?.toMoney(),
            )
        }

        // Money values go through toMoney and tax values through ofDouble. The selection count,
        // the flags and the cashout confirmation are copied as they are.
        return BettingBetSettings(
            minimumOddsLimit = betSettings.minimumOddsLimit.toMoney(),
            combinedBetMaximumOdds = maxAmount,
            maximumNumberOfSelections = betSettings.maximumNumberOfSelection,
            dradalorMode = when (betSettings.dradalorMode) {
                // An exhaustive when: a new DradalorMode value will not compile until it is mapped
                // here.
                DradalorMode.RealMoney -> StakeType.REAL_MONEY
                DradalorMode.Dradalor -> StakeType.DRADALOR
            },
            boostTemplate = boostTemplate,

            minimumStakeAmount = betSettings.minimumStakeAmount?.toMoney(),
            minimumDradalorOddsLimit = betSettings.minimumDradalorOddsLimit?.toMoney(),

            taxOnStakeRate = betSettings.taxOnStakeRate?.ofDouble(),
            taxOnWinningsThreshold = betSettings.taxOnWinningsThreshold?.ofDouble(),
            taxOnWinningsRate = betSettings.taxOnWinningsRate?.ofDouble(),

            pelmeVoMinimumOddsPerAddedSelection = betSettings.pelmeVoMinimumOddsPerAddedSelection?.toMoney(),
            maximumWinningsLimit = betSettings.maximumPotentialWinningsLimit?.toMoney(),

            winningsScalePrecision = scalePrecision,
            isMultiPeltaRixEnabled = betSettings.hasMultiplusPeltaRix,
            isDradalorEnabled = betSettings.isDradalorEnabled,
            noTaxOnStakeSettings = betSettings.noTaxOnStakeSettings?.let {
                // Arguments are positional, so they must stay in NoTaxOnStakeSettings' parameter
                // order.
                NoTaxOnStakeSettings(
                    it.minimumSelectionCount,
                    it.isApplyOnSystem,
                    it.isIncludeDradalor,
                    it.isIncludeVirtualSport,
                )
            },
            insuranceBetSettings = betSettings.insuranceBetSettings?.let {
                // The settings rate becomes the insurance margin, and a missing
                // maximumAmountWithoutInsurance is sent as 0.0.
                InsuranceBetSettings(
                    eligibility = InsuranceBetEligibility(
                        it.eligibility.minimumSelectionCount,
                        it.eligibility.isOptional,
                        it.eligibility.isLiveEventEligible,
                        it.eligibility.maximumAmountWithoutInsurance ?: 0.0,
                    ),
                    margin = it.rate,
                )
            },
            autoAcceptReOffer = when (betSettings.autoAcceptReOffer) {
                // Each re-offer value maps to the acceptance status of the same name.
                // maxCancelDelay below is read as milliseconds, so 3000 gives a three-second
                // Timeout.
                AutoAcceptReOffer.ACCEPTED -> AcceptanceStatus.ACCEPTED
                AutoAcceptReOffer.REFUSED -> AcceptanceStatus.REFUSED
                AutoAcceptReOffer.VOID -> AcceptanceStatus.VOID
            },
            cashoutConfirmation = betSettings.cashoutConfirmation,
            telmeVelDuration = Timeout(betSettings.maxCancelDelay.milliseconds),
        )
    }
}
