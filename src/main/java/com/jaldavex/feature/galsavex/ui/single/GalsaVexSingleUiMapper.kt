/*
 * Turns a single-bet SingleState, the bet settings and two flags into a GalsaVexSingleViewState:
 * one card per selection plus a shared footer with totals, tax messages, the bet button and the
 * dradalor switch. For each card it derives the odds tag, stake field, estimated winnings and a
 * card message. That message's visibility, banner type and alignment all come from the same three
 * checks, ranked in one priority: isBlockingError, then superSubDuration, then
 * hasOtherNonEligibleSelections. previousState is read only to hand the old odds of suggested
 * selections to the suggested-bet converter. Strings come from appContext on each call, and the
 * stake text comes from StakeFieldStore by selection id.
 */
package com.jaldavex.feature.galsavex.ui.single

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import balance.BalanceManager
import galsavex.ui.banner.BannerViewStateMapper
import app.jalvedor.ui.BannerAlignment
import app.jalvedor.ui.CardMessageViewState
import betting4.BetSettings
import betting4.Decimal
import betting4.amountOrZero
import betting4.ofInt
import betting4.zeroAmount
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.ContentMarker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.dradalorIconContent
import com.jaldavex.compose.extensions.noTaxPlIconContent
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import com.jaldavex.feature.galsavex.ui.footer.BetButtonViewState
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterViewState
import com.jaldavex.feature.galsavex.ui.footer.FooterErrorViewState
import com.jaldavex.feature.galsavex.ui.footer.WinningsViewState
import com.jaldavex.feature.galsavex.ui.stake.CurrencyState
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldType
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldViewState
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.banners.LeftIconType
import com.jaldavex.tactics.inputfields.InputFieldSize
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.tactics.switch_.SwitchViewState
import app.extensions.BigDecimalUtils
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.format.OddsFormatter
import kotlinx.collections.immutable.persistentListOf
import java.math.BigDecimal
import app.match2.SportMapper
import resources.ColorResIds
import icons.IconResources
import app.layout.SportIdMapper
import app.text.style.TextStyles
import betting2.Visibility
import app.pelsatro.SelectionErrorStatus
import app.pelsatro.SelectionState
import app.pelsatro.SingleState

/**
 * Holds only injected collaborators and no mutable fields, so toUiState can be called again on
 * every state change and builds a fresh view state each time.
 */
class GalsaVexSingleUiMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val balanceManager: BalanceManager,
    private val galsaVexSingleSuggestedBetConverter: SuggestedBetConverter,
    private val sportEnumConverter: SportIdMapper,
    private val stakeFieldHandler: StakeFieldStore,
    private val currencyManager: CurrencyManager,
    private val bonusBannerConverter: BannerViewStateMapper,
) {

    fun toUiState(
        state: SingleState,
        previousState: SingleState?,
        settings: BetSettings,
        isUsingDradalor: Boolean,
        isPlacingBet: Boolean,
    ): GalsaVexSingleViewState {
        // WINNINGS_TOO_HIGH on any selection switches the footer to the maximum-winnings message.
        // buildErrorMessage treats this status like NONE, so it never produces a card-level text.
        val hasWinningsTooHigh = state.selections.any {
            it.error == SelectionErrorStatus.WINNINGS_TOO_HIGH
        }

        // Both labels are looked up once because each is used twice: inside the bonus row text and
        // as the StringMarker keys that attach styles to it.
        val betSectionLabel = appContext.getString(GalsaVexStrings.BET_LABEL)
        val noTaxLabel = appContext.getString(GalsaVexStrings.NO_TAX_LABEL)

        val selectionCards = state.selections.map { selectionState ->
            val selectionId = selectionState.selection.id
            // The event's sport goes through SportMapper.toLegacySport and then through the
            // injected SportIdMapper, and the result becomes the card's icon.
            val sportIcon =
                sportEnumConverter.toSportId(SportMapper.toLegacySport(selectionState.selection.event.sport))
            val eventTitle = selectionState.selection.event.name
            val selectionTitle = selectionState.selection.selectionName
            val matchType = selectionState.selection.marketName

            val odds = selectionState.selection.odds.toBigDecimal()
            // A closed selection, or odds of 1 or less, shows " - " instead of a number. For
            // example, odds 1.0 give " - " and odds 1.5 go through OddsFormatter. The comparison
            // is made on the Double value.
            val oddsText = if (selectionState.error == SelectionErrorStatus.CLOSED || odds.toDouble() <= 1) {
                " - "
            } else {
                OddsFormatter.formatOdds(odds)
            }

            // SUSPENDED gets its own tag style only while the odds are above 1. A suspended
            // selection with odds 1.0 keeps DEFAULT, and its text is already " - ".
            val oddsTrend = if (selectionState.error == SelectionErrorStatus.SUSPENDED && odds.toDouble() > 1) {
                OddsTrend.SUSPENDED
            } else {
                OddsTrend.DEFAULT
            }

            val oddsState = BettingTagViewState(
                odds = oddsText,
                specs = BettingTagSpec(type = oddsTrend),
                allowWheelAnimation = false,
            )

            // A dradalor stake field carries no currency symbol or currency error state. Only the
            // currency field reflects STAKE_TOO_LOW.
            val stakeFieldType = if (isUsingDradalor) {
                StakeFieldType.Dradalor()
            } else {
                StakeFieldType.Currency(
                    value = currencyManager.getCurrencySymbol(),
                    state =
                        if (selectionState.error == SelectionErrorStatus.STAKE_TOO_LOW) CurrencyState.ERROR else CurrencyState.DEFAULT,
                )
            }

            // STAKE_TOO_LOW is the only status that turns the stake input red. Every other error
            // is shown through the card message instead.
            val inputFieldSpecs = InputFieldSpecs(
                state = if (selectionState.error == SelectionErrorStatus.STAKE_TOO_LOW) {
                    InputFieldState.ERROR
                } else {
                    InputFieldState.DEFAULT
                },
                size = InputFieldSize.SMALL,
            )

            val minimumSingleStake = settings.minimumStakeAmount
            // The minimum-stake message needs both STAKE_TOO_LOW and a known minimumStakeAmount.
            // If the minimum is null, the field still turns red but no message text is added.
            val validationMessages = if (
                selectionState.error == SelectionErrorStatus.STAKE_TOO_LOW && minimumSingleStake != null
            ) {
                persistentListOf(
                    ValidationMessage(
                        text = appContext.getString(
                            GalsaVexStrings.MINIMUM_STAKE_ERROR,
                            currencyFormatter.formatBigDecimal(
                                format = CurrencyFormatStyle.AUTO,
                                amount = minimumSingleStake.toBigDecimal(),
                            )
                        ),
                        style = StepIndicatorState.ERROR
                    )
                )
            } else {
                persistentListOf()
            }

            // The arguments are positional: the selection's stake, the text held in
            // StakeFieldStore for this id, the specs, the messages and the field type. Their order
            // must follow the StakeFieldViewState constructor.
            val stakeFieldState = StakeFieldViewState(
                selectionState.selection.stake,
                stakeFieldHandler.getValue(selectionId),
                inputFieldSpecs,
                validationMessages,
                stakeFieldType,
            )

            // With STAKE_TOO_LOW the card shows zero winnings instead of whatever
            // potentialWinnings holds. Otherwise potentialWinnings goes through amountOrZero
            // before it is formatted.
            val estimatedWinAmount = currencyFormatter.formatBigDecimal(
                format = CurrencyFormatStyle.AUTO,
                amount = if (selectionState.error == SelectionErrorStatus.STAKE_TOO_LOW) {
                    BigDecimal.ZERO
                } else {
                    selectionState.potentialWinnings.amountOrZero().toBigDecimal()
                },
            )

            // The card message is visible exactly when one of the three conditions that cardBanner
            // and cardMessageState rank also holds.
            val hasError = isBlockingError(selectionState) ||
                selectionState.selection.superSubDuration != null ||
                hasOtherNonEligibleSelections(state, selectionState, settings)

            // The first match wins, so a blocking error hides a super-sub or non-eligible banner.
            // The else branch is reached only when hasError is false, so that banner is built with
            // visible set to false.
            val cardBanner = when {
                isBlockingError(selectionState) -> {
                    BannerSpecs(
                        style = BannerPlacement.FLOATING,
                        type = BannerType.NEGATIVE,
                    )
                }

                selectionState.selection.superSubDuration != null -> {
                    BannerSpecs(
                        style = BannerPlacement.FLOATING,
                        type = BannerType.INFORMATIVE,
                        leftIconType = LeftIconType.Icon(
                            icon = IconResources.INFORMATIVE_ICON,
                        ),
                    )
                }

                hasOtherNonEligibleSelections(state, selectionState, settings) -> {
                    BannerSpecs(
                        style = BannerPlacement.FLOATING,
                        type = BannerType.WARNING,
                        leftIconType = LeftIconType.Icon(
                            icon = IconResources.WARNING_ICON,
                        ),
                    )
                }

                else -> {
                    BannerSpecs(
                        style = BannerPlacement.FLOATING,
                        type = BannerType.NEGATIVE,
                    )
                }
            }

            val cardMessageViewState = CardMessageViewState(
                visible = hasError,
                text = buildErrorMessage(selectionState, settings),
                specs = cardBanner,
            )

            // Alignment follows the same priority as the banner type: BOTTOM for blocking errors,
            // MIDDLE for super-sub or non-eligible selections, NONE otherwise.
            val cardMessageState = when {
                isBlockingError(selectionState) -> BannerAlignment.BOTTOM
                selectionState.selection.superSubDuration != null || hasOtherNonEligibleSelections(
                    state,
                    selectionState,
                    settings
                ) -> BannerAlignment.MIDDLE

                else -> BannerAlignment.NONE

            }

            // This depends only on the whole state, so every card gets the same value. In practice
            // it is true only for a slip with exactly one selection that has suggestions.
            val shouldShowSuggestedBets =
                state.selections.size == 1 && state.suggestedSelections.isNotEmpty()
            // For each suggestion, the odds it had in previousState are found by selection id, so
            // the converter can compare old and new odds. If there is no previous state or no
            // match, it receives null.
            val suggestedBetsUiState = state.suggestedSelections.map { suggestedSelection ->
                val oldOdds = previousState
                    ?.suggestedSelections
                    ?.find { it.selection?.id == suggestedSelection.selection?.id }
                    ?.selection
                    ?.odds
                    ?.toDouble()
                galsaVexSingleSuggestedBetConverter.convert(suggestedSelection, oldOdds)
            }

            GalsaVexSingleCardViewState(
                id = selectionId,
                icon = sportIcon,
                eventName = eventTitle,
                selectionName = selectionTitle,
                marketName = matchType,
                bettingTagViewState = oddsState,
                stakeState = stakeFieldState,
                winnings = estimatedWinAmount,
                cardMessageViewState = cardMessageViewState,
                cardMessagePosition = cardMessageState,
                displayLiveIcon = selectionState.selection.event.isLive,
                displayMissionIcon = selectionState.selection.isEligibleForMission,
                displaySuggestedBets = shouldShowSuggestedBets,
                suggestedBetsViewState = suggestedBetsUiState,
                displayVirtualSportIcon = selectionState.selection.event.isVirtualSport,
            )
        }

        // When a tax-included total exists, the main winnings show that total with
        // TextDecoration.None. Otherwise totalPotentialWinnings is shown with the decoration
        // WinningsViewState uses by default.
        val singleWinningsTaxIncluded = state.totalPotentialWinningsWithTax
        val totalWinnings = if (singleWinningsTaxIncluded != null) {
            WinningsViewState(
                text = currencyFormatter.formatBigDecimal(
                    format = CurrencyFormatStyle.AUTO,
                    amount = singleWinningsTaxIncluded.toBigDecimal(),
                ),
                textDecoration = TextDecoration.None,
            )
        } else {
            WinningsViewState(
                text = currencyFormatter.formatBigDecimal(
                    format = CurrencyFormatStyle.AUTO,
                    amount = state.totalPotentialWinnings.toBigDecimal(),
                ),
            )
        }

        val taxesResponse = state.taxes
        val taxOnWinningsRate = taxesResponse?.taxOnWinningsRate
        // WINNINGS_TOO_HIGH takes precedence over the tax summary. If maximumWinningsLimit is
        // null, the message formats BigDecimalUtils.zeroTotal. With neither case the text is
        // empty.
        val footerErrorMessageText = when {
            hasWinningsTooHigh -> {
                appContext.getString(
                    GalsaVexStrings.MAXIMUM_WINNINGS_LABEL,
                    currencyFormatter.formatBigDecimal(
                        format = CurrencyFormatStyle.AUTO,
                        amount = settings.maximumWinningsLimit?.toBigDecimal()
                            ?: BigDecimalUtils.zeroTotal
                    )
                )
            }

            taxOnWinningsRate != null -> {
                val formatString = appContext.getString(GalsaVexStrings.TAX_SUMMARY)
                // The tax summary fills the format string with the threshold and the rate as a
                // percentage, both without a currency symbol. For example, a rate of 0.12 becomes
                // 12 before formatting, and a null threshold becomes 0.0.
                String.format(
                    formatString,
                    currencyFormatter.format(
                        format = CurrencyFormatStyle.AUTO_NO_CURRENCY,
                        amount = settings.taxOnWinningsThreshold?.toBigDecimal()?.toDouble() ?: 0.0,
                    ),
                    currencyFormatter.format(
                        format = CurrencyFormatStyle.AUTO_NO_CURRENCY,
                        amount = (taxOnWinningsRate * 100.ofInt()).toBigDecimal().toDouble(),
                    )
                )
            }

            else -> ""
        }

        // Visibility uses the same two conditions as the non-empty branches above, so an empty
        // text is never shown. The banner is NEGATIVE for too-high winnings and INFORMATIVE for
        // the tax summary.
        val footerErrorMessage = FooterErrorViewState(
            visible = hasWinningsTooHigh || taxOnWinningsRate != null,
            text = footerErrorMessageText,
            specs = BannerSpecs(
                style = BannerPlacement.STICKY,
                type = if (hasWinningsTooHigh) {
                    BannerType.NEGATIVE
                } else {
                    BannerType.INFORMATIVE
                },
            ),
        )

        val taxOnStakeRate = taxesResponse?.taxOnStakeRate
        // The dradalor tax warning shows only when a stake tax rate below 1 exists, the total stake
        // is positive, and no tax-included total is present. A rate of 1 or more, or a zero stake,
        // suppresses it.
        val dradalorWarning =
            if (taxOnStakeRate == null ||
                taxOnStakeRate >= 1.ofInt() ||
                state.totalStake <= zeroAmount ||
                singleWinningsTaxIncluded != null
            ) {
                null
            } else {
                appContext.getString(GalsaVexStrings.DRADALOR_TAX_WARNING)
            }

        // The asterisk flag is set by any winnings-tax rate, or by a stake-tax rate below 1. For
        // example, 0.5 sets it, while 1 or null does not.
        val showMarkAsterisks =
            taxOnWinningsRate != null || taxOnStakeRate?.let { it < 1.ofInt() } == true

        // A zero or negative total stake becomes null, so the bet button then shows only its label
        // with no amount.
        val totalStakeForDisplay = state.totalStake.takeIf {
            it > zeroAmount
        }

        // The button text is the place-bet label, followed by a separator and the formatted stake
        // only when totalStakeForDisplay is not null.
        val betButtonText =
            appContext.getString(GalsaVexStrings.PLACE_BET_LABEL) +
                totalStakeForDisplay?.let {
                    // The " <icon_dradalor> " placeholder is swapped for the image from
                    // dradalorIconContent(). Without a dradalor the amount gets a plain space
                    // instead, e.g. "Place bet 10,00 €".
                    val stakePrefix = (if (isUsingDradalor) " <icon_dradalor> " else null) ?: " "
                    stakePrefix + currencyFormatter.formatBigDecimal(
                        CurrencyFormatStyle.AUTO,
                        it.toBigDecimal()
                    )
                }.orEmpty()

        // While a bet is being placed the button is disabled and shows loading, whatever
        // userCanPlaceBet says. dradalorIconContent is always attached, even when the text has no
        // placeholder.
        val mappedBetButton = BetButtonViewState(
            text = AnnotatedStringState(
                text = betButtonText,
                embeddedImages = dradalorIconContent(),
            ),
            loading = isPlacingBet,
            enabled = if (isPlacingBet) false else state.userCanPlaceBet,
        )

        // The switch is offered only when bets are enabled on the balance manager and the total
        // balance is above 0.0. Otherwise null is passed to Visibility.visibilityOf.
        val dradalorToggle = Visibility.visibilityOf(
            if (balanceManager.isBetsEnabled && balanceManager.totalBalance > 0.0) {
                SwitchViewState(checked = isUsingDradalor)
            } else {
                null
            }
        )

        // The bonus row text exists only with a tax-included total. The <icon_no_tax_pl> token
        // sits between the label and the upper-cased no-tax label, and noTaxIcon is passed
        // alongside it as embeddedImages.
        val totalNoTaxFormatBet = state.totalPotentialWinningsWithTax?.let {
            "$betSectionLabel <icon_no_tax_pl> ${noTaxLabel.uppercase()}"
        } ?: ""

        // The no-tax icon is tinted with the colour resolved from ColorResIds.NO_TAX_COLOR through
        // appContext.
        val noTaxIcon = noTaxPlIconContent(
            Color(appContext.getColor(ColorResIds.NO_TAX_COLOR))
        )

        val totalNoTaxStyle = buildList {
            add(
                ContentMarker.StringMarker(betSectionLabel) to UiStyle.TextUiStyle(TextStyles.textStyle14EbCached),
            )
            add(
                ContentMarker.StringMarker(noTaxLabel) to UiStyle.TextUiStyle(TextStyles.textStyle16Ca),
            )
        }

        // When a tax-included total exists, the main winnings field shows that total, and this
        // bonus text shows totalPotentialWinnings. Without such a total this text is empty.
        val totalWinningsBonusTaxIncluded = state.totalPotentialWinningsWithTax?.let {
            currencyFormatter.formatBigDecimal(
                format = CurrencyFormatStyle.AUTO,
                amount = state.totalPotentialWinnings.toBigDecimal(),
            )
        } ?: ""

        // The large style is keyed by the formatted amount string itself. It is added only when
        // that string was built, which is when a tax-included total exists.
        val totalWinningsStyle = buildList {
            if (singleWinningsTaxIncluded != null) {
                add(
                    ContentMarker.StringMarker(totalWinningsBonusTaxIncluded) to UiStyle.TextUiStyle(
                        TextStyles.textStyle22Ba
                    ),
                )
            }
        }

        // displayBonusRow uses the same null check on totalPotentialWinningsWithTax as the bonus
        // texts above, so the row never shows with empty content.
        return GalsaVexSingleViewState(
            cards = selectionCards,
            footerViewState = GalsaVexFooterViewState(
                winnings = totalWinnings,
                errorViewState = footerErrorMessage,
                taxOnStake = dradalorWarning,
                betButtonViewState = mappedBetButton,
                dradalorSwitchViewState = dradalorToggle,
                displayBonusRow = state.totalPotentialWinningsWithTax != null,
                bonusPercentage = AnnotatedStringState(
                    text = totalNoTaxFormatBet,
                    uiStyles = totalNoTaxStyle,
                    embeddedImages = noTaxIcon,
                ),
                bonus = AnnotatedStringState(
                    text = totalWinningsBonusTaxIncluded,
                    uiStyles = totalWinningsStyle,
                ),
                displayCydeRioButton = showMarkAsterisks,
            ),
            // The multiplus incentive banner is hidden for dradalor stakes.
            bonusBannerViewState = bonusBannerConverter.toViewState(
                state.nextBonus,
                state.isDradalor,
                false,
            ),
        )
    }

    /**
     * Builds the card message text for one selection from its error status and the settings.
     */
    private fun buildErrorMessage(
        selectionState: SelectionState,
        settings: BetSettings,
    ): String {
        // The when is an expression with no else branch, so a new SelectionErrorStatus value will
        // not compile until it is placed in one of these branches. The non-blocking statuses fall
        // back to the super-sub text, then the virtual-sport text, and otherwise to an empty
        // string.
        val errorMessage = when (selectionState.error) {
            SelectionErrorStatus.EDIT_BET_ODDS_TOO_LOW,
            SelectionErrorStatus.NONE,
            SelectionErrorStatus.WINNINGS_TOO_HIGH,
            SelectionErrorStatus.NOT_COMBINABLE,
            SelectionErrorStatus.MY_COMBI_NOT_ELIGIBLE,
            SelectionErrorStatus.SINGLE_ONLY,
            SelectionErrorStatus.STAKE_TOO_LOW -> {
                val superSubDuration = selectionState.selection.superSubDuration
                if (superSubDuration != null) {
                    // The super-sub duration is truncated by toInt() before it fills the format
                    // argument.
                    appContext.getString(GalsaVexStrings.superSubDuration, superSubDuration.toInt())
                } else if (selectionState.selection.event.isVirtualSport) {
                    appContext.getString(GalsaVexStrings.VIRTUAL_SPORT_ERROR)
                } else {
                    ""
                }
            }

            SelectionErrorStatus.DRADALOR_ODDS_TOO_LOW -> {
                appContext.getString(GalsaVexStrings.DRADALOR_ODDS_TOO_LOW_ERROR)
            }

            SelectionErrorStatus.ODDS_TOO_LOW -> {
                // The message includes the minimum odds from settings, formatted the same way as
                // the card's odds tag.
                appContext.getString(
                    GalsaVexStrings.ODDS_TOO_LOW_ERROR,
                    OddsFormatter.formatOdds(settings.minimumOddsLimit.toBigDecimal())
                )
            }

            SelectionErrorStatus.ODDS_TOO_HIGH -> {
                // The limit used here is combinedBetMaximumOdds from the settings.
                buildOddsTooHighMessage(settings.combinedBetMaximumOdds)
            }

            SelectionErrorStatus.CLOSED -> {
                appContext.getString(GalsaVexStrings.CLOSED_ERROR)
            }

            SelectionErrorStatus.SUSPENDED -> {
                appContext.getString(GalsaVexStrings.SUSPENDED_ERROR)
            }
        }
        return errorMessage

    }

    /**
     * Joins the base text and the formatted maximum odds with one space, instead of passing the
     * odds as a format argument.
     */
    private fun buildOddsTooHighMessage(maximumOdds: Decimal): String {
        val baseMessage = appContext.getString(GalsaVexStrings.ODDS_TOO_HIGH_ERROR)
        val formattedMaximumOdds = OddsFormatter.formatOdds(maximumOdds.toBigDecimal())
        return "$baseMessage $formattedMaximumOdds"
    }

    /**
     * Flags a virtual-sport selection that cannot share the no-tax benefit with the rest of the
     * slip. For example, with one virtual selection and one football selection, and settings that
     * exclude virtual sports, only the virtual card is flagged. A slip with a single selection, or
     * with only virtual selections, is never flagged.
     */
    private fun hasOtherNonEligibleSelections(
        state: SingleState,
        selectionState: SelectionState,
        settings: BetSettings,
    ): Boolean {
        val noTaxOnStakeSettings = settings.noTaxOnStakeSettings
        return noTaxOnStakeSettings != null &&
            !noTaxOnStakeSettings.isIncludeVirtualSport &&
            selectionState.selection.event.isVirtualSport &&
            state.selections.size > 1 &&
            state.selections.any { !it.selection.event.isVirtualSport }
    }

    // Errors that block the selection and are shown at the bottom of its card.
    private fun isBlockingError(selectionState: SelectionState): Boolean =
        when (selectionState.error) {
            SelectionErrorStatus.CLOSED,
            SelectionErrorStatus.SUSPENDED,
            SelectionErrorStatus.ODDS_TOO_LOW,
            SelectionErrorStatus.DRADALOR_ODDS_TOO_LOW,
            SelectionErrorStatus.ODDS_TOO_HIGH -> true

            // STAKE_TOO_LOW is non-blocking here because it is shown on the stake field through
            // the input state and validation message, not in the card banner.
            SelectionErrorStatus.STAKE_TOO_LOW,
            SelectionErrorStatus.NONE,
            SelectionErrorStatus.MY_COMBI_NOT_ELIGIBLE,
            SelectionErrorStatus.NOT_COMBINABLE,
            SelectionErrorStatus.WINNINGS_TOO_HIGH,
            SelectionErrorStatus.SINGLE_ONLY,
            SelectionErrorStatus.EDIT_BET_ODDS_TOO_LOW -> false
        }
}
