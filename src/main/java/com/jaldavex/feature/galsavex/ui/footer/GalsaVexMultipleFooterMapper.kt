/*
 * Turns the multiple bet's state, the bet settings and the feature flags into the slip footer's
 * view state in a single toFooterState call. The validation status drives most parts: whether the
 * error banner shows and its type, the error text, whether the stake row shows, the stake field's
 * error styling and the odds trend. The bonus and tax-free flags choose the winnings decoration,
 * the boost label and the winnings tag. Strings come from appContext and amounts from
 * currencyFormatter. The stake field's text is read from stakeFieldHandler under "MULTIPLE", and
 * the switch depends on balanceManager's bet flag and total balance.
 */
package com.jaldavex.feature.galsavex.ui.footer

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import balance.BalanceManager
import betting2.Visibility
import betting4.BetSettings
import betting4.BetValidationError
import betting4.ofInt
import betting4.zeroAmount
import resources.ColorResIds
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.ContentMarker.StringMarker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.compose.extensions.multiplusIconContent
import com.jaldavex.compose.extensions.noTaxPlIconContent
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import com.jaldavex.feature.galsavex.ui.stake.CurrencyState
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldType
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldViewState
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.inputfields.InputFieldSize
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.PeltaRixButtonViewState
import com.jaldavex.tactics.odds.PeltaRixSpecs
import com.jaldavex.tactics.odds.OddsBackground
import com.jaldavex.tactics.odds.OddsBackground.StripesType
import com.jaldavex.tactics.odds.OddsTextSize
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.tactics.switch_.SwitchViewState
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.format.OddsFormatter
import kotlinx.collections.immutable.persistentListOf
import app.insurance.ui.InsuranceViewState
import java.util.Locale
import app.text.style.TextStyles
import app.extensions.BigDecimalUtils
import app.extensions.BooleanUtils
import app.pelsatro.MultipleState

/**
 * Keeps no mutable state. Each toFooterState call reads the balance manager, the currency manager
 * and the stake field store again, so its result follows the current balance and stake text.
 */
class GalsaVexMultipleFooterMapper(
    private val appContext: Context,
    private val balanceManager: BalanceManager,
    private val currencyFormatter: CurrencyFormatter,
    private val stakeFieldHandler: StakeFieldStore,
    private val currencyManager: CurrencyManager,
) {
    /**
     * Builds every footer part as a local value, then puts them all into one
     * GalsaVexFooterViewState. Several parts use the same status or bonus tests, so a change to
     * one rule may need to be made in the other places as well.
     */
    fun toFooterState(
        multipleState: MultipleState,
        settings: BetSettings,
        betEnabled: Boolean,
        checkNoTaxOnStake: Boolean,
        insuranceEnabled: Boolean,
        showBetTags: Boolean,
    ): GalsaVexFooterViewState {
        val status = multipleState.betStatus
        // For OK, the two system selection-count statuses, a null stake and a low stake, the
        // banner shows only when a tax-on-winnings rate exists; any other status always shows it.
        // Example: STAKE_TOO_LOW with no taxes gives false, while ODDS_TOO_HIGH gives true.
        val stakeAllowed =
            when (status) {
                BetValidationError.OK,
                BetValidationError.SYSTEM_MIN_NUMBER_OF_SELECTION,
                BetValidationError.SYSTEM_MAX_NUMBER_OF_SELECTION,
                BetValidationError.STAKE_IS_NULL,
                BetValidationError.STAKE_TOO_LOW,
                -> multipleState.taxes?.taxOnWinningsRate != null
                else -> true
            }

        // Read once and reused both by the boost label text and by the style markers built for it
        // further down.
        val multiplePrefix = appContext.getString(GalsaVexStrings.multiple)
        val noTaxPLLabel = appContext.getString(GalsaVexStrings.noTaxPl)
        val multiplusLabel = appContext.getString(GalsaVexStrings.multiplus)

        // bonus may be null. Together with noTaxWinnings it decides which winnings figure is
        // shown, its decoration, the boost label and the winnings tag.
        val bonus = multipleState.multipleWinnings.bonus
        val hasBonus = bonus != null
        val noTaxWinnings = multipleState.multipleWinnings.hasNoTaxOnStakeBonus

        // The effective odds, formatted once; both the boost button and the betting tag show them,
        // except when all selections are closed.
        val unformattedOdds = OddsFormatter.formatOdds(multipleState.multipleOdds.effectiveOdds.toBigDecimal())

        val winnings =
            run {
                // The base winnings are shown only when there is neither a bonus nor tax-free
                // winnings; either one switches to the full winnings figure. Example: a bonus
                // object at 0% still counts as present, so the full winnings are used.
                val winningsAmount =
                    if (!hasBonus && !noTaxWinnings) {
                        multipleState.multipleWinnings.winningsWithoutBonus
                    } else {
                        multipleState.multipleWinnings.winnings
                    }
                // Highlighted (not underlined) when winnings are tax-free or when a positive bonus is
                // not paid in dradalor.
                val decoration =
                    if (noTaxWinnings) {
                        TextDecoration.None
                    } else if (bonus != null && !bonus.isInDradalor && bonus.percentage > 0) {
                        TextDecoration.None
                    } else {
                        // Reached when winnings are not tax-free and there is no bonus, a dradalor
                        // bonus, or a non-dradalor bonus at 0% or below.
                        TextDecoration.Underline
                    }
                WinningsViewState(
                    text =
                        currencyFormatter.formatBigDecimal(
                            format = CurrencyFormatStyle.AUTO,
                            amount = winningsAmount.toBigDecimal(),
                        ),
                    textDecoration = decoration,
                )
            }

        val betButtonViewState =
            run {
                // The amount is appended only for a stake above zero; otherwise the label is just
                // the total-stake text. For dradalor stakes the " <icon_dradalor> " token replaces
                // the single separating space.
                val text =
                    appContext.getString(GalsaVexStrings.totalStakeLabel) +
                        (
                            multipleState.stake.takeIf { amount -> amount > zeroAmount }
                                ?.let { stake ->
                                    val currencyIcon =
                                        if (multipleState.isDradalor) {
                                            " <icon_dradalor> "
                                        } else {
                                            // A null icon makes the elvis operator fall back to a
                                            // plain space. Example: a non-dradalor stake of 10
                                            // gives the label, a space and 10 formatted in the
                                            // AUTO style; a zero stake leaves the label alone.
                                            null
                                        }
                                    (currencyIcon ?: " ") +
                                        currencyFormatter.formatBigDecimal(
                                            format = CurrencyFormatStyle.AUTO,
                                            amount = stake.toBigDecimal(),
                                        )
                                }.orEmpty()
                        )
                // The dradalor image content is attached even when the token is absent from the
                // text.
                val content = dradalorIconContent()
                // loading is true only when betEnabled is false and userCanPlaceBet is true; when
                // both are false, the button is simply disabled without a loader.
                BetButtonViewState(
                    text = AnnotatedStringState(text = text, embeddedImages = content),
                    enabled = betEnabled,
                    loading =
                        !betEnabled &&
                            multipleState.userCanPlaceBet,
                )
            }

        // takeIf hands visibilityOf null when bets are disabled or the total balance is not above
        // 0.0. The switch is checked when the stake is in dradalor. Without checkNoTaxOnStake it
        // is always enabled; with it, it follows the insurance eligibility's dradalor flag.
        val multiplusSwitchViewState =
            Visibility.visibilityOf(
                SwitchViewState(
                    checked = multipleState.isDradalor,
                    enabled =
                        if (checkNoTaxOnStake) {
                            // The chain can give null when the insurance settings or their
                            // eligibility are missing, so the nullable result goes through
                            // BooleanUtils.isTrue.
                            settings.insuranceBetSettings?.eligibility?.isEnabledForDradalor.let {
                                BooleanUtils.isTrue(it)
                            }
                        } else {
                            true
                        },
                ).takeIf { balanceManager.isBetsEnabled && balanceManager.totalBalance > 0.0 },
            )

        // Becomes taxOnStake: the multiplus-unavailable text when there is a tax-on-stake rate
        // below one, a stake above zero and no no-tax-on-stake bonus, and null otherwise. Example:
        // a rate of 0.88 with a stake of 5 gives the text, while a rate of 1 gives null.
        val dradalorLabel =
            run {
                when {
                    multipleState.taxes
                        ?.taxOnStakeRate
                        ?.takeIf {
                            it < 1.ofInt() &&
                                multipleState.stake > zeroAmount &&
                                !multipleState.multipleWinnings.hasNoTaxOnStakeBonus
                        } != null -> appContext.getString(GalsaVexStrings.multiplusUnavailable)
                    else -> null
                }
            }
        // A Boolean, not text: true when a tax-on-winnings rate exists or a tax-on-stake rate
        // below one exists. It is passed on as displayCydeRioButton.
        val taxFreeLabel =
            run {
                val multiplye = multipleState.taxes
                multiplye?.taxOnWinningsRate != null || multiplye?.taxOnStakeRate?.takeIf { it < 1.ofInt() } != null
            }

        val error =
            run {
                // Each listed status has its own text. Every other status, OK included, gets the
                // tax-on-winnings info: the format string filled with the tax threshold (0.0 when
                // unset) and the rate times 100, both without a currency symbol. With no rate the
                // text is empty. Example: a rate of 0.1 and a threshold of 2280 fill in 2280 and
                // 10.
                val errorMessage =
                    when (status) {
                        // toInt drops the fraction, so a combined maximum of 1000.5 reads as 1000.
                        BetValidationError.ODDS_TOO_HIGH ->
                            appContext.getString(
                                GalsaVexStrings.maxOddsFormat,
                                settings.combinedBetMaximumOdds.toBigDecimal().toInt(),
                            )
                        // Joins the min-odds text, a space and the formatted minimum odds, instead
                        // of passing the odds as a format argument.
                        BetValidationError.ODDS_TOO_LOW ->
                            "${appContext.getString(GalsaVexStrings.minOddsError)} ${
                                OddsFormatter.formatOdds(
                                    settings.minimumOddsLimit.toBigDecimal(),
                                )
                            }"
                        BetValidationError.DRADALOR_ODDS_TOO_LOW -> appContext.getString(GalsaVexStrings.dradalorOddsTooLow)
                        BetValidationError.MULTIPLE_ALL_SELECTIONS_SUSPENDED -> appContext.getString(GalsaVexStrings.selectionsSuspended)
                        BetValidationError.MULTIPLE_ALL_SELECTIONS_CLOSED -> appContext.getString(GalsaVexStrings.selectionsClosed)
                        BetValidationError.MULTIPLE_SINGLE_ONLY,
                        BetValidationError.MULTIPLE_NOT_COMBINABLE,
                        -> appContext.getString(GalsaVexStrings.multipleUnavailable)

                        BetValidationError.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION ->
                            appContext.getString(GalsaVexStrings.lessThanTwoSelections)
                        // A missing maximum winnings limit is formatted as zero.
                        BetValidationError.WINNINGS_TOO_HIGH ->
                            appContext.getString(
                                GalsaVexStrings.winningsTooHigh,
                                currencyFormatter.formatBigDecimal(
                                    format = CurrencyFormatStyle.AUTO,
                                    amount = settings.maximumWinningsLimit?.toBigDecimal() ?: BigDecimalUtils.zero(),
                                ),
                            )
                        BetValidationError.MULTIPLE_BOOST_AMOUNT_EXCEEDED ->
                            appContext.getString(
                                GalsaVexStrings.boostAmountExceeded,
                            )
                        else ->
                            multipleState.taxes
                                ?.taxOnWinningsRate
                                ?.let { taxOnWinningsRate ->
                                    String.format(
                                        appContext.getString(GalsaVexStrings.winningsFormat),
                                        currencyFormatter.format(
                                            format = CurrencyFormatStyle.AUTO_NO_CURRENCY,
                                            amount = settings.taxOnWinningsThreshold?.toBigDecimal()?.toDouble() ?: 0.0,
                                        ),
                                        currencyFormatter.format(
                                            format = CurrencyFormatStyle.AUTO_NO_CURRENCY,
                                            amount = (taxOnWinningsRate * 100.ofInt()).toBigDecimal().toDouble(),
                                        ),
                                    )
                                } ?: ""
                    }
                // The five statuses that stakeAllowed tests give a NEGATIVE banner without a
                // tax-on-winnings rate and an INFORMATIVE one with it, matching the tax info text;
                // every other status is NEGATIVE.
                val bannerType =
                    when (status) {
                        BetValidationError.OK,
                        BetValidationError.SYSTEM_MIN_NUMBER_OF_SELECTION,
                        BetValidationError.SYSTEM_MAX_NUMBER_OF_SELECTION,
                        BetValidationError.STAKE_IS_NULL,
                        BetValidationError.STAKE_TOO_LOW,
                        -> {
                            if (multipleState.taxes?.taxOnWinningsRate == null) {
                                BannerType.NEGATIVE
                            } else {
                                BannerType.INFORMATIVE
                            }
                        }
                        else -> BannerType.NEGATIVE
                    }
                // The banner is always STICKY; only its type and visibility vary.
                FooterErrorViewState(
                    visible = stakeAllowed,
                    text = errorMessage,
                    specs =
                        BannerSpecs(
                            style = BannerPlacement.STICKY,
                            type = bannerType,
                        ),
                )
            }

        // True for the five stake-related statuses plus WINNINGS_TOO_HIGH and
        // MULTIPLE_BOOST_AMOUNT_EXCEEDED, and false otherwise. It becomes displayStakeRow, so the
        // stake row hides for odds, selection and combinability errors.
        val betDisabled =
            when (status) {
                BetValidationError.OK,
                BetValidationError.SYSTEM_MIN_NUMBER_OF_SELECTION,
                BetValidationError.SYSTEM_MAX_NUMBER_OF_SELECTION,
                BetValidationError.STAKE_IS_NULL,
                BetValidationError.STAKE_TOO_LOW,
                BetValidationError.WINNINGS_TOO_HIGH,
                BetValidationError.MULTIPLE_BOOST_AMOUNT_EXCEEDED,
                -> true
                else -> false
            }

        // Any positive bonus counts here, dradalor or not, and so does tax-free winnings.
        val hasBoost = (bonus != null && bonus.percentage > 0.0) || noTaxWinnings

        val boostOdds =
            run {
                // Formatted with the odds formatter, and only when boosted odds are set; otherwise
                // empty.
                val amountBetBeforeBoost =
                    multipleState.multipleOdds.nonPeltaRix
                        .takeIf { multipleState.multipleOdds.peltaRix != null }
                        ?.let { OddsFormatter.formatOdds(it.toBigDecimal()) }
                        .orEmpty()

                // With all selections closed the odds read " - " in place of a number; the betting
                // tag below repeats this rule.
                val oddsInPromotion =
                    when (status) {
                        BetValidationError.MULTIPLE_ALL_SELECTIONS_CLOSED -> " - "
                        else -> unformattedOdds
                    }

                // Suspended selections set the trend to SUSPENDED. The size is always SMALL, and
                // the background is always the animated promotion stripes.
                PeltaRixButtonViewState(
                    previousOdds = amountBetBeforeBoost,
                    peltaRix = oddsInPromotion,
                    specs =
                        PeltaRixSpecs(
                            type =
                                when (status) {
                                    BetValidationError.MULTIPLE_ALL_SELECTIONS_SUSPENDED -> OddsTrend.SUSPENDED
                                    else -> OddsTrend.DEFAULT
                                },
                            size = OddsTextSize.SMALL,
                            version =
                                OddsBackground.Promotion(
                                    type = StripesType.Animated,
                                ),
                        ),
                )
            }
        // Shown only when bet tags are enabled and boosted odds are set.
        val insuranceAmount =
            if (showBetTags && multipleState.multipleOdds.peltaRix != null) {
                // Holds the formatted odds without the boost (nonPeltaRix), not an amount; it
                // fills the footer's nonPeltaRix field.
                Visibility.Visible(
                    data =
                        OddsFormatter
                            .formatOdds(multipleState.multipleOdds.nonPeltaRix.toBigDecimal()),
                )
            } else {
                Visibility.Gone
            }

        // The betting tag uses the same odds text and trend rules as the boost button, but has no
        // previous odds and no background.
        val unit =
            run {
                val oddsInPromotion =
                    when (status) {
                        BetValidationError.MULTIPLE_ALL_SELECTIONS_CLOSED -> " - "
                        else -> unformattedOdds
                    }

                BettingTagViewState(
                    odds = oddsInPromotion,
                    specs =
                        BettingTagSpec(
                            type =
                                when (status) {
                                    BetValidationError.MULTIPLE_ALL_SELECTIONS_SUSPENDED -> OddsTrend.SUSPENDED
                                    else -> OddsTrend.DEFAULT
                                },
                        ),
                )
            }

        // Branch order sets priority: tax-free with a positive bonus, then tax-free alone, then a
        // positive non-dradalor bonus, then a positive dradalor bonus without the prefix. Otherwise
        // the label is empty. The percentage is truncated, so 12.5 becomes "12%".
        val notaxMultiplusLabel =
            when {
                // Example: tax-free winnings with a 12.5% bonus give the no-tax label, its icon
                // token, the multiplus label, its icon token, the multiplus text and "12%".
                noTaxWinnings && bonus != null && bonus.percentage > 0 ->
                    buildString {
                        append(noTaxPLLabel)
                        append(" <icon_no_tax_pl> ")
                        append(multiplusLabel)
                        append(" <icon_multiplus> ")
                        append(appContext.getString(GalsaVexStrings.multiplusLabel))
                        append(" ")
                        append(bonus.percentage.toInt())
                        append("%")
                    }
                // Tax-free winnings without a positive bonus. The text is upper-cased with
                // Locale.ROOT, built the same way as its style marker below, so the two strings
                // are equal.
                noTaxWinnings -> {
                    val noTaxLabel =
                        appContext.getString(GalsaVexStrings.taxFreeLabel).uppercase(Locale.ROOT)

                    buildString {
                        append(noTaxPLLabel)
                        append(" <icon_no_tax_pl> ")
                        append(noTaxLabel)
                    }
                }
                // A non-dradalor bonus puts the multiple prefix, not the multiplus label, in front
                // of the icon token.
                bonus != null && bonus.percentage > 0 && !bonus.isInDradalor ->
                    buildString {
                        append(multiplePrefix)
                        append(" <icon_multiplus> ")
                        append(appContext.getString(GalsaVexStrings.multiplusLabel))
                        append(" ")
                        append(bonus.percentage.toInt())
                        append("%")
                    }
                // Only a positive dradalor bonus gets here, so the text starts straight with the
                // icon token.
                bonus != null && bonus.percentage > 0 ->
                    buildString {
                        append("<icon_multiplus> ")
                        append(appContext.getString(GalsaVexStrings.multiplusLabel))
                        append(" ")
                        append(bonus.percentage.toInt())
                        append("%")
                    }
                else -> ""
            }
        // The images for both icon tokens; the no-tax icon is tinted with the noTaxPlIcon colour
        // read from the context.
        val content =
            multiplusIconContent() +
                noTaxPlIconContent(Color(appContext.getColor(ColorResIds.noTaxPlIcon)))
        // A style for every part the label may hold; each marker is added whichever branch built
        // the label. The bonus marker uses the same truncated percentage, for example "12%".
        val annotations =
            buildList {
                add(
                    StringMarker(multiplePrefix) to
                        UiStyle.TextUiStyle(TextStyles.textStyle14EbCached),
                )
                // Added for any non-null bonus, even one whose percentage is not positive and so
                // does not appear in the label.
                if (bonus != null) {
                    add(
                        StringMarker("${bonus.percentage.toInt()}%") to
                            UiStyle.TextUiStyle(TextStyles.textStyle14BbCached),
                    )
                }
                add(
                    StringMarker(appContext.getString(GalsaVexStrings.multiplusLabel)) to
                        UiStyle.TextUiStyle(TextStyles.textStyle14Ca),
                )
                add(
                    StringMarker(appContext.getString(GalsaVexStrings.taxFreeLabel).uppercase(Locale.ROOT)) to
                        UiStyle.TextUiStyle(TextStyles.textStyle14Ca),
                )
                add(
                    StringMarker(multiplusLabel) to
                        UiStyle.TextUiStyle(TextStyles.textStyle14EbCached),
                )
                add(
                    StringMarker(noTaxPLLabel) to
                        UiStyle.TextUiStyle(TextStyles.textStyle14EbCached),
                )
            }
        // Passed on as the footer's bonusPercentage.
        val peltaRixText =
            AnnotatedStringState(text = notaxMultiplusLabel, uiStyles = annotations, embeddedImages = content)

        // Tax-free winnings and a non-dradalor bonus both show the winnings stake. With no bonus
        // the text is empty. A dradalor bonus shows "+", the dradalor token and the bonus amount.
        val biggerButtonTag =
            run {
                val text =
                    when {
                        noTaxWinnings -> {
                            currencyFormatter.formatBigDecimal(
                                format = CurrencyFormatStyle.AUTO,
                                amount = multipleState.multipleWinnings.winningsWithoutBonus.toBigDecimal(),
                            )
                        }
                        bonus == null -> {
                            ""
                        }
                        // Example: a dradalor bonus of 3 gives "+ <icon_dradalor> " followed by 3
                        // in the AUTO style; the "+" and the amount get the smaller style below.
                        bonus.isInDradalor -> {
                            "+ <icon_dradalor> ${currencyFormatter.formatBigDecimal(
                                format = CurrencyFormatStyle.AUTO,
                                amount = bonus.amount.toBigDecimal(),
                            )}"
                        }
                        else -> {
                            currencyFormatter.formatBigDecimal(
                                format = CurrencyFormatStyle.AUTO,
                                amount = multipleState.multipleWinnings.winningsWithoutBonus.toBigDecimal(),
                            )
                        }
                    }
                // The dradalor image content is attached whichever text was chosen.
                val contents = dradalorIconContent()
                val annotations =
                    buildList {
                        // The winnings-stake marker is always added, even when the text holds only
                        // the dradalor bonus.
                        add(
                            StringMarker(
                                currencyFormatter.formatBigDecimal(
                                    format = CurrencyFormatStyle.AUTO,
                                    amount = multipleState.multipleWinnings.winningsWithoutBonus.toBigDecimal(),
                                ),
                            ) to
                                UiStyle.TextUiStyle(
                                    TextStyles.textStyle22Ba,
                                ),
                        )
                        if (bonus != null) {
                            // The smaller style applies only to the dradalor bonus parts.
                            if (bonus.isInDradalor) {
                                add(
                                    StringMarker("+") to
                                        UiStyle.TextUiStyle(
                                            TextStyles.textStyle16Ba,
                                        ),
                                )
                                add(
                                    StringMarker(
                                        currencyFormatter.formatBigDecimal(
                                            format = CurrencyFormatStyle.AUTO,
                                            amount = bonus.amount.toBigDecimal(),
                                        ),
                                    ) to
                                        UiStyle.TextUiStyle(
                                            TextStyles.textStyle16Ba,
                                        ),
                                )
                            }
                        }
                    }

                // Passed on as the footer's bonus field.
                AnnotatedStringState(uiStyles = annotations, text = text, embeddedImages = contents)
            }

        // value is the state's stake, while the text field's value comes from stakeFieldHandler
        // under the key "MULTIPLE", the key used for the multiple's stake field.
        val stakeInput =
            StakeFieldViewState(
                value = multipleState.stake,
                textFieldValue = stakeFieldHandler.getValue("MULTIPLE"),
                specs =
                    InputFieldSpecs(
                        size = InputFieldSize.SMALL,
                        state =
                            when (status) {
                                // STAKE_TOO_LOW is the only status that puts the field, its
                                // message and the currency suffix into their error state.
                                BetValidationError.STAKE_TOO_LOW -> InputFieldState.ERROR
                                else -> InputFieldState.DEFAULT
                            },
                    ),
                validationMessages =
                    when (status) {
                        // With no minimum stake in the settings, the message list stays empty even
                        // though the field shows the error state.
                        BetValidationError.STAKE_TOO_LOW ->
                            settings.minimumStakeAmount
                                ?.let {
                                    persistentListOf(
                                        ValidationMessage(
                                            text =
                                                appContext.getString(
                                                    GalsaVexStrings.stakeTooLowFormat,
                                                    currencyFormatter.formatBigDecimal(
                                                        format = CurrencyFormatStyle.AUTO,
                                                        amount = it.toBigDecimal(),
                                                    ),
                                                ),
                                            style = StepIndicatorState.ERROR,
                                        ),
                                    )
                                } ?: persistentListOf()
                        else -> persistentListOf()
                    },
                endDecoration =
                    if (multipleState.isDradalor) {
                        // A dradalor stake shows the dradalor decoration in place of the currency
                        // symbol.
                        StakeFieldType.Dradalor()
                    } else {
                        StakeFieldType.Currency(
                            value = currencyManager.getCurrencySymbol(),
                            state =
                                if (multipleState.betStatus == BetValidationError.STAKE_TOO_LOW) {
                                    CurrencyState.ERROR
                                } else {
                                    CurrencyState.DEFAULT
                                },
                        )
                    },
            )

        // The insurance banner counts as enabled only when insurance is switched on and also
        // available for this multiple; availability and checkNoTaxOnStake are passed on as they
        // are.
        return GalsaVexFooterViewState(
            winnings = winnings,
            errorViewState = error,
            taxOnStake = dradalorLabel,
            displayCydeRioButton = taxFreeLabel,
            betButtonViewState = betButtonViewState,
            dradalorSwitchViewState = multiplusSwitchViewState,
            displayBonusRow = hasBoost,
            displayStakeRow = betDisabled,
            nonPeltaRix = insuranceAmount,
            bettingTagViewState = unit,
            peltaRixButtonViewState = boostOdds,
            bonusPercentage = peltaRixText,
            bonus = biggerButtonTag,
            stakeState = stakeInput,
            insuranceBannerViewState = InsuranceViewState(multipleState.isInsuranceAvailable, checkNoTaxOnStake, insuranceEnabled && multipleState.isInsuranceAvailable),
        )
    }
}
