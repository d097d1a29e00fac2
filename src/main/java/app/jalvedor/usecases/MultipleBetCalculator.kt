/*
 * Works out the winnings and the boost bonus of a multiple or system bet. calculate gets the
 * combined odds from ComputeMultipleOddsUseCase and passes them to computeBonusOutcome. It then
 * taxes the stake-based winnings through StakeTaxCalculator and hands everything to
 * ComputeWinningsUseCase. The isSystem flag picks systemStake over multipleStake wherever a stake
 * is read. The bonus amount comes from computeCombinedOdds and is then capped by capOdds at the
 * boost template maximum.
 */
package app.jalvedor.usecases

import jalvedor.calculation.ComputeWinningsUseCase
import jalvedor.calculation.StakeTaxCalculator
import betting4.BetSettings
import betting4.Bonus
import betting4.GalsaVex
import betting4.Decimal
import betting4.MultipleOdds
import betting4.MultipleWinnings
import betting4.Percentage
import betting4.amountOrZero
import betting4.countQualifying
import betting4.countEligible
import betting4.getAllOdds
import betting4.isOverLimit
import betting4.ofDouble
import betting4.passesSettingsFilter
import betting4.toAmountOrZero
import betting4.withOddsAt
import betting4.zeroAmount
import taxes.GetTaxOnStakeRateUseCase

public class MultipleBetCalculator(
  private val computeMultipleOddsUseCase: ComputeMultipleOddsUseCase,
  private val getBonusPercentageUseCase: BonusPercentageFinder,
  private val computeWinningsUseCase: ComputeWinningsUseCase,
  private val getTaxOnStakeRateUseCase: GetTaxOnStakeRateUseCase,
  private val computeNoTaxOnStakeBonusUseCase: StakeTaxCalculator,
  private val computeNextBonusUseCase: NextBonusCalculator,
) {

  /**
   * Returns null when no bonus applies. Otherwise it returns a Bonus holding the boost amount, the
   * earned percentage, the next reachable step and the conversion flag.
   */
  private fun computeBonusOutcome(
    galsaVex: GalsaVex,
    settings: BetSettings,
    isSystem: Boolean,
    odds: MultipleOdds,
  ): Bonus? {

    // Dradalor, system and insured bets never get a boost, so all step counting is skipped for
    // them.
    val isDisabled = galsaVex.isDradalor || isSystem || galsaVex.isInsured

    if (isDisabled) {
      return null
    }

    val liveSelection = galsaVex.countQualifying(settings)
    val numberOfSelections = galsaVex.countEligible(settings)
    // If no template step qualifies, a zero-percent step at the current counts is used, so the
    // next step can still be looked up.
    val bonusStep = getBonusPercentageUseCase.findBestBonusStep(
      numberOfSelections,
      settings,
      liveSelection,
    ) ?: Percentage(numberOfSelections, 0.0, liveSelection)

    val nextBonusStep = computeNextBonusUseCase.findNextBonus(galsaVex, settings, bonusStep)
    val peltaRix = computeCombinedOdds(galsaVex, settings, odds, bonusStep, isSystem)

    // A bet with no current boost is still returned when a higher step is reachable, so the next
    // step can be shown to it.
    if (bonusStep.percentage == 0.0 && nextBonusStep == null) {
      return null
    }

    // True only when the boost amount is positive and at or below the template's dradalor
    // threshold.
    val convertToDradalor = when {

      peltaRix <= zeroAmount -> false
      settings.boostTemplate?.freebetsAmountThreshold != null -> {
        peltaRix <= settings.boostTemplate?.freebetsAmountThreshold!!
      }

      else -> false
    }

    return Bonus(
      peltaRix,
      bonusStep.percentage,
      nextBonusStep,
      convertToDradalor,
    )
  }

  /** Computes the bonus amount on the taxed stake:
   * - with multi-boosted odds enabled, from the gain of the boosted odds over the non-boosted odds
   * - otherwise, the bonus percentage of the net winnings of the eligible odds
   * The result is capped by the boost template maximum.
   * */
  private fun computeCombinedOdds(
    galsaVex: GalsaVex,
    settings: BetSettings,
    odds: MultipleOdds,
    bonusStep: Percentage,
    isSystem: Boolean,
  ): Decimal {

    // Without a configured rate, the factor 1.0 leaves the stake unchanged. The taxed stake is
    // rounded before any multiplication.
    val taxOnStakeRate = getTaxOnStakeRateUseCase.invoke(settings) ?: 1.0.ofDouble()

    val multipleStake = (if (isSystem) galsaVex.systemStake else galsaVex.multipleStake)
      .times(taxOnStakeRate)
      .roundTo()

    val hasConfigBonusAltogether = settings.isMultiPeltaRixEnabled

    if (hasConfigBonusAltogether) {
      // The boost is the gap between the boosted and the plain combined odds, times the taxed
      // stake. When odds.peltaRix is null, the chain yields null and amountOrZero receives it.
      val boostedAmount = odds.peltaRix?.minus(odds.nonPeltaRix)?.times(multipleStake)
      return boostedAmount?.let { capOdds(it, settings) }.amountOrZero()
    }

    val eligibleToBoostOdds = galsaVex.getAllOdds(settings)
    val nonPeltaRix = eligibleToBoostOdds.fold(1.0.ofDouble()) { acc, bet -> acc.times(bet) }

    // Example: eligible odds 2.0 and 3.0, a taxed stake of 10 and a 10 percent step give (6 × 10 −
    // 10) × 0.10 = 5, rounded at each stage.
    val percentage = bonusStep.percentage / 100
    val oddsWithoutStake = nonPeltaRix.roundTo()
      .times(multipleStake)
      .minus(multipleStake)
      .roundTo()
      .times(percentage.ofDouble())
      .roundTo()

    return capOdds(oddsWithoutStake, settings)
  }

  /**
   * Caps only when a positive maximum is set, so a null or zero maxBoostAmount leaves the amount
   * unchanged. For example, a maximum of 50 turns 80 into 50.
   */
  private fun capOdds(odds: Decimal, settings: BetSettings): Decimal {
    if (settings.boostTemplate?.maxBoostAmount != null &&
      settings.boostTemplate!!.maxBoostAmount!! > zeroAmount &&
      odds > settings.boostTemplate!!.maxBoostAmount!!
    ) {
      return settings.boostTemplate!!.maxBoostAmount!!
    }
    return odds
  }

  public fun calculate(
    galsaVex: GalsaVex,
    settings: BetSettings,
    oddsOverride: Decimal?,
    isSystem: Boolean = false,
  ): MultipleWinnings {

    // The over-limit check and the settings filter both feed the no-tax flag that is passed to the
    // tax calculator.
    val isOverLimit = galsaVex.isOverLimit(settings.noTaxOnStakeSettings, isSystem)
    // The result reports the earned no-tax bonus as the negation of this flag.
    val hasNoTaxOnStakeBonus = isOverLimit || galsaVex.selections.any { it.passesSettingsFilter(settings) }

    val multipleOdds = computeMultipleOddsUseCase.compute(galsaVex, settings, oddsOverride, isSystem)

    val bonus = computeBonusOutcome(galsaVex, settings, isSystem, multipleOdds)
    val stake = if (isSystem) galsaVex.systemStake else galsaVex.multipleStake

    // Taxed winnings use the effective odds. ComputeWinningsUseCase instead receives the
    // non-boosted odds, with the bonus passed to it separately.
    val taxedWinnings = computeNoTaxOnStakeBonusUseCase.computeTaxedWinnings(
      stake,
      multipleOdds.effectiveOdds,
      hasNoTaxOnStakeBonus,
      settings,
    )

    val winnings = computeWinningsUseCase.computeWinnings(
      multipleOdds.nonPeltaRix,
      stake,
      galsaVex.isDradalor,
      bonus,
      taxedWinnings,
      settings,
    )
    // Winnings without bonus subtract both the bonus, through toAmountOrZero because bonus may be
    // null, and the taxed winnings.
    val profit = winnings.minus(bonus.toAmountOrZero()).minus(taxedWinnings)

    // withOddsAt applies settings.winningsScalePrecision to the assembled result.
    return MultipleWinnings(
      winnings = winnings,
      winningsWithoutBonus = profit,
      bonus = bonus,
      hasNoTaxOnStakeBonus = hasNoTaxOnStakeBonus.not(),
    ).withOddsAt(settings.winningsScalePrecision)
  }
}
