package jalvedor.mapping

import app.obnetro.Bet
import app.betting.settings.BetSettings
import betting.settings.DradalorMode
import betting4.BetErrorCode
import app.betting4.BetSettings as BettingBetSettings
import betting4.BoostTemplate
import betting4.InsuranceBetEligibility
import app.betting4.InsuranceBetSettings
import betting4.MyCombiStatus
import app.betting4.NoTaxOnStakeSettings
import betting4.Percentage
import betting4.StakeType
import app.betting4.toAmount
import app.conversion.toMoney
import app.extensions.isTrue
import app.pelsatro.PelmeVoState
import app.pelsatro.SelectionErrorStatus

/**
 * Maps edit-bet state to a Bet, and bet settings to betting settings; scalePrecision passes
 * through as winningsScalePrecision.
 */
class PelmeVoStateMapper(
    private val selectionMapper: SelectionMapper,
    private val myCombiMapper: MyCombiMapper,
    private val scalePrecision: Int,
) {
    /**
     * isInsured is false when the winnings bonus is null. The no-tax-on-stake bonus is sent only
     * when that option is available; otherwise it is null.
     */
    fun map(pelmeVoState: PelmeVoState): Bet {

        // Selections carrying any error are dropped, not sent with an error flag.
        return Bet(
            selections = pelmeVoState.selections.filter { it.error == SelectionErrorStatus.NONE }
                .map { it.selection }
                .map {
                    selectionMapper.map(
                        selection = it,
                        isEditableBet = pelmeVoState.bet.isDradalor,
                    )
                },
            comboSelections = pelmeVoState.myCombis.filter {
                // A combo passes when valid, or when its only error is SUPER_SUB_NOT_ELIGIBLE. Any
                // other error drops it. The match relies on MyCombiError equality.
                it.status == MyCombiStatus.MyCombiValid ||
                        it.status == MyCombiStatus.MyCombiError(BetErrorCode.SUPER_SUB_NOT_ELIGIBLE)
            }
                .map { myCombiMapper.map(it) },
            potentialWinnings = pelmeVoState.winnings.winnings.value.toDouble(),
            isDradalor = pelmeVoState.bet.isDradalor,
            oddsMin = pelmeVoState.odds.value.toDouble(),
            multiplusPercentage = pelmeVoState.winnings.bonus?.multiplusPercentage?.value?.toDouble(),
            multiplusBonus = pelmeVoState.winnings.bonus?.multiplusBonus,
            stake = pelmeVoState.bet.stake.value,
            isInsured = pelmeVoState.winnings.bonus?.isCashoutConfirmation.isTrue,
            noTaxOnStakeBonus = pelmeVoState.bet.noTaxOnStake.bonus
                .takeIf { pelmeVoState.bet.noTaxOnStake.isAvailable }
                ?.value?.toDouble(),
        )
    }

    /**
     * Optional source settings stay null in the result rather than taking defaults.
     */
    fun mapBetSettings(betSettings: BetSettings): BettingBetSettings {
        // The maximum odds limit becomes combinedBetMaximumOdds.
        val maxAmount = betSettings.maximumOddsLimit.toMoney()

        // Without applied bonus info there is no boost template at all.
        val boostTemplate = betSettings.appliedBetBonusInfo?.let { bd ->
            BoostTemplate(
                percentages = bd.bonusSteps.map {
                    // Argument order is min selections, percentage, max selections, so each step
                    // keeps its own range.
                    Percentage(
                        it.minNbSelection,
                        it.percentage,
                        it.maxNbSelection
                    )
                },
                maxAmount = bd.maxBoostAmount.toMoney(),
                minSelectionCount = bd.minNbSelection,
                maxSelectionCount = bd.maxNbSelection,
                minOdds = bd.minOdds.toMoney(),
                dradalorAmountThreshold = bd.freebetsAmountThreshold?.toMoney(),
            )
        }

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

            minimumStakeAmount = betSettings.dradalorAmountThreshold?.toMoney(),
            minimumDradalorOddsLimit = betSettings.minimumDradalorOddsLimit?.toMoney(),

            taxOnStakeRate = betSettings.taxOnStakeRate?.toAmount(),
            taxOnWinningsThreshold = betSettings.taxOnWinningsThreshold?.toAmount(),
            taxOnWinningsRate = betSettings.taxOnWinningsRate?.toAmount(),

            pelmeVoMinimumOddsPerAddedSelection = betSettings.pelmeVoMinimumOddsPerAddedSelection?.toMoney(),
            maximumStakeAmount = betSettings.maximumStakeAmount?.toMoney(),

            winningsScalePrecision = scalePrecision,
            isDradalorEnabled = betSettings.isDradalorEnabled,
            noTaxOnStakeSettings = betSettings.noTaxOnStakeSettings?.let {
                // Absent settings give null, not a default NoTaxOnStakeSettings.
                NoTaxOnStakeSettings(
                    minimumSelectionCount = it.minimumSelectionCount,
                    applyOnSystem = it.applyOnSystem,
                    includeDradalor = it.includeDradalor,
                    includeVirtualSport = it.includeVirtualSport,
                )
            },
            insuranceBetSettings = betSettings.insuranceBetSettings?.let {
                // Eligibility rules and rate are copied one to one, with no conversion.
                InsuranceBetSettings(
                    eligibility = InsuranceBetEligibility(
                        minSelections = it.eligibility.minSelections,
                        enabledForDradalor = it.eligibility.enabledForDradalor,
                        enabledForLive = it.eligibility.enabledForLive,
                        oddsRatio = it.eligibility.oddsRatio,
                    ),
                    rate = it.rate,
                )
            },
        )
    }
}
