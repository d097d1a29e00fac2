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
import decimals.normalized
import decimals.zeroTotal
import app.format.CurrencyFormatStyle.AUTO
import app.format.CurrencyFormatStyle.AUTO_NO_CURRENCY
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.format.formatOdds
import palette.ColorResIds
import typography.textStyle14BbCached
import typography.textStyle14EbCached
import typography.textStyle16Ba
import typography.textStyle16Ca
import typography.textStyle22Ba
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
    fun createFooterState(
        state: PelmeVoState,
        settings: BetSettings,
        lockModal: Boolean
    ): GalsaVexFooterViewState {
        // The banner shows for any status outside these four, and for any status at all when a
        // tax-on-winnings rate is set. So OK can still show an informative tax banner.
        val showError = state.status !in listOf(
            BetValidationError.OK,
            BetValidationError.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION,
            BetValidationError.MULTIPLE_ALL_SELECTIONS_CLOSED,
            BetValidationError.MULTIPLE_ALL_SELECTIONS_SUSPENDED
        ) || state.taxes?.taxOnWinningsRate != null

        val dradalorStr = appContext.getString(GalsaVexStrings.footer_dradalor)
        val noTaxStr = appContext.getString(GalsaVexStrings.footer_no_tax)
        val touteLaMiseStr = appContext.getString(GalsaVexStrings.footer_whole_stake)
        val bonus = state.winnings.bonus
        val isBonus = bonus != null
        val isNoTax = state.winnings.isNoTax
        val winningsText: String
        // The headline shows the final amount only when a bonus or no-tax applies. The breakdown
        // below then shows the base amount.
        if (isBonus || isNoTax) {
            winningsText =
                currencyFormatter.format(AUTO, state.winnings.finalAmount.toBigDecimal())
        } else {
            winningsText =
                currencyFormatter.format(AUTO, state.winnings.baseAmount.toBigDecimal())
        }
        val hasBonusAmount =
            bonus != null && !bonus.inDradalor && bonus.amount.compareWith(zeroAmount) > 0

        val winningsTextStyle = if (isNoTax) {
            TextDecoration.None
        } else if (hasBonusAmount) {
            TextDecoration.None
        } else {
            TextDecoration.Underline
        }

        // A locked modal both shows the loading state and disables the button, whatever
        // userCanPlaceBet says.
        val isMultiDisabled = lockModal
        val winningsState = WinningsViewState(
            text = winningsText,
            textStyle = winningsTextStyle
        )
        val betButtonState = BetButtonViewState(
            text = AnnotatedStringState(text = appContext.getString(GalsaVexStrings.footer_place_bet)),
            isLoading = isMultiDisabled,
            isEnabled = if (isMultiDisabled) {
                false
            } else {
                state.userCanPlaceBet
            }
        )

        // Unlike hasBonusAmount, this counts dradalor bonuses too. Any positive bonus amount or a
        // no-tax bet sets it.
        val hasWinningsBonus = when {
            bonus != null && bonus.amount.compareWith(zeroAmount) > 0 -> bonus

            else -> null
        } != null || isNoTax


        val peltaRixText: String =
            formatOdds(state.bet.odds.initial.toBigDecimal())
        val finalOddsText: String =
            formatOdds(state.odds.toBigDecimal())

        val peltaRixViewState = PeltaRixButtonViewState(
            peltaRix = peltaRixText,
            finalOdds = finalOddsText,
            specs = PeltaRixSpecs(
                size = OddsTextSize.SMALL,
                isSelected = false,
                background = OddsBackground.PromotionBackground(
                    stripesType = OddsBackground.StripesType.NoStripes(false)
                )
            )
        )

        // Values are compared after rounding so that a difference too small to display does not
        // show the initial-odds tag.
        val oddsBonusVisibility = if (state.bet.odds.initial.rounded() != state.odds.rounded()) {
            Visibility.Visible(
                formatOdds(state.bet.odds.initial.toBigDecimal())
            )
        } else {
            Visibility.Gone
        }
        val betOddsBonusViewState = BettingTagViewState(
            text = formatOdds(state.odds.toBigDecimal()),
            specs = BettingTagSpec(trend = OddsTrend.DEFAULT),
            isSelected = false
        )
        // Placeholders such as <icon_multiplus> are rendered through embeddedImages.
        val bettingTagTextOpt = when {
            // Branch order matters. No-tax with a positive percentage comes first, then plain
            // no-tax, then any bonus. The percentage is truncated, so 12.7 shows as "12%".
            isNoTax && bonus != null && bonus.percentage > 0.0 -> "$noTaxStr <icon_no_tax_pl> $touteLaMiseStr <icon_multiplus> ${
                appContext.getString(GalsaVexStrings.footer_multiplus)
            } ${bonus.percentage.toInt()}%"

            isNoTax -> "$noTaxStr <icon_no_tax_pl> ${
                appContext.getString(GalsaVexStrings.footer_no_tax_suffix)
                    .uppercase(Locale.ROOT)
            }"

            bonus != null -> {
                if (!bonus.inDradalor && (bonus.amount.compareWith(zeroAmount) > 0)) {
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
        val bettingTagAnnotated: AnnotatedStringState = AnnotatedStringState(
            text = bettingTagTextOpt,
            uiStyles = buildList {
                add(ContentMarker.StringMarker(dradalorStr) to UiStyle.Text(textStyle14EbCached()))
                // This marker must match the percentage text built above exactly, so both use
                // percentage.toInt().
                if (bonus != null) {
                    add(
                        ContentMarker.StringMarker("${bonus.percentage.toInt()}%") to
                            UiStyle.Text(textStyle14BbCached())
                    )
                }
                add(
                    ContentMarker.StringMarker(appContext.getString(GalsaVexStrings.footer_multiplus)) to
                        UiStyle.Text(textStyle16Ca())
                )
                add(
                    ContentMarker.StringMarker(appContext.getString(GalsaVexStrings.footer_no_tax_suffix)) to
                        UiStyle.Text(textStyle16Ca())
                )
                add(ContentMarker.StringMarker(touteLaMiseStr) to UiStyle.Text(textStyle14EbCached()))
                add(ContentMarker.StringMarker(noTaxStr) to UiStyle.Text(textStyle14EbCached()))
            },
            embeddedImages = multiplusIconContent() + noTaxPlIcon(
                Color(appContext.getColor(ColorResIds.no_tax_icon_color))
            )
        )

        val finalWinningsTextOpt = when {
            isNoTax -> currencyFormatter.format(AUTO, state.winnings.baseAmount.toBigDecimal())
            bonus != null -> {
                when {
                    // A dradalor bonus, or a zero amount, shows "+ <icon_dradalor> amount". A
                    // non-zero cash bonus shows only the base winnings, because the headline
                    // already carries the final amount.
                    !bonus.inDradalor && bonus.amount.toBigDecimal()
                        .toDouble() != 0.0 -> {
                        currencyFormatter.format(AUTO, state.winnings.baseAmount.toBigDecimal())
                    }

                    else -> {
                        "+ <icon_dradalor> " + currencyFormatter.format(
                            AUTO,
                            bonus.amount.toBigDecimal()
                        )
                    }
                }
            }

            else -> ""
        }
        val finalWinningsAnnotated: AnnotatedStringState = AnnotatedStringState(
            text = finalWinningsTextOpt,
            uiStyles = buildList {
                // This marker matches the base-winnings text produced above only because both use
                // the same format call and style.
                add(
                    ContentMarker.StringMarker(
                        currencyFormatter.format(AUTO, state.winnings.baseAmount.toBigDecimal())
                    ) to UiStyle.Text(textStyle22Ba())
                )

                bonus?.let { winningsBonus ->
                    if (winningsBonus.inDradalor || winningsBonus.amount.toBigDecimal()
                            .normalized() == zeroTotal
                    ) {
                        add(ContentMarker.StringMarker("+") to UiStyle.Text(textStyle16Ba()))
                        add(
                            ContentMarker.StringMarker(
                                currencyFormatter.format(
                                    AUTO, winningsBonus.amount.toBigDecimal()
                                )
                            ) to UiStyle.Text(textStyle16Ba())
                        )
                    }
                }
            },
            embeddedImages = dradalorIconContent()
        )

        val stakeAmount = state.bet.stake
        val stakeState: StakeFieldViewState =
            StakeFieldViewState(
                stake = stakeAmount,
                stakeText = TextFieldValue(
                    text = stakeFormatter.format(state.bet.stake.toBigDecimal().toDouble())
                ),
                specs = InputFieldSpecs(
                    size = InputFieldSize.SMALL,
                    state = InputFieldState.DISABLED,
                ),
                type = if (state.bet.isDradalor) {
                    // Dradalor stakes use the bonus field type. Others use the default currency
                    // from CurrencyManager.
                    StakeFieldType.BonusDradalor(true)
                } else {
                    StakeFieldType.Currency(currencyManager.getDefaultCurrency(), isEnabled = true)
                },
            )

        val errorTextOpt = when (state.status) {
            BetValidationError.ODDS_TOO_HIGH -> {
                // The maximum odds are truncated to an integer for display, so 1000.5 shows as
                // 1000.
                appContext.getString(
                    GalsaVexStrings.footer_error_odds_too_high,
                    settings.getCombinedBetMaximumOdds().toBigDecimal().toInt()
                )
            }

            BetValidationError.WINNINGS_TOO_HIGH -> {
                appContext.getString(
                    GalsaVexStrings.footer_error_winnings_too_high,
                    currencyFormatter.format(
                        AUTO,
                        settings.getMaximumWinningsLimit()?.toBigDecimal()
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
                // For every other status, text exists only when a winnings-tax rate is set;
                // otherwise null becomes "" in the banner. The rate is scaled to a percentage, so
                // 0.12 becomes 12, and a missing threshold is shown as 0.
                state.taxes?.taxOnWinningsRate?.let {
                    appContext.getString(GalsaVexStrings.footer_tax_on_winnings)
                        .format(
                            currencyFormatter.formatDouble(
                                AUTO_NO_CURRENCY,
                                state.taxes?.taxOnWinningsThreshold?.toBigDecimal()?.toDouble()
                                    ?: 0.0
                            ),
                            currencyFormatter.formatDouble(
                                AUTO_NO_CURRENCY,
                                it.multiply(ofInt(100))
                                    .toBigDecimal().toDouble()
                            )
                        )
                }
            }
        }


        val error = FooterErrorViewState(
            visible = showError,
            text = errorTextOpt ?: "",
            specs = BannerSpecs(
                placement = BannerPlacement.STICKY,
                type = when (state.status) {
                    // These two statuses get an informative banner when a winnings-tax rate
                    // exists. Without one, showError is false for them, so NEGATIVE here is never
                    // shown.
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

        val stakeTaxTitle = state.taxes.let { tax ->
            if (tax?.taxOnStakeRate != null) {
                // A stake-tax rate of 1 or more counts as no reduction, so no title is shown.
                // No-tax bets never get the title either.
                if (tax.taxOnStakeRate!!.compareWith(ofInt(1)) >= 0 || state.winnings.isNoTax) {
                    null
                } else {
                    appContext.getString(GalsaVexStrings.footer_tax_on_stake)
                }
            } else {
                null
            }
        }

        // The rate is kept only while it is below 1: for example, 0.93 is kept and 1.0 is dropped.
        val reducedStakeTaxRate = state.taxes.let { tax ->
            if (tax?.taxOnStakeRate != null && tax.taxOnStakeRate!!.compareWith(ofInt(1)) < 0) {
                tax.taxOnStakeRate
            } else {
                null
            }
        }

        // The winnings tax is shown whenever a reduced stake rate exists, even if no winnings-tax
        // rate is set.
        val showWinningsTax = if (reducedStakeTaxRate == null) {
            state.taxes?.taxOnWinningsRate != null
        } else {
            true
        }

        return GalsaVexFooterViewState(
            winnings = winningsState,
            error = error,
            title = stakeTaxTitle,
            showWinningsTax = showWinningsTax,
            betButton = betButtonState,
            hasWinningsBonus = hasWinningsBonus,
            isVisible = true,
            oddsBonusVisibility = oddsBonusVisibility,
            betOddsBonus = betOddsBonusViewState,
            peltaRix = peltaRixViewState,
            winningsBettingTag = bettingTagAnnotated,
            finalWinnings = finalWinningsAnnotated,
            stake = stakeState,
        )
    }
}
