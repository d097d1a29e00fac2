/*
 * Turns an error record's bet error into a localized message and a modal description, bundled as
 * ErrorViewState. mapError first picks a string resource by the error's subtype, then builds the
 * modal around that same text. Where the subtype carries a stake or odds value, that value is
 * formatted and fills the string's placeholder. The class keeps no mutable state of its own, so
 * mapError can be called repeatedly in any order. The user-limits-not-set case gets a two-button
 * modal, and every other case gets a single tertiary button.
 */
package app.errorview

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import betting.error.BetError
import com.jaldavex.feature.galsavex.ui.GalsaVexStrings
import com.jaldavex.tactics.modals.DownButtonVariant.Ghost
import com.jaldavex.tactics.modals.ModalButton.PrimaryModalButton
import com.jaldavex.tactics.modals.ModalButton.TertiaryModalButton
import com.jaldavex.tactics.modals.ModalContent.BasicModal
import errors.ErrorHolder
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.NumberFormatter

/**
 * All text comes from the context's string resources. The two formatters are used only by the
 * subtypes that carry a stake or odds value.
 */
public class ErrorViewStateMapper(
    private val context: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val numberFormatter: NumberFormatter,
) {
    /**
     * The result depends only on the error's betError field. The one message string is used both
     * as ErrorViewState.message and as the modal's content text, so the two always match.
     */
    public fun mapError(error: ErrorHolder.ErrorInfo): ErrorViewState {
        // Reading the error into a local val lets the when branches and the later is-checks
        // smart-cast the same value. For example, a BeyondUserBetLimit error passes
        // currencyFormatter.format(AUTO, stake) as the only format argument to
        // beyondUserBetLimitMessage.
        val betError = error.betError
        // Every error subtype is listed here; an unknown one gets the generic message. Amounts go through the currency formatter with AUTO
        // style and odds through formatDouble before filling the string placeholder.
        // InconsistentBetRequest and UnmanagedError share the generic message.
        val message: String = when (betError) {
            is BetError.BelowCurrencyMinBetLimit -> context.getString(
                GalsaVexStrings.belowCurrencyMinBetLimitMessage,
                currencyFormatter.format(CurrencyFormatStyle.AUTO, betError.stake),
            )
            is BetError.BelowOddsPerAddedSelection -> context.getString(
                GalsaVexStrings.belowOddsPerAddedSelectionMessage,
                numberFormatter.formatDouble(betError.odds),
            )
            is BetError.BelowOddsMinLimit -> context.getString(GalsaVexStrings.belowOddsMinLimitMessage)
            is BetError.BeyondMaxStakeLimit -> context.getString(GalsaVexStrings.beyondMaxStakeLimitMessage)
            is BetError.BeyondMaxStakeLimitWithAllowedMaxAmount -> context.getString(
                GalsaVexStrings.beyondMaxStakeLimitWithAmountMessage,
                currencyFormatter.format(CurrencyFormatStyle.AUTO, betError.stake),
            )
            is BetError.BeyondMaxWinningLimit -> context.getString(GalsaVexStrings.beyondMaxWinningLimitMessage)
            is BetError.BeyondUserBetLimit -> context.getString(
                GalsaVexStrings.beyondUserBetLimitMessage,
                currencyFormatter.format(CurrencyFormatStyle.AUTO, betError.stake),
            )
            is BetError.CombinedOddsTooHigh -> context.getString(
                GalsaVexStrings.combinedOddsTooHighMessage,
                numberFormatter.formatDouble(betError.odds),
            )
            is BetError.InsuranceNotAvailable -> context.getString(GalsaVexStrings.insuranceNotAvailableMessage)
            is BetError.LegalPeriodicWageringLimitExceeded -> context.getString(GalsaVexStrings.legalPeriodicWageringLimitMessage)
            is BetError.LiveMatchUndisplayed -> context.getString(GalsaVexStrings.liveMatchUndisplayedMessage)
            is BetError.MonthlyLossWageringLimitExceeded -> context.getString(
                GalsaVexStrings.monthlyLossWageringLimitMessage,
                currencyFormatter.format(CurrencyFormatStyle.AUTO, betError.stake),
            )
            is BetError.PLGAPotentialWinningsBelowStake -> context.getString(GalsaVexStrings.potentialWinningsBelowStakeMessage)
            is BetError.SelectionOddsChanged -> context.getString(GalsaVexStrings.selectionOddsChangedMessage)
            is BetError.SelectionsNotCombinable -> context.getString(GalsaVexStrings.selectionsNotCombinableMessage)
            is BetError.UnavailableMarket -> context.getString(GalsaVexStrings.unavailableMarketMessage)
            is BetError.InconsistentBetRequest, is BetError.UnmanagedError -> context.getString(
                GalsaVexStrings.genericBetErrorMessage,
            )

            is BetError.UserBalanceTooLow -> context.getString(GalsaVexStrings.userBalanceTooLowMessage)
            is BetError.UserCannotBet -> context.getString(GalsaVexStrings.userCannotBetMessage)
            is BetError.PLGAUnsafeUserLimitExceeded -> context.getString(GalsaVexStrings.unsafeUserLimitExceededMessage)
            is BetError.UserLimitsNotSet -> context.getString(GalsaVexStrings.userLimitsNotSetMessage)
            // BetError is a Java interface, so Kotlin cannot see that the cases above are all.
            else -> context.getString(GalsaVexStrings.genericBetErrorMessage)
        }
        // Missing user limits get a dialog with both a confirm and a dismiss button
        return if (betError is BetError.UserLimitsNotSet) {
            // A UserLimitsNotSet error yields the userLimitsNotSetTitle over the message, with a
            // primary confirm button on top and a Ghost dismiss button below. This is the only
            // branch that sets a down button.
            ErrorViewState(
                message = message,
                modalViewState = BasicModal(
                    title = context.getString(GalsaVexStrings.userLimitsNotSetTitle),
                    contentText = AnnotatedString(message),
                    upButton = PrimaryModalButton(context.getString(GalsaVexStrings.userLimitsNotSetConfirmButton)),
                    downButton = Ghost(context.getString(GalsaVexStrings.userLimitsNotSetDismissButton)),
                ),
            )
        } else {
            // All other subtypes, including those that fall through to the generic message, get no
            // downButton argument, so the modal has a single tertiary button.
            ErrorViewState(
                message = message,
                modalViewState = BasicModal(
                    title = if (betError is BetError.InsuranceNotAvailable) {
                        // InsuranceNotAvailable is the one subtype here with its own title. For
                        // example, BeyondMaxStakeLimit falls to the shared betErrorTitle below.
                        context.getString(GalsaVexStrings.insuranceNotAvailableTitle)
                    } else {
                        context.getString(GalsaVexStrings.betErrorTitle)
                    },
                    contentText = AnnotatedString(message),
                    upButton = TertiaryModalButton(
                        if (betError is BetError.InsuranceNotAvailable) {
                            context.getString(GalsaVexStrings.insuranceNotAvailableButton)
                        } else {
                            context.getString(GalsaVexStrings.betErrorButton)
                        },
                    ),
                ),
            )
        }
    }
}
