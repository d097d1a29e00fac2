/*
 * Turns each CashoutFlowState into a CashoutViewState for the cashout modal. Every visible text is
 * resolved through the passed StringProvider, and money is formatted with the injected
 * CurrencyFormatter in CurrencyFormatStyle.AUTO. Confirmation and Loading build a brand modal with
 * the cashout icon, while Suspended, NoLongerAvailable, UnknownError and Reoffer build a basic
 * modal. Success carries only the formatted amount. Each modal state pairs its up and down buttons
 * with the CashoutEvent the screen should send when they are tapped, and every modal built here
 * sets dismissible to false.
 */
package com.jaldavex.feature.cashout.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import betting2.Visibility
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalViewState
import icons.IconResources
import javax.inject.Inject
import resources.CommonResources

/**
 * Keeps no state besides the formatter, so one instance can map any number of states. The text
 * depends on the StringProvider passed to each map call.
 */
class CashoutViewStateMapper @Inject constructor(
    private val currencyFormatter: CurrencyFormatter,
) {
    /**
     * Used as an expression with no else branch, so every CashoutFlowState case must be listed here.
     * A new case needs its own branch.
     */
    fun map(cashoutState: CashoutFlowState, stringResolver: StringProvider): CashoutViewState {
        return when (cashoutState) {
            is CashoutFlowState.Confirmation -> {
                // Valnofen takes precedence: if both flags are true, only the valnofen warning is
                // shown.
                val warningViewState = when {
                    cashoutState.isValnofenEligible -> Visibility.Visible(
                        stringResolver.getString(EvtaVioEvent.valnofenWarning)
                    )
                    // Reached only when the valnofen flag is false. If this flag is false as well,
                    // the else branch hides the warning.
                    cashoutState.isWelcomeEligible -> Visibility.Visible(
                        stringResolver.getString(EvtaVioEvent.cyroVanWarning)
                    )
                    else -> Visibility.Gone
                }

                // The amount is formatted before it is inserted into the confirmation template.
                // The finished string is then appended through appendStyledText with
                // boldItalicUnderlineTags() rather than as plain text, so the message becomes an
                // AnnotatedString.
                val cashoutMessage = buildAnnotatedString {
                    appendStyledText(
                        stringResolver.getString(
                            EvtaVioEvent.confirmationMessage,
                            currencyFormatter.formatBigDecimal(
                                format = CurrencyFormatStyle.AUTO,
                                amount = cashoutState.amount
                            )
                        ),
                        boldItalicUnderlineTags()
                    )
                }

                // The confirmation info line appears only when the state's cashoutConfirmation
                // flag is true; otherwise it is Gone.
                val confirmationViewState = if (cashoutState.cashoutConfirmation) {
                    Visibility.Visible(stringResolver.getString(EvtaVioEvent.confirmationInfo))
                } else {
                    Visibility.Gone
                }

                val stateContent = CashoutState.Default(
                    warningViewState = warningViewState,
                    cashoutMessage = cashoutMessage,
                    confirmationViewState = confirmationViewState
                )

                // Uses the brand variant with the cashout icon. The up button carries the confirm
                // label and the down button the cancel label, and these are matched below to the
                // positive and negative click events.
                val modalViewState = ModalViewState.BrandContent(
                    titleText = stringResolver.getString(EvtaVioEvent.cashoutTitle),
                    titleDrawableRes = IconResources.cashout,
                    upButton = ModalButton.PrimaryModalButton(
                        text = stringResolver.getString(CommonResources.confirm),
                    ),
                    downButton = DownButtonVariant.Ghost(
                        text = stringResolver.getString(CommonResources.cancel),
                    ),
                    dismissible = false
                )

                CashoutViewState.CashoutBrandViewState(
                    content = stateContent,
                    modalViewState = modalViewState,
                    upButtonAction = CashoutEvent.ConfirmCashoutPositiveClick.INSTANCE,
                    downButtonAction = CashoutEvent.ConfirmCashoutNegativeClick.INSTANCE
                )
            }
            is CashoutFlowState.Loading -> {
                // Formatted and styled exactly as in Confirmation, only with the loading template.
                val cashoutMessage =
                    buildAnnotatedString {
                        appendStyledText(
                            stringResolver.getString(EvtaVioEvent.loadingMessage,
                                currencyFormatter.formatBigDecimal(
                                    format = CurrencyFormatStyle.AUTO,
                                    amount = cashoutState.amount
                                )
                            ),
                            boldItalicUnderlineTags()
                        )
                    }

                // Only the message is given here. The warning and confirmation rows fall back to
                // CashoutState.Default's own defaults.
                val stateContent = CashoutState.Default(
                    cashoutMessage = cashoutMessage
                )

                // Mirrors the Confirmation modal, so only the button states change between the
                // two: the up button is marked loading and the down button is disabled.
                val modalViewState = ModalViewState.BrandContent(
                    titleText = stringResolver.getString(EvtaVioEvent.cashoutTitle),
                    titleDrawableRes = IconResources.cashout,
                    upButton = ModalButton.PrimaryModalButton(
                        text = stringResolver.getString(CommonResources.confirm),
                        loading = true
                    ),
                    downButton = DownButtonVariant.Ghost(
                        text = stringResolver.getString(CommonResources.cancel),
                        enabled = false
                    ),
                    dismissible = false
                )

                // Both actions are CashoutEvent.None, so this state attaches no confirm or cancel
                // event to its buttons.
                CashoutViewState.CashoutBrandViewState(
                    content = stateContent,
                    modalViewState = modalViewState,
                    upButtonAction = CashoutEvent.None.INSTANCE,
                    downButtonAction = CashoutEvent.None.INSTANCE
                )
            }
            // Suspended, NoLongerAvailable and UnknownError are built the same way: an error
            // message in the content, a basic modal with only a close button, and SuspendedClosed
            // as the up action. Only the string resources differ.
            CashoutFlowState.Suspended -> {
                // The plain string is wrapped in an AnnotatedString with no styling, unlike the
                // tagged messages in Confirmation and Loading.
                val stateContent = CashoutState.Error(
                    message = AnnotatedString(stringResolver.getString(EvtaVioEvent.suspendedMessage))
                )

                val modalViewState = ModalViewState.BasicContent(
                    titleText = stringResolver.getString(EvtaVioEvent.suspendedModalMessage),
                    upButton = ModalButton.TertiaryModalButton(
                        text = stringResolver.getString(EvtaVioEvent.closeButton)
                    ),
                    dismissible = false
                )

                // No down button is set in the modal, and the down action is None to match.
                CashoutViewState.CashoutBasicViewState(
                    content = stateContent,
                    modalViewState = modalViewState,
                    upButtonAction = CashoutEvent.SuspendedClosed.INSTANCE,
                    downButtonAction = CashoutEvent.None.INSTANCE
                )
            }
            CashoutFlowState.NoLongerAvailable -> {
                val stateContent = CashoutState.Error(
                    message = AnnotatedString(stringResolver.getString(EvtaVioEvent.noLongerAvailableMessage))
                )

                val modalViewState = ModalViewState.BasicContent(
                    titleText = stringResolver.getString(EvtaVioEvent.noLongerAvailableModalMessage),
                    upButton = ModalButton.TertiaryModalButton(
                        text = stringResolver.getString(EvtaVioEvent.closeButton)
                    ),
                    dismissible = false
                )

                // Reuses SuspendedClosed, so the close tap sends the same event as in Suspended.
                CashoutViewState.CashoutBasicViewState(
                    content = stateContent,
                    modalViewState = modalViewState,
                    upButtonAction = CashoutEvent.SuspendedClosed.INSTANCE,
                    downButtonAction = CashoutEvent.None.INSTANCE
                )
            }
            CashoutFlowState.UnknownError -> {
                val stateContent = CashoutState.Error(
                    message = AnnotatedString(stringResolver.getString(EvtaVioEvent.unknownErrorMessage))
                )

                val modalViewState = ModalViewState.BasicContent(
                    titleText = stringResolver.getString(EvtaVioEvent.unknownErrorModalMessage),
                    upButton = ModalButton.TertiaryModalButton(
                        text = stringResolver.getString(EvtaVioEvent.closeButton)
                    ),
                    dismissible = false
                )

                // Also sends SuspendedClosed, the close event shared by all three error states.
                CashoutViewState.CashoutBasicViewState(
                    content = stateContent,
                    modalViewState = modalViewState,
                    upButtonAction = CashoutEvent.SuspendedClosed.INSTANCE,
                    downButtonAction = CashoutEvent.None.INSTANCE
                )
            }
            is CashoutFlowState.Reoffer -> {
                // cashoutState.amount becomes the old value and newCashoutValue the new one, and
                // both are formatted in the same AUTO style. The message itself takes no format
                // argument.
                val stateContent = CashoutState.ReOffer(
                    message = stringResolver.getString(EvtaVioEvent.reofferMessage),
                    oldCashoutValue = currencyFormatter.formatBigDecimal(
                        format = CurrencyFormatStyle.AUTO,
                        amount = cashoutState.amount
                    ),
                    newCashoutValue = currencyFormatter.formatBigDecimal(
                        format = CurrencyFormatStyle.AUTO,
                        amount = cashoutState.newCashoutValue
                    )
                )

                // Uses the basic variant, so unlike Confirmation no titleDrawableRes is passed.
                val modalViewState = ModalViewState.BasicContent(
                    titleText = stringResolver.getString(EvtaVioEvent.reofferModalMessage),
                    upButton = ModalButton.PrimaryModalButton(
                        text = stringResolver.getString(CommonResources.confirm)
                    ),
                    downButton = DownButtonVariant.Ghost(
                        text = stringResolver.getString(CommonResources.cancel)
                    ),
                    dismissible = false
                )

                // Confirm maps to ReofferConfirmed and cancel to ReofferCanceled. Apart from
                // Confirmation, this is the only branch whose down button sends a real event.
                CashoutViewState.CashoutBasicViewState(
                    content = stateContent,
                    modalViewState = modalViewState,
                    upButtonAction = CashoutEvent.ReofferConfirmed.INSTANCE,
                    downButtonAction = CashoutEvent.ReofferCanceled.INSTANCE
                )
            }
            is CashoutFlowState.Success -> {
                // Success builds no modal and keeps only the formatted amount string, and
                // CashoutViewState.Success reports isSuccess as true.
                CashoutViewState.Success(
                    currencyFormatter.formatBigDecimal(
                        format = CurrencyFormatStyle.AUTO,
                        amount = cashoutState.amount
                    )
                )
            }
        }
    }
}
