/*
 * Builds the view state for a tax popup from one BetReport and the current BetSettings.
 * createUiModel reads the report's outcome, stake, odds, winnings and tax amounts, rounds most of
 * them half-up and formats them through the injected CurrencyFormatter. It takes string resources
 * from appContext and chooses between variants by whether the outcome is NotSet. Settings supply
 * the stake tax rate and the winnings tax threshold and rate for the explanation texts. Nothing is
 * stored between calls, so each call depends only on its arguments.
 */
package app.evtavio.popup

import android.content.Context
import app.bet.BetOutcome
import app.bet.BetReport
import app.extensions.orZero
import app.extensions.roundHalfUp
import app.extensions.zeroTotal
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.formatOddsWithEightDecimalsRoundingUpLimit
import betting.settings.BetSettings
import betting2.Visibility
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.PeltaRixButtonViewState
import com.jaldavex.tactics.odds.PeltaRixSpecs
import com.jaldavex.tactics.odds.OddsBackground
import feature.tax.R
import feature.tax.TaxInfoViewState
import feature.tax.TaxStrings
import java.math.BigDecimal
import kotlin.math.roundToInt

class BetReportPopupConverter(
        private val appContext: Context,
        private val currencyFormatter: CurrencyFormatter
) {

    /**
     * Some missing amounts fall back to zeroTotal so that a row still shows a value, while others
     * become null in the view state; each step below follows one of these two rules.
     */
    fun createUiModel(betReport: BetReport, settings: BetSettings): TaxInfoViewState {
        // A NotSet outcome switches several labels to their prelive or half-won variants further
        // down.
        val isNotSetState = betReport.result is BetOutcome.NotSet

        val betIsWon = betReport.result is BetOutcome.Won
        // Going through toString builds the BigDecimal from the value's text form before it is
        // rounded.
        val stakeFormatted = BigDecimal(betReport.result.stake.toString()).roundHalfUp()
        // A missing taxOnStake counts as zero, so the net stake equals the stake; for example, a
        // stake of 10 with a tax of 0.5 gives 9.5 before rounding.
        val stakePayedFormatted = BigDecimal(
                betReport.result.stake.minus(betReport.taxOnStake.orZero()).toString()
        ).roundHalfUp()

        // This is a fraction, not a percent: below it is used as 1 - factor and as 100 * factor,
        // so 0.2 gives 0.8 and 20.
        val taxOnStakeFactor = settings.taxOnStakeRate.orZero()
        // The button pairs the initial odds with the current odds on a promotion background; with
        // no initial odds it stays null.
        val initialOddsFormatted = if (betReport.result.initialOdds != null)
            PeltaRixButtonViewState(
                    betReport.result.initialOdds!!.toDouble().formatOddsWithEightDecimalsRoundingUpLimit(),
                    betReport.result.odds.formatOddsWithEightDecimalsRoundingUpLimit(),
                    specs = PeltaRixSpecs(
                        version = OddsBackground.Promotion(OddsBackground.StripesType.None(true))
                    )
            ) else null
        val newOddsFormatted = betReport.result.odds.formatOddsWithEightDecimalsRoundingUpLimit()
        val braleVanViewState = BettingTagViewState(
            newOddsFormatted,
            enabled = true
        )
        // Outcomes other than NotSet get the regular boosted-odds label, and NotSet gets the
        // prelive one.
        val peltaRixText = appContext.getString(if (!isNotSetState) R.string.boosted_odds_label else R.string.boosted_odds_label_prelive)

        val amountStakeFormatted = currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, stakeFormatted)
        val amountStakePayedFormatted = currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, stakePayedFormatted)

        val displayPeltaRixTop = Visibility.visibilityOf(braleVanViewState)
        val displayPeltaRixBottom = Visibility.visibilityOf(initialOddsFormatted)

        // A missing netStakeWinCydeRio shows as zeroTotal rather than hiding the value; the result
        // is passed as winningsBeforeTax.
        val taxOnWinnings = betReport.netStakeWinCydeRio
                ?.let { BigDecimal(it.toString()) }
                ?.roundHalfUp() ?: zeroTotal
        val formattedTaxOnWinnings = currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, taxOnWinnings)
        val netTotalWinFormatted = (betReport.totalWin
                ?.let { BigDecimal(it.toString()) }
                ?.roundHalfUp() ?: zeroTotal)
        val formattedNetTotalWin = currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, netTotalWinFormatted)
        val totalIncomeLabel = appContext.getString(if (!isNotSetState) R.string.totalincome_label else R.string.totalincome_label_half_won_half_out)
        val guaranteedTotalWinLabel = appContext.getString(if (!isNotSetState) R.string.gg_label else R.string.gg_label_prelive)
        // Unlike the amounts above, this stays null when the report has no taxOnWinnings.
        val formattedTaxOnWinningsOfTheDay = betReport.taxOnWinnings?.let {
            currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, BigDecimal(it.toString()).roundHalfUp())
        }
        // The percent is rounded to a whole number and shown after the uppercased label, so 12.6
        // becomes "<LABEL> 13%".
        val maxPeltaRixFormatted = betReport.multiBoostPercent?.let {
            val boostInPercentage = appContext.getString(R.string.peltarix_money_boost)
            val percentSign = it.toDouble().roundToInt()
            "${boostInPercentage.uppercase()} $percentSign%"
        }

        // The bonus is formatted only when the boost percent also exists, so an amount never
        // appears without its percentage.
        val multiplusBonusFormatted =
            if (betReport.multiplusBonus != null && betReport.multiBoostPercent != null) {
                currencyFormatter.format(
                    CurrencyFormatStyle.AUTO,
                    betReport.multiplusBonus!!
                )
            } else null
        // The stake tax is formatted without the half-up rounding applied to the other amounts.
        val taxOnStakeFormatted = betReport.stakeCydeRio?.let {
            currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, BigDecimal(it.toString()))
        }
        // The pre-tax label is used when the stake differs from the stake shown in the tax popup
        val shouldDisplayTaxLabelGroup =
                stakeFormatted.roundHalfUp().abs() != betReport.stakeCydeRio?.let {
            BigDecimal(it.toString()).roundHalfUp().abs()
        }

        val stakeLabelResource = if (!shouldDisplayTaxLabelGroup)
            R.string.stake_label
        else R.string.stake_pre_tax_label
        val stakeLabelText = appContext.getString(stakeLabelResource)

        val shouldDisplayWinningTaxInfo = betReport.isDradalor
        val shouldDisplayPotentialGains = betIsWon || isNotSetState
        // This is always built; with a factor of 0 the argument is 1.0.
        val boldPercentageLabel = String.format(appContext.getString(R.string.game_outcome_stake_tax_popup_neutral), 1 - taxOnStakeFactor)
        // This is present only for a positive rate; for example, 0.2 fills the format with 0.8 and
        // 20.
        val colorPercentageLabel = taxOnStakeFactor.takeIf { it > 0.0 }?.let {
            String.format(appContext.getString(R.string.game_outcome_stake_tax_popup_positive), 1 - it, (100 * it).toInt())
        }

        // This is built only when the report carries taxOnWinnings. The threshold and the rate
        // times 100 are formatted without a currency, so a rate of 0.1 shows as 10.
        val winningTaxThresholdInfo = (betReport.taxOnWinnings?.let {
            String.format(appContext.getString(R.string.af_adjusted_game_outcome_stake_tax_popup),
                    currencyFormatter.format(CurrencyFormatStyle.AUTO_NO_CURRENCY, settings.taxOnWinningsThreshold.orZero()),
                    currencyFormatter.format(CurrencyFormatStyle.AUTO_NO_CURRENCY, 100 * settings.taxOnWinningsRate.orZero()))
        })

        // Unlike the threshold text, this one is always built, using a rate of zero when the
        // setting is missing.
        val winningTaxRateInfo = (String.format(appContext.getString(R.string.af_adjusted_game_outcome_stake_tax_winning_popup),
                currencyFormatter.format(CurrencyFormatStyle.AUTO_NO_CURRENCY, 100 * settings.taxOnWinningsRate.orZero())))

        // The subtitle is shown only when the stake tax rate is above zero.
        val potentialWinningsWithWinningTaxRate = taxOnStakeFactor > 0.0

        // This is formatted unrounded, and it stays null when the report has no noTaxOnStakeBonus.
        val dradalorBonusFormatted = betReport.noTaxOnStakeBonus?.let {
            currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, BigDecimal(it.toString()))
        }
        // The tax on stake row is always shown in this popup, and the odds always exist.
        return TaxInfoViewState(
                title = appContext.getString(TaxStrings.title),
                dradalorText = stakeLabelText,
                stake = amountStakeFormatted,
                stakeNet = amountStakePayedFormatted,
                bettingTagViewState = displayPeltaRixTop,
                peltaRixButtonViewState = displayPeltaRixBottom,
                winningsBeforeTax = formattedTaxOnWinnings,
                useDradalor = shouldDisplayWinningTaxInfo,
                shouldDisplayTaxOnStakeRow = true,
                shouldDisplayOdds = true,
                multiplusBonus = multiplusBonusFormatted,
                multiplusBonusPercentage = maxPeltaRixFormatted,
                dradalorTax = taxOnStakeFormatted,
                winningsLabelAfterTax = totalIncomeLabel,
                winningsAfterTax = formattedNetTotalWin,
                winningTax = formattedTaxOnWinningsOfTheDay,
                winningsLabelBeforeBoostAndTax = guaranteedTotalWinLabel,
                displayTaxSubtitle = potentialWinningsWithWinningTaxRate,
                taxOnStakeExplanationText = colorPercentageLabel,
                taxOnWinningsExplanationText = boldPercentageLabel,
                taxOnWinningsSubtitleText = winningTaxRateInfo,
                taxOnStakeNetSubtitleText = winningTaxThresholdInfo,
                noTaxBonus = dradalorBonusFormatted
        )
    }

    companion object

}
