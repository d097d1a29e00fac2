/*
 * Builds the tax information view state for a bet from a CydeRioState and its BetSettings. map
 * first derives the tax rates, the winnings tax amount and the two optional odds views. It then
 * formats every amount with the currency formatter and fills localized TaxStrings templates
 * through the app context. Everything goes into one TaxInfoViewState, and nothing is kept between
 * calls.
 */
package bralevan

import android.content.Context
import app.extensions.formatAmount
import app.extensions.orZero
import app.extensions.roundHalfUp
import app.extensions.zeroTotal
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import betting2.Visibility
import betting4.BetSettings
import betting4.ofInt
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.PeltaRixButtonViewState
import com.jaldavex.tactics.odds.PeltaRixSpecs
import com.jaldavex.tactics.odds.OddsBackground
import com.jaldavex.tactics.odds.OddsTextSize
import feature.tax.TaxInfoViewState
import feature.tax.TaxStrings
import app.pelsatro.CydeRioState
import kotlin.math.roundToInt

/**
 * The context is used only to load TaxStrings, and the formatter turns BigDecimal and Double
 * amounts into display text.
 */
class BetOddsViewStateMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter
) {

    companion object

    /**
     * forceTaxInFreeBets only affects the old-odds button, where it turns off the strike-through
     * and the stripe flag. Every other field depends on state and settings alone.
     */
    fun map(state: CydeRioState, settings: BetSettings, forceTaxInFreeBets: Boolean): TaxInfoViewState {
        // A stake tax rate of 100% or more is ignored
        val taxOnStakeRate = settings.taxOnStakeRate?.takeIf { it < 1.ofInt() }?.toBigDecimal()?.toDouble().orZero()
        // Only a positive winnings tax is kept, and it is negated so it reads as a deduction. A
        // zero or missing amount leaves it null, which also leaves winningTax and
        // taxOnStakeNetSubtitleText null.
        val taxOnWinnings = state.taxOnWinningsAmount?.toBigDecimal()?.takeIf { it > zeroTotal }?.negate()
        // The winnings rate and threshold go through the same conversion as the stake rate, but
        // without its upper bound check.
        val taxOnWinningsRate = settings.taxOnWinningsRate?.toBigDecimal()?.toDouble().orZero()
        val taxOnWinningsThreshold = settings.taxOnWinningsThreshold?.toBigDecimal()?.toDouble().orZero()

        // The old-odds button is built whenever old odds exist, even if the current odds are null.
        val oldOdds = state.oldOdds?.toBigDecimal()?.let { oldOdds ->
            val formattedOldOdds = oldOdds.formatAmount()
            val formattedNewOdds = state.odds?.toBigDecimal()?.formatAmount().orEmpty()
            PeltaRixButtonViewState(
                previousOdds = formattedOldOdds,
                peltaRix = formattedNewOdds,
                specs = PeltaRixSpecs(
                    size = OddsTextSize.SMALL,
                    strikeThroughOldOdds = !forceTaxInFreeBets,
                    version = OddsBackground.Promotion(
                        type = OddsBackground.StripesType.None(!forceTaxInFreeBets)
                    )
                )
            )
        }

        // The tag shows the current odds with no arrow and no wheel animation, and it is null when
        // odds are missing.
        val bettingTagViewState = state.odds?.toBigDecimal()?.let {
            BettingTagViewState(
                odds = it.formatAmount(),
                specs = BettingTagSpec(showArrow = false),
                allowWheelAnimation = false
            )
        }

        val title = appContext.getString(TaxStrings.title)
        val stake = currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, state.stake.toBigDecimal())
        val stakeNet = currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, state.netStake.toBigDecimal())
        // state.winningsWithTaxOnStake is shown as the before-tax winnings, while state.winnings
        // becomes the after-tax figure.
        val winningsBeforeTax =
            currencyFormatter.formatBigDecimal(
                CurrencyFormatStyle.AUTO,
                state.winningsWithTaxOnStake.toBigDecimal()
            )
        val winningsAfterStakeTax =  currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, state.winnings.toBigDecimal())
        val bettingTag = Visibility.visibilityOf(bettingTagViewState)
        val peltaRix = Visibility.visibilityOf(oldOdds)
        val winningsLabelAfterWinningsTax = appContext.getString(TaxStrings.winningsLabelAfterTax)
        val winningsLabelAfterStakeTax = appContext.getString(TaxStrings.winningsLabelBeforeBoostAndTax)
        val winningTax = taxOnWinnings?.let {
            currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, it)
        }
        // The bonus percent is rounded with roundToInt, so 12.5 becomes 13 after the uppercased
        // boost label.
        val multiplusBonusPercentage = state.bonus?.let {
            val boosts = appContext.getString(TaxStrings.boostLabel).uppercase()
            "$boosts ${it.percentage.roundToInt()}%"
        }
        // A bonus with no amount, or with a zero or negative amount, gives no bonus text, while
        // the percentage label can still be set.
        val multiplusBonus = state.bonus?.amount?.toBigDecimal()?.takeIf { it > zeroTotal }?.let {
            currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, it)
        }
        val dradalorStake = state.dradalorStake?.toBigDecimal()
        // Uses the taxed wording whenever stake and dradalor stake differ after rounding to cents. This
        // includes the case where there is no dradalor stake.
        val dradaLorText = appContext.getString(
            if (state.stake.toBigDecimal().roundHalfUp() !=
                dradalorStake?.roundHalfUp()) {
                // With a stake of 10.004 and a dradalor stake of 10.00, both round to 10.00, so
                // the no-tax wording is chosen.
                TaxStrings.dradalorTextTaxOnStake
            } else {
                TaxStrings.dradalorTextNoTaxOnStake
            }
        )
        // Negated so the dradalor stake reads as a deduction.
        val dradalorTax = state.dradalorStake?.toBigDecimal()?.negate()?.let {
            currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, it)
        }
        // For a stake rate of 0.2 the template gets 0.8 and 20. With no stake tax, the text is
        // null.
        val taxOnStakeExplanationText = if (taxOnStakeRate > 0.0) {
            String.format(
                appContext.getString(TaxStrings.taxOnStakeExplanation),
                1.0 - taxOnStakeRate,
                (100 * taxOnStakeRate).toInt()
            )
        } else null

        // Always built; with no stake tax the template receives 1.0.
        val taxOnWinningsExplanationText = String.format(
            appContext.getString(TaxStrings.taxOnWinningsExplanation),
            1.0 - taxOnStakeRate
        )

        // A winnings rate of 0.15 is passed as 15 next to the threshold, and both are formatted
        // without a currency sign.
        val taxOnStakeNetSubtitleText = taxOnWinnings?.let {
            String.format(
                appContext.getString(TaxStrings.taxOnStakeNetSubtitle),
                currencyFormatter.format(CurrencyFormatStyle.AUTO_NO_CURRENCY, taxOnWinningsThreshold),
                currencyFormatter.format(CurrencyFormatStyle.AUTO_NO_CURRENCY, 100 * taxOnWinningsRate)
            )
        }

        // Built even when taxOnWinnings is null.
        val taxOnWinningsSubtitleText = String.format(
            appContext.getString(TaxStrings.taxOnWinningsSubtitle),
            currencyFormatter.format(CurrencyFormatStyle.AUTO_NO_CURRENCY, taxOnWinningsRate * 100)
        )

        // Uses the same test as taxOnStakeExplanationText, so the stake tax row flag and its
        // explanation are set together.
        val isTaxOnStakeDisplayed = taxOnStakeRate > 0
        // The no-tax bonus is formatted as given, with no sign change or zero check.
        val noTaxBonusString = state.noTaxBonus?.toBigDecimal()?.let {
            currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, it)
        }

        // displayTaxSubtitle is fixed to true, and shouldDisplayOdds follows state.odds directly,
        // which matches whether the tag state was built.
        return TaxInfoViewState(
            title = title,
            stake = stake,
            stakeNet = stakeNet,
            winningsBeforeTax = winningsBeforeTax,
            winningsLabelBeforeBoostAndTax = winningsLabelAfterStakeTax,
            winningsAfterTax = winningsAfterStakeTax,
            winningsLabelAfterTax = winningsLabelAfterWinningsTax,
            bettingTagViewState = bettingTag,
            peltaRixButtonViewState = peltaRix,
            winningTax = winningTax,
            shouldDisplayOdds = state.odds != null,
            shouldDisplayTaxOnStakeRow = isTaxOnStakeDisplayed,
            multiplusBonus = multiplusBonus,
            multiplusBonusPercentage = multiplusBonusPercentage,
            useDradalor = state.isDradalor,
            dradalorText = dradaLorText,
            dradalorTax = dradalorTax,
            displayTaxSubtitle = true,
            taxOnWinningsSubtitleText = taxOnWinningsSubtitleText,
            taxOnStakeNetSubtitleText = taxOnStakeNetSubtitleText,
            taxOnWinningsExplanationText = taxOnWinningsExplanationText,
            taxOnStakeExplanationText = taxOnStakeExplanationText,
            noTaxBonus = noTaxBonusString
        )
    }
}
