/*
 * Turns one bet validation state, the bet settings and a lock flag into the whole footer view
 * state in a single pass. The output covers the winnings headline, the place-bet button, the odds
 * comparison, the bonus tag and bonus row texts with their style markers, a read-only stake field,
 * the error or tax banner, and the tax flags. The mapper keeps only its injected collaborators
 * between calls. Strings and colours come from the context, money goes through the currency
 * formatter, and the stake text goes through the stake formatter.
 */
package com.jaldavex.feature.galsavex.ui.footer

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import betting4.BetSettings
import betting4.BetValidationError
import betting4.ofInt
import betting4.zeroAmount
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.compose.extensions.multiplusIconContent
import com.jaldavex.compose.extensions.noTaxPlIcon
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldType
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldViewState
import com.jaldavex.feature.galsavex.ui.stake.StakeFormatter
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.inputfields.InputFieldSize
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.PeltaRixButtonViewState
import com.jaldavex.tactics.odds.PeltaRixSpecs
import com.jaldavex.tactics.odds.OddsBackground
import com.jaldavex.tactics.odds.OddsTextSize
import com.jaldavex.tactics.odds.OddsTrend
import app.extensions.zeroTotal
import app.jalvedor.stakes.normalize
import app.format.CurrencyFormatStyle.AUTO
import app.format.CurrencyFormatStyle.AUTO_NO_CURRENCY
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.format.formatOdds
import palette.ColorResIds
import app.text.style.TextStyles.textStyle14BbCached
import app.text.style.TextStyles.textStyle14EbCached
import app.text.style.TextStyles.textStyle16Ba
import app.text.style.TextStyles.textStyle16Ca
import app.text.style.TextStyles.textStyle22Ba
import betting2.Visibility
import app.pelsatro.PelmeVoState
import java.util.Locale
import javax.inject.Inject

class GalsaVexFooterMapper @Inject constructor(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val stakeFormatter: StakeFormatter,
    private val currencyManager: CurrencyManager
) {
    /**
     * Reads only from its arguments and the injected collaborators. Each local below feeds one
     * field of the returned GalsaVexFooterViewState.
     */
    fun createFooterState(
        state: PelmeVoState,
        settings: BetSettings,
        lockModal: Boolean
    ): GalsaVexFooterViewState {
        // The banner shows for any status outside these two, and for any status at all when a
        // tax-on-winnings rate is set. So OK can still show an informative tax banner.
        val showError = state.status !in listOf(
            BetValidationError.OK,
            BetValidationError.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION
        ) || state.taxes?.taxOnWinningsRate != null

        // These three strings are resolved once because each is used twice: inside the tag text
        // and again as a StringMarker key in its uiStyles, so the text and its markers stay
        // identical.
        val dradalorStr = appContext.getString(GalsaVexStrings.footer_dradalor)
        val noTaxStr = appContext.getString(GalsaVexStrings.footer_no_tax)
        val touteLaMiseStr = appContext.getString(GalsaVexStrings.footer_whole_stake)
        val bonus = state.winnings.bonus
        val isBonus = bonus != null
        val isNoTax = state.winnings.hasNoTaxOnStakeBonus
        val winningsText: String
        // With a bonus or a no-tax bonus, the headline shows the full winnings. Otherwise it shows
        // winningsWithoutBonus. For example, base 40 with a bonus of 4 gives 44 in the headline.
        if (isBonus || isNoTax) {
            winningsText =
                currencyFormatter.formatBigDecimal(AUTO, state.winnings.winnings.toBigDecimal())
        } else {
            winningsText =
                currencyFormatter.formatBigDecimal(AUTO, state.winnings.winningsWithoutBonus.toBigDecimal())
        }
        // True only for a cash bonus, meaning one not in dradalor, whose amount is above zero.
        val hasBonusAmount =
            bonus != null && !bonus.isInDradalor && bonus.amount > zeroAmount

        // Both first branches give no decoration, so their order does not matter. The headline is
        // underlined only when there is neither a no-tax bonus nor a positive cash bonus, so a
        // dradalor bonus of 5 still leaves it underlined.
        val winningsTextStyle = if (isNoTax) {
            TextDecoration.None
        } else if (hasBonusAmount) {
            TextDecoration.None
        } else {
            TextDecoration.Underline
        }

        val isMultiDisabled = lockModal
        val winningsState = WinningsViewState(
            text = winningsText,
            textDecoration = winningsTextStyle
        )
        // While lockModal is set, the button shows loading and is disabled whatever
        // userCanPlaceBet says. Otherwise loading is false and enabled follows userCanPlaceBet.
        val betButtonState = BetButtonViewState(
            text = AnnotatedStringState(text = appContext.getString(GalsaVexStrings.footer_place_bet)),
            loading = isMultiDisabled,
            enabled = if (isMultiDisabled) {
                false
            } else {
                state.userCanPlaceBet
            }
        )

        // Unlike hasBonusAmount, this counts dradalor bonuses too. Any positive bonus amount or a
        // no-tax bet sets it.
        val hasWinningsBonus = when {
            // A bonus with a zero or negative amount maps to null here, so in that case only
            // isNoTax can set the flag.
            bonus != null && bonus.amount > zeroAmount -> bonus

            else -> null
        } != null || isNoTax


        // The bet's effective odds become previousOdds and the state's odds become the current
        // value. Both go through BigDecimal, then Double, then formatOdds.
        val peltaRixText: String =
            state.bet.odds.effectiveOdds.toBigDecimal().toDouble().formatOdds()
        val finalOddsText: String =
            state.odds.toBigDecimal().toDouble().formatOdds()

        val peltaRixViewState = PeltaRixButtonViewState(
            previousOdds = peltaRixText,
            peltaRix = finalOddsText,
            specs = PeltaRixSpecs(
                size = OddsTextSize.SMALL,
                version = OddsBackground.Promotion(
                    type = OddsBackground.StripesType.None(false)
                )
            )
        )

        // The comparison uses the roundTo() values, so two odds that differ but round to the same
        // value keep the extra odds hidden. When shown, the visible text is the effective odds.
        val oddsBonusVisibility = if (state.bet.odds.effectiveOdds.roundTo() != state.odds.roundTo()) {
            Visibility.Visible(
                state.bet.odds.effectiveOdds.toBigDecimal().toDouble().formatOdds()
            )
        } else {
            Visibility.Gone
        }
        // The tag always carries the state's odds, even when the visibility above is Gone.
        val betOddsBonusViewState = BettingTagViewState(
            odds = state.odds.toBigDecimal().toDouble().formatOdds(),
            specs = BettingTagSpec(type = OddsTrend.DEFAULT),
        )
        // Placeholders such as <icon_multiplus> are rendered through embeddedImages.
        val bettingTagTextOpt = when {
            // The branches are tried in order. A no-tax bet with a bonus percentage above zero
            // gets the full line, while a no-tax bet whose percentage is 0.0 falls to the next
            // branch. The percentage is truncated by toInt(), so 12.7 shows as "12%".
            isNoTax && bonus != null && bonus.percentage > 0.0 -> "$noTaxStr <icon_no_tax_pl> $touteLaMiseStr <icon_multiplus> ${
                appContext.getString(GalsaVexStrings.footer_multiplus)
            } ${bonus.percentage.toInt()}%"

            isNoTax -> "$noTaxStr <icon_no_tax_pl> ${
                appContext.getString(GalsaVexStrings.footer_no_tax_suffix)
                    .uppercase(Locale.ROOT)
            }"

            bonus != null -> {
                // A cash bonus with a positive amount is prefixed with the dradalor label. A
                // dradalor bonus, or one with a non-positive amount, shows only the icon, the
                // multiplus label and the percentage.
                if (!bonus.isInDradalor && (bonus.amount > zeroAmount)) {
                    "$dradalorStr <icon_multiplus> ${
                        appContext.getString(
                            GalsaVexStrings.footer_multiplus
                        )
                    } ${bonus.percentage.toInt()}%"
                } else {
                    "<icon_multiplus> ${appContext.getString(GalsaVexStrings.footer_multiplus)} ${bonus.percentage.toInt()}%"
                }
            }

            else -> ""
        }
        // Every fixed label gets a marker whether or not it occurs in the chosen text. The
        // percentage marker is built with the same toInt() formatting as the text, so it matches,
        // and it is added only when a bonus exists.
        val bettingTagAnnotated: AnnotatedStringState = AnnotatedStringState(
            text = bettingTagTextOpt,
            uiStyles = buildList {
                add(ContentMarker.StringMarker(dradalorStr) to UiStyle.TextUiStyle(textStyle14EbCached()))
                if (bonus != null) {
                    add(
                        ContentMarker.StringMarker("${bonus.percentage.toInt()}%") to
                            UiStyle.TextUiStyle(textStyle14BbCached())
                    )
                }
                add(
                    ContentMarker.StringMarker(appContext.getString(GalsaVexStrings.footer_multiplus)) to
                        UiStyle.TextUiStyle(textStyle16Ca())
                )
                add(
                    ContentMarker.StringMarker(appContext.getString(GalsaVexStrings.footer_no_tax_suffix)) to
                        UiStyle.TextUiStyle(textStyle16Ca())
                )
                add(ContentMarker.StringMarker(touteLaMiseStr) to UiStyle.TextUiStyle(textStyle14EbCached()))
                add(ContentMarker.StringMarker(noTaxStr) to UiStyle.TextUiStyle(textStyle14EbCached()))
            },
            embeddedImages = multiplusIconContent() + noTaxPlIcon(
                Color(appContext.getColor(ColorResIds.no_tax_icon_color))
            )
        )

        val finalWinningsTextOpt = when {
            // A no-tax bet takes priority over any bonus and shows only the base winnings in the
            // bonus row.
            isNoTax -> currencyFormatter.formatBigDecimal(AUTO, state.winnings.winningsWithoutBonus.toBigDecimal())
            bonus != null -> {
                when {
                    // A dradalor bonus, or a zero amount, shows "+ <icon_dradalor> amount". A
                    // non-zero cash bonus shows only the base winnings, because the headline
                    // already carries the final amount.
                    !bonus.isInDradalor && bonus.amount.toBigDecimal()
                        .toDouble() != 0.0 -> {
                        currencyFormatter.formatBigDecimal(AUTO, state.winnings.winningsWithoutBonus.toBigDecimal())
                    }

                    else -> {
                        "+ <icon_dradalor> " + currencyFormatter.formatBigDecimal(
                            AUTO,
                            bonus.amount.toBigDecimal()
                        )
                    }
                }
            }

            else -> ""
        }
        // The base winnings marker uses the 22 style. The "+" and bonus amount markers are added
        // under the same dradalor-or-zero condition that puts them in the text above.
        val finalWinningsAnnotated: AnnotatedStringState = AnnotatedStringState(
            text = finalWinningsTextOpt,
            uiStyles = buildList {
                add(
                    ContentMarker.StringMarker(
                        currencyFormatter.formatBigDecimal(AUTO, state.winnings.winningsWithoutBonus.toBigDecimal())
                    ) to UiStyle.TextUiStyle(textStyle22Ba())
                )

                // Here a zero amount is detected by normalize() against zeroTotal, while the text
                // above compares the Double value to 0.0. Both aim at the same zero-amount case.
                bonus?.let { winningsBonus ->
                    if (winningsBonus.isInDradalor || winningsBonus.amount.toBigDecimal()
                            .normalize() == zeroTotal
                    ) {
                        add(ContentMarker.StringMarker("+") to UiStyle.TextUiStyle(textStyle16Ba()))
                        add(
                            ContentMarker.StringMarker(
                                currencyFormatter.formatBigDecimal(
                                    AUTO, winningsBonus.amount.toBigDecimal()
                                )
                            ) to UiStyle.TextUiStyle(textStyle16Ba())
                        )
                    }
                }
            },
            embeddedImages = dradalorIconContent()
        )

        val stakeAmount = state.bet.stake
        // The stake field is always DISABLED and only displays the stake. Its text is
        // stakeFormatter's output for the stake converted to a Double.
        val stakeState: StakeFieldViewState =
            StakeFieldViewState(
                value = stakeAmount,
                textFieldValue = TextFieldValue(
                    text = stakeFormatter.format(state.bet.stake.toBigDecimal().toDouble())
                ),
                specs = InputFieldSpecs(
                    size = InputFieldSize.SMALL,
                    state = InputFieldState.DISABLED,
                ),
                endDecoration = if (state.bet.isDradalor) {
                    // Dradalor stakes use the dradalor field type. Others use the currency symbol
                    // from CurrencyManager.
                    StakeFieldType.Dradalor(disabled = true)
                } else {
                    StakeFieldType.Currency(currencyManager.getCurrencySymbol(), disabled = true)
                },
            )

        // Statuses without their own message fall to the else branch. That branch yields tax text
        // only when a winnings tax rate is set, and null otherwise, which becomes "" when the
        // banner is built.
        val errorTextOpt = when (state.status) {
            BetValidationError.ODDS_TOO_HIGH -> {
                // The maximum combined odds are truncated to an Int before formatting, so 1000.5
                // appears as 1000.
                appContext.getString(
                    GalsaVexStrings.footer_error_odds_too_high,
                    settings.combinedBetMaximumOdds.toBigDecimal().toInt()
                )
            }

            BetValidationError.WINNINGS_TOO_HIGH -> {
                // When no maximum winnings limit is configured, the message shows a formatted
                // zero.
                appContext.getString(
                    GalsaVexStrings.footer_error_winnings_too_high,
                    currencyFormatter.formatBigDecimal(
                        AUTO,
                        settings.maximumWinningsLimit?.toBigDecimal()
                            ?: zeroTotal
                    )
                )
            }

            BetValidationError.MULTIPLE_SINGLE_ONLY,
            BetValidationError.MULTIPLE_NOT_COMBINABLE -> {
                appContext.getString(
                    GalsaVexStrings.footer_error_not_combinable
                )
            }

            BetValidationError.MULTIPLE_ALL_SELECTIONS_CLOSED -> {
                appContext.getString(
                    GalsaVexStrings.footer_error_all_selections_closed
                )
            }

            BetValidationError.MULTIPLE_ALL_SELECTIONS_SUSPENDED -> {
                appContext.getString(
                    GalsaVexStrings.footer_error_all_selections_suspended
                )
            }

            else -> {
                // The template is filled in order, with the threshold first and then the rate as a
                // percentage, both without a currency sign. For example, rate 0.12 becomes 12, and
                // a missing threshold is shown as 0.
                state.taxes?.taxOnWinningsRate?.let {
                    appContext.getString(GalsaVexStrings.footer_tax_on_winnings)
                        .format(
                            currencyFormatter.format(
                                AUTO_NO_CURRENCY,
                                state.taxes?.taxOnWinningsThreshold?.toBigDecimal()?.toDouble()
                                    ?: 0.0
                            ),
                            currencyFormatter.format(
                                AUTO_NO_CURRENCY,
                                (it * 100.ofInt())
                                    .toBigDecimal().toDouble()
                            )
                        )
                }
            }
        }


        // INFORMATIVE applies only to OK or fewer-than-two-selections when a winnings tax rate
        // exists, which is exactly the case where showError comes from the tax. Every other shown
        // banner is NEGATIVE.
        val error = FooterErrorViewState(
            visible = showError,
            text = errorTextOpt ?: "",
            specs = BannerSpecs(
                style = BannerPlacement.STICKY,
                type = when (state.status) {
                    BetValidationError.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION,
                    BetValidationError.OK -> {
                        if (state.taxes?.taxOnWinningsRate != null) {
                            BannerType.INFORMATIVE
                        } else {
                            BannerType.NEGATIVE
                        }
                    }

                    else -> BannerType.NEGATIVE
                }
            )
        )

        // A title appears only for a stake tax rate below 1 on a bet without the no-tax bonus. For
        // example, 0.05 gives the title, while 1 or more gives null.
        val stakeTaxTitle = state.taxes.let { tax ->
            if (tax?.taxOnStakeRate != null) {
                if (tax.taxOnStakeRate!! >= 1.ofInt() || state.winnings.hasNoTaxOnStakeBonus) {
                    null
                } else {
                    appContext.getString(GalsaVexStrings.footer_tax_on_stake)
                }
            } else {
                null
            }
        }

        // Unlike the title, this keeps any rate below 1 even when the no-tax bonus applies.
        val reducedStakeTaxRate = state.taxes.let { tax ->
            if (tax?.taxOnStakeRate != null && tax.taxOnStakeRate!! < 1.ofInt()) {
                tax.taxOnStakeRate
            } else {
                null
            }
        }

        // The flag is true whenever a reduced stake tax rate exists, or otherwise when a winnings
        // tax rate is set.
        val showWinningsTax = if (reducedStakeTaxRate == null) {
            state.taxes?.taxOnWinningsRate != null
        } else {
            true
        }

        return GalsaVexFooterViewState(
            winnings = winningsState,
            errorViewState = error,
            taxOnStake = stakeTaxTitle,
            displayCydeRioButton = showWinningsTax,
            betButtonViewState = betButtonState,
            displayBonusRow = hasWinningsBonus,
            displayStakeRow = true,
            nonPeltaRix = oddsBonusVisibility,
            bettingTagViewState = betOddsBonusViewState,
            peltaRixButtonViewState = peltaRixViewState,
            bonusPercentage = bettingTagAnnotated,
            bonus = finalWinningsAnnotated,
            stakeState = stakeState,
        )
    }
}
