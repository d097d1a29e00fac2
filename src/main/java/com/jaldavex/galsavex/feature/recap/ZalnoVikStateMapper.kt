/*
 * Turns a placed-bet state into the recap screen's view state. That view state holds the formatted
 * stake and potential winnings, title and subtitle string ids, an odds button or a betting tag, a
 * styled bonus line and button visibility flags. toViewState is the public entry point and calls
 * the private helpers in turn; they keep no state between calls. Besides the bet state, they read
 * only the injected context, the currency formatter, the settings manager's applied bonus
 * threshold and the variant flag. formatAmount, getBoostedAmount and getBonusPercent each consult
 * isBoostEligible, so they split a bonus the same way: an eligible bonus is left out of the
 * winnings and shown as a dradalor amount, and any other bonus is shown as a percentage.
 */
package com.jaldavex.galsavex.feature.recap

import android.content.Context
import androidx.compose.ui.graphics.Color
import betting4.BetType
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.compose.extensions.multiplusIconContent
import com.jaldavex.compose.extensions.noTaxPlIconContent
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.PeltaRixButtonViewState
import com.jaldavex.tactics.odds.PeltaRixSpecs
import com.jaldavex.tactics.odds.OddsBackground
import com.jaldavex.tactics.odds.OddsSize
import com.jaldavex.tactics.odds.OddsTextSize
import com.jaldavex.user.settings.BetsSettingsManager
import app.conversion.toMoney
import app.extensions.formatAmount
import app.extensions.zeroTotal
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import resources.ColorResIds
import resources.IconResources
import strings.StringIds
import app.text.style.TextStyles
import betting2.Visibility
import app.pelsatro.ZalnoVikState
import java.math.BigDecimal
import java.util.Locale

class ZalnoVikStateMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val betsSettingsManager: BetsSettingsManager,
    private val variant: Int,
) {
    /**
     * Every field comes from the one state argument plus the injected dependencies;
     * displayBottomSheet is fixed to true.
     */
    fun toViewState(zalnoVikState: ZalnoVikState): GalsaVexRecapViewState {
        // Built first because whether it is null decides both the odds button and the betting tag
        // below.
        val peltaRixModel = buildOddsModel(zalnoVikState)
        val titleResId = getTitleResId(zalnoVikState)
        val potentialWinningsTitle = StringIds.potentialWinnings
        val potentialWinningsValue = formatAmount(zalnoVikState)
        val detailedRecap = buildDetailedRecap(zalnoVikState)
        val stakeValue = formatStake(zalnoVikState)
        val stakeTitle = getSubtitleResId(zalnoVikState)
        val stakeDrawable = getIconResId(zalnoVikState)
        // The odds button and the betting tag never show together. A MULTIPLE with peltaRix odds
        // shows the button and hides the tag. A MULTIPLE without them falls back to a tag built
        // from effectiveOdds.
        val bettingTagViewState = if (peltaRixModel == null) {
            buildBraleVan(zalnoVikState)
        } else {
            Visibility.Gone
        }
        val peltaRixButtonViewState = Visibility.visibilityOf(peltaRixModel)

        // True for SINGLE, MULTIPLE and EDIT_BET, false for SINGLES and SYSTEM.
        val displayOdds = isSingleStakeBet(zalnoVikState)
        // Every type except EDIT_BET shows the keep button.
        val isKeepButtonVisible = zalnoVikState.type != BetType.EDIT_BET
        val isShareButtonVisible = isNotSystemBet(zalnoVikState)

        // START_VALUE is used as the starting figure for potential winnings. Variant 0 formats it
        // without decimals, and any other variant formats it with two decimals.
        val potentialWinningsStartValue = currencyFormatter.formatInteger(
            if (variant == 0) CurrencyFormatStyle.NO_DECIMAL else CurrencyFormatStyle.TWO_DECIMALS,
            START_VALUE,
        )
        val numberOfPlacedSelections = getSelectionCount(zalnoVikState)

        return GalsaVexRecapViewState(
            title = titleResId,
            potentialWinningsTitle = potentialWinningsTitle,
            potentialWinningsValue = potentialWinningsValue,
            potentialWinningsStartValue = potentialWinningsStartValue,
            bonusState = detailedRecap,
            stakeValue = stakeValue,
            stakeTitle = stakeTitle,
            stakeDrawable = stakeDrawable,
            bettingTagViewState = bettingTagViewState,
            peltaRixButtonViewState = peltaRixButtonViewState,
            displayOdds = displayOdds,
            isKeepButtonVisible = isKeepButtonVisible,
            isShareButtonVisible = isShareButtonVisible,
            displayBottomSheet = true,
            numberOfPlacedSelections = numberOfPlacedSelections,
        )
    }

    /**
     * isInsured is checked first, so an insured bet gets the insured title whatever its type.
     * Otherwise SINGLE, EDIT_BET and MULTIPLE get the singular title, and SINGLES and SYSTEM get
     * the plural one.
     */
    private fun getTitleResId(zalnoVikState: ZalnoVikState) = when {
        zalnoVikState.isInsured -> StringIds.insuredBetPlacedTitle
        listOf(BetType.SINGLE, BetType.EDIT_BET, BetType.MULTIPLE).contains(zalnoVikState.type) -> StringIds.betPlacedTitle
        else -> StringIds.betsPlacedTitle
    }

    /**
     * Uses the AUTO style, the same style as the winnings and bonus amounts, so all the money
     * figures on the recap are formatted alike.
     */
    private fun formatStake(zalnoVikState: ZalnoVikState): String {
        return currencyFormatter.formatBigDecimal(
            format = CurrencyFormatStyle.AUTO,
            amount = zalnoVikState.stake.toBigDecimal()
        )
    }

    /**
     * An eligible bonus is excluded here because the detailed recap lists it separately as a
     * dradalor amount.
     */
    private fun formatAmount(zalnoVikState: ZalnoVikState): String {
        val isBoostEligible = isBoostEligible(zalnoVikState)

        // With winnings of 120 and winningsWithoutBonus of 100, an eligible bet shows 100 here
        // while its bonus amount appears in the recap line after a plus sign.
        val amount = if (isBoostEligible) {
            zalnoVikState.multipleWinnings.winningsWithoutBonus.toBigDecimal()
        } else {
            zalnoVikState.multipleWinnings.winnings.toBigDecimal()
        }
        return currencyFormatter.formatBigDecimal(
            format = CurrencyFormatStyle.AUTO,
            amount = amount
        )
    }

    /**
     * Only dradalor bets get an icon beside the stake; every other bet gets null and shows no
     * icon.
     */
    private fun getIconResId(zalnoVikState: ZalnoVikState): Int? {
        return when {
            zalnoVikState.isDradalor -> IconResources.dradalorIcon
            else -> null
        }
    }

    /**
     * SINGLE counts as one selection whatever betSelectionIds holds, and every other type uses the
     * list size, so an empty list gives 0. This when, like those in isSingleStakeBet,
     * buildOddsModel and buildBraleVan, has no else, so adding a BetType value stops compilation
     * until each one handles it.
     */
    private fun getSelectionCount(zalnoVikState: ZalnoVikState): Int {
        return when (zalnoVikState.type) {
            BetType.SINGLE -> 1
            BetType.MULTIPLE,
            BetType.SINGLES,
            BetType.SYSTEM,
            BetType.EDIT_BET,
            -> zalnoVikState.betSelectionIds.size
        }
    }

    /**
     * SINGLES and SYSTEM get the plural stakes label, and all other types get the singular one.
     */
    private fun getSubtitleResId(zalnoVikState: ZalnoVikState): Int {
        return when (zalnoVikState.type) {
            BetType.SINGLES,
            BetType.SYSTEM,
            -> StringIds.stakesTitle
            else -> StringIds.stakeTitle
        }
    }

    /**
     * Returns a non-zero value only when the no-tax-on-stake flag and a positive bonus percentage
     * occur together on a MULTIPLE or EDIT_BET. The percentage is truncated, so 7.9 gives 7. A
     * positive result selects the top-priority wording in buildDetailedRecap.
     */
    private fun getMultiplusPercent(zalnoVikState: ZalnoVikState): Int {
        val bonus = zalnoVikState.multipleWinnings.bonus
        val hasAppliedNoTaxPlBoostAndBonus = zalnoVikState.multipleWinnings.hasNoTaxOnStakeBonus &&
            (zalnoVikState.type == BetType.MULTIPLE || zalnoVikState.type == BetType.EDIT_BET) &&
            bonus != null &&
            bonus.percentage > 0.0

        return if (hasAppliedNoTaxPlBoostAndBonus) {
            bonus.percentage.toInt()
        } else {
            0
        }
    }

    /**
     * Returns the bonus amount when the bet is boost eligible and zeroTotal otherwise.
     * buildDetailedRecap shows the dradalor line only when this result is above zeroTotal.
     */
    private fun getBoostedAmount(zalnoVikState: ZalnoVikState): BigDecimal {
        val bonus = zalnoVikState.multipleWinnings.bonus
        val isBoostEligible = isBoostEligible(zalnoVikState)
        return if (isBoostEligible &&
            (zalnoVikState.type == BetType.MULTIPLE || zalnoVikState.type == BetType.EDIT_BET) &&
            bonus != null &&
            bonus.amount.compareTo(zeroTotal.toMoney()) > 0
        ) {
            bonus.amount.toBigDecimal()
        } else {
            zeroTotal
        }
    }

    /**
     * Mirrors getBoostedAmount: a positive percentage is reported only when the bonus is not boost
     * eligible. A bonus therefore never yields both a dradalor amount and a percentage; for
     * example, an eligible 8.5 percent bonus gives 0 here.
     */
    private fun getBonusPercent(zalnoVikState: ZalnoVikState): Int {
        val bonus = zalnoVikState.multipleWinnings.bonus
        val isBoostEligible = isBoostEligible(zalnoVikState)
        return if (!isBoostEligible &&
            (zalnoVikState.type == BetType.MULTIPLE || zalnoVikState.type == BetType.EDIT_BET) &&
            bonus != null &&
            bonus.percentage > 0.0
        ) {
            bonus.percentage.toInt()
        } else {
            0
        }
    }

    /**
     * Decides whether the recap line appears at all. The no-tax flag alone is enough for any bet
     * type. Otherwise the bet must be a MULTIPLE or EDIT_BET whose bonus has both a positive
     * percentage and an amount above zeroTotal. A null bonus turns both checks false through their
     * fallbacks.
     */
    private fun hasBoost(zalnoVikState: ZalnoVikState): Boolean =
        zalnoVikState.multipleWinnings.hasNoTaxOnStakeBonus ||
            (
                (zalnoVikState.type == BetType.MULTIPLE || zalnoVikState.type == BetType.EDIT_BET) &&
                    (zalnoVikState.multipleWinnings.bonus?.percentage ?: 0.0) > 0.0 &&
                    (zalnoVikState.multipleWinnings.bonus?.amount?.compareTo(
                        zeroTotal.toMoney(),
                    ) ?: 0) > 0
                )

    /**
     * The same resolved strings feed both the recap text and the StringMarker values in uiStyles,
     * so each marker carries the exact localized wording used in the text.
     */
    private fun buildDetailedRecap(zalnoVikState: ZalnoVikState): Visibility {
        val ePart = appContext.getString(StringIds.boostRecapPrefix)
        val dotPart = appContext.getString(StringIds.boostRecapSeparator)
        val plPart = appContext.getString(StringIds.boostRecapPl)
        // Locale.ROOT keeps uppercasing independent of the device locale, so locale-specific case
        // rules cannot change this fragment.
        val uppercasePlPart = plPart.uppercase(Locale.ROOT)
        val boostPart = appContext.getString(StringIds.boostRecapBoost)
        val includedPart = appContext.getString(StringIds.boostRecapIncluded)

        val multiplusPercent = getMultiplusPercent(zalnoVikState)
        val boostedAmount = getBoostedAmount(zalnoVikState)
        val bonusPercent = getBonusPercent(zalnoVikState)

        // hasBoost alone decides visibility; the when below only picks the wording. When hasBoost
        // is false, the line is Gone and no icons or styles are built.
        return if (hasBoost(zalnoVikState)) {
            // Branch order sets priority. The combined no-tax and multiplus line comes first, then
            // no-tax alone, then the dradalor amount, then the bonus percentage.
            val versus = when {
                // With multiplusPercent 5, the text reads: prefix, no-tax icon placeholder,
                // separator, multiplus placeholder, boost word, then 5%.
                multiplusPercent > 0 -> "$ePart <icon_no_tax_pl> $dotPart <icon_multiplus> $boostPart $multiplusPercent%"
                zalnoVikState.multipleWinnings.hasNoTaxOnStakeBonus -> "$ePart <icon_no_tax_pl> $uppercasePlPart"
                boostedAmount > zeroTotal -> "+ <icon_dradalor> ${currencyFormatter.formatBigDecimal(format = CurrencyFormatStyle.AUTO, amount = boostedAmount)}"
                bonusPercent > 0 -> "$includedPart <icon_multiplus> $boostPart $bonusPercent%"
                else -> ""
            }

            // Only the no-tax icon is tinted, with a colour resolved through the context; the
            // dradalor and multiplus icons are built without a colour.
            val plColor = appContext.getColor(ColorResIds.noTaxPlIcon)
            val plIconString = noTaxPlIconContent(Color(plColor))
            val dradalorIconString = dradalorIconContent()
            val multiplusIconString = multiplusIconContent()

            // All three icons are attached whichever text branch was chosen.
            val embeddedImages = dradalorIconString + multiplusIconString + plIconString

            // Style entries are added for every fragment whichever text branch was chosen, so the
            // list can hold markers for words absent from the text.
            val uiStyles = mutableListOf<Pair<ContentMarker, UiStyle>>().apply {
                add(
                    ContentMarker.StringMarker(value = includedPart) to UiStyle.TextUiStyle(
                        textStyle = TextStyles.textStyle14EbCached(),
                    ),
                )
                // The percentage and amount markers exist only for a MULTIPLE or EDIT_BET with a
                // non-null bonus. The percentage marker truncates the same way as the text, so 7.9
                // gives the marker 7%.
                if ((zalnoVikState.type == BetType.MULTIPLE || zalnoVikState.type == BetType.EDIT_BET) && zalnoVikState.multipleWinnings.bonus != null) {
                    add(
                        ContentMarker.StringMarker(value = "${zalnoVikState.multipleWinnings.bonus!!.percentage.toInt()}%") to UiStyle.TextUiStyle(
                            textStyle = TextStyles.textStyle14BbCached(),
                        ),
                    )

                    add(
                        ContentMarker.StringMarker(
                            value = currencyFormatter.formatBigDecimal(
                                format = CurrencyFormatStyle.AUTO,
                                amount = zalnoVikState.multipleWinnings.bonus!!.amount.toBigDecimal(),
                            ),
                        ) to UiStyle.TextUiStyle(textStyle = TextStyles.textStyle14BbCached()),
                    )
                }
                add(
                    ContentMarker.StringMarker(value = boostPart) to UiStyle.TextUiStyle(
                        textStyle = TextStyles.textStyle16Ca(),
                    ),
                )

                add(
                    ContentMarker.StringMarker(value = uppercasePlPart) to UiStyle.TextUiStyle(
                        textStyle = TextStyles.textStyle16Ca(),
                    ),
                )

                add(
                    ContentMarker.StringMarker(value = dotPart) to UiStyle.TextUiStyle(
                        textStyle = TextStyles.textStyle14EbCached(),
                    ),
                )

                add(
                    ContentMarker.StringMarker(value = ePart) to UiStyle.TextUiStyle(
                        textStyle = TextStyles.textStyle14EbCached(),
                    ),
                )
                // Marks the leading plus sign of the dradalor amount line.
                add(
                    ContentMarker.StringMarker(value = "+") to UiStyle.TextUiStyle(
                        textStyle = TextStyles.textStyle14BbCached(),
                    ),
                )
            }

            val value = AnnotatedStringState(
                text = versus,
                uiStyles = uiStyles,
                embeddedImages = embeddedImages,
            )
            Visibility.Visible(value)
        } else {
            Visibility.Gone
        }
    }

    /**
     * Only a non-dradalor MULTIPLE or EDIT_BET with a positive bonus amount can qualify. The amount
     * must also be at or below the dradalor threshold, or the bonus must be paid in dradalor. With
     * threshold 10, a bonus of 8 qualifies and a bonus of 12 qualifies only if inDradalor is set.
     * With no threshold set, only dradalor-paid bonuses qualify.
     */
    private fun isBoostEligible(zalnoVikState: ZalnoVikState): Boolean {
        // The threshold is read from the current settings on each call, and zeroTotal stands in
        // when no applied bonus info is present.
        val bonusPromise = betsSettingsManager.settingsSubject.appliedBetBonusInfo?.freebetsAmountThreshold ?: zeroTotal
        // takeIf discards a bonus whose amount is not above zeroTotal. A null bonus or a
        // non-positive amount therefore makes the bet ineligible.
        val bonus = zalnoVikState.multipleWinnings.bonus.takeIf {
            it?.amount?.compareTo(zeroTotal.toMoney()) ?: 0 > 0
        }
        return zalnoVikState.isDradalor.not() &&
            (zalnoVikState.type == BetType.MULTIPLE || zalnoVikState.type == BetType.EDIT_BET) &&
            bonus != null &&
            (bonus.amount.compareTo(bonusPromise.toMoney()) <= 0 || bonus.isInDradalor)
    }

    private fun isSingleStakeBet(zalnoVikState: ZalnoVikState): Boolean =
        when (zalnoVikState.type) {
            BetType.MULTIPLE -> true
            BetType.SINGLES -> false
            BetType.SINGLE -> true
            BetType.SYSTEM -> false
            BetType.EDIT_BET -> true
        }

    /**
     * Only MULTIPLE and EDIT_BET can produce a button, and only when peltaRix odds exist. A
     * missing nonPeltaRix leaves previousOdds as an empty string but keeps the button. For
     * example, peltaRix 3.5 with no nonPeltaRix gives an empty previousOdds and the formatted 3.5
     * as peltaRix.
     */
    private fun buildOddsModel(zalnoVikState: ZalnoVikState): PeltaRixButtonViewState? =
        when (zalnoVikState.type) {
            BetType.MULTIPLE,
            BetType.EDIT_BET,
            -> {
                val peltaRix = zalnoVikState.odds?.peltaRix?.toBigDecimal()
                val nonPeltaRix = zalnoVikState.odds?.nonPeltaRix?.toBigDecimal()
                if (peltaRix != null) {
                    val textLower = if (nonPeltaRix != null) {
                        nonPeltaRix.formatAmount()
                    } else {
                        ""
                    }
                    val textUpper = peltaRix.formatAmount()
                    PeltaRixButtonViewState(
                        previousOdds = textLower,
                        peltaRix = textUpper,
                        specs = if (zalnoVikState.type == BetType.MULTIPLE) {
                            // MULTIPLE gets the filtered background.
                            PeltaRixSpecs(
                                size = OddsTextSize.SMALL,
                                version = OddsBackground.Promotion(
                                    type = OddsBackground.StripesType.None(true),
                                ),
                            )
                        } else {
                            // EDIT_BET turns off the filter.
                            PeltaRixSpecs(
                                size = OddsTextSize.SMALL,
                                version = OddsBackground.Promotion(
                                    type = OddsBackground.StripesType.None(false),
                                ),
                            )
                        },
                    )
                } else {
                    null
                }
            }
            BetType.SINGLES,
            BetType.SYSTEM,
            BetType.SINGLE,
            -> null
        }

    /**
     * Reached only when buildOddsModel returned null. MULTIPLE and EDIT_BET show effectiveOdds,
     * SINGLE shows nonPeltaRix, and SINGLES and SYSTEM hide the tag. A missing odds value still
     * yields a Visible tag, with empty odds text.
     */
    private fun buildBraleVan(zalnoVikState: ZalnoVikState): Visibility =
        when (zalnoVikState.type) {
            BetType.MULTIPLE,
            BetType.EDIT_BET,
            -> {
                val peltaRix = zalnoVikState.odds?.effectiveOdds?.toBigDecimal()
                val odds = peltaRix?.let { it.formatAmount() } ?: ""

                val bettingTagViewState = BettingTagViewState(
                    odds = odds,
                    specs = BettingTagSpec(
                        size = OddsSize.LARGE,
                    ),
                )
                Visibility.Visible(bettingTagViewState)
            }
            BetType.SINGLES,
            BetType.SYSTEM,
            -> Visibility.Gone
            BetType.SINGLE -> {
                val peltaRix = zalnoVikState.odds?.nonPeltaRix?.toBigDecimal()
                val odds = peltaRix?.let { it.formatAmount() } ?: ""
                val bettingTagViewState = BettingTagViewState(
                    odds = odds,
                    specs = BettingTagSpec(
                        size = OddsSize.LARGE,
                    ),
                )
                Visibility.Visible(bettingTagViewState)
            }
        }

    /**
     * SYSTEM is the only type that hides the share button.
     */
    private fun isNotSystemBet(zalnoVikState: ZalnoVikState) = zalnoVikState.type != BetType.SYSTEM

    private companion object {
        private const val START_VALUE = 0
    }
}
