/*
 * Builds the bank account screen's Compose content and keeps each piece as a composable lambda in
 * an object, so each lambda is created once and then reused. The two public lambdas take a
 * ColumnScope receiver and emit the document sections: an intro line with the required data, or a
 * title with the rejected document types. Each private sample object calls renderBankAccountView
 * with one fixed DocumentsBankAccountViewState and no-op callbacks. Because the callbacks do
 * nothing, a sample never leaves the state it was built with.
 */
package com.jaldavex.documents.ui.bankaccount

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import iban.ui.IbanViewState
import icons.IconResources
import localization.stringResourceWithPreview
import theme.textStyle16BbCached
import theme.textStyle18BbCached
import theme.titleTextColor
import translations.DocumentsStringIds

/**
 * Composable lambdas of the bank account screen: the document requirement sections
 * and the sample states of the bank account view.
 */
object DocumentsBankAccountSingletons {
    /**
     * Forwards to the loading sample, so that state can be passed anywhere a plain composable
     * lambda is expected.
     */
    private val textFieldDefaultLambda: @Composable () -> Unit =
        @Composable {
            EmptyInputFieldContent.Content()
        }

    /**
     * The ColumnScope receiver means callers invoke this inside a Column. Content is a ColumnScope
     * extension declared inside the private object, so it needs two receivers. run supplies the
     * object as dispatch receiver, and the lambda supplies ColumnScope.
     */
    val unacceptedDocumentsContent: @Composable ColumnScope.() -> Unit =
        {
            UnacceptedDocumentsSectionContent.run { Content() }
        }

    /**
     * Uses the same two-receiver pattern as unacceptedDocumentsContent and emits the intro text
     * followed by three requirement rows.
     */
    val requiredDocumentsContent: @Composable ColumnScope.() -> Unit =
        {
            RequiredDocumentsSectionContent.run { Content() }
        }

    /**
     * Each of these private lambdas forwards to exactly one sample object, so each maps to one
     * fixed view state.
     */
    private val ptEmptyIbanFieldLambda: @Composable () -> Unit =
        @Composable {
            PtEmptyIbanFieldContent.Content()
        }

    private val ptIbanFieldLambda: @Composable () -> Unit =
        @Composable {
            PtIbanFieldContent.Content()
        }

    private val disabledIbanFieldLambda: @Composable () -> Unit =
        @Composable {
            DisabledIbanFieldContent.Content()
        }

    private val invalidIbanFieldLambda: @Composable () -> Unit =
        @Composable {
            InvalidIbanFieldContent.Content()
        }

    /**
     * Content can only be called where both this object and a ColumnScope are receivers, which is
     * why the lambdas above go through run.
     */
    private object RequiredDocumentsSectionContent {
        @Composable
        fun ColumnScope.Content() {
            // The intro uses the 16 style, one step smaller than the 18 style used for the
            // unaccepted-documents title.
            Text(
                text = stringResourceWithPreview(
                    id = DocumentsStringIds.RequiredDocumentsIntro,
                    fallback = "Assure-toi que le document contient",
                ),
                color = MaterialTheme.colors.titleTextColor,
                style = textStyle16BbCached(),
            )
            // One row is emitted per piece of data the document must show, in this order: full
            // name, IBAN and SWIFT, then the bank name.
            renderRibRequirementDataItemView(
                text =
                    stringResourceWithPreview(
                        id = DocumentsStringIds.FullNameAndFirstName,
                        fallback = "Ton nom et ton prénom",
                    ),
            )
            renderRibRequirementDataItemView(
                text =
                    stringResourceWithPreview(
                        id = DocumentsStringIds.IbanAndSwift,
                        fallback = "IBAN et SWIFT",
                    ),
            )
            renderRibRequirementDataItemView(
                text =
                    stringResourceWithPreview(
                        id = DocumentsStringIds.BankName,
                        fallback = "Le nom de la banque",
                    ),
            )
        }
    }

    private object UnacceptedDocumentsSectionContent {
        @Composable
        fun ColumnScope.Content() {
            // A fallback string is passed next to every string id in these sections.
            Text(
                text = stringResourceWithPreview(
                    id = DocumentsStringIds.UnacceptedDocumentsTitle,
                    fallback = "Documents non acceptés",
                ),
                color = MaterialTheme.colors.titleTextColor,
                style = textStyle18BbCached(),
            )
            // Each rejected document type gets its own row, so listing another type means adding
            // another call.
            renderNotAcceptedDocumentsItemView(
                text = stringResourceWithPreview(
                    id = DocumentsStringIds.MultibancoCoupons,
                    fallback = "Les coupons Multibanco ne sont pas acceptés",
                )
            )
            renderNotAcceptedDocumentsItemView(
                text = stringResourceWithPreview(
                    id = DocumentsStringIds.CreditCardCopies,
                    fallback = "Les copies de carte de crédit ne sont pas acceptées",
                )
            )
        }
    }

    /**
     * Loading state with picture taking allowed. All other view state fields keep their
     * constructor defaults.
     */
    private object EmptyInputFieldContent {
        @Composable
        fun Content() {
            renderBankAccountView(
                viewState = DocumentsBankAccountViewState(
                    isLoading = true,
                    canTakePicture = true,
                ),
                onIbanChange = {},
                onTakePictureClick = {},
                onCameraPermissionResult = {},
            )
        }
    }

    private object PtEmptyIbanFieldContent {
        @Composable
        fun Content() {
            // PT variant with an empty field. The flag icon and the placeholder are set but there
            // is no text, isIbanEmpty is true and the document section is shown.
            renderBankAccountView(
                viewState = DocumentsBankAccountViewState(
                    isPtIban = true,
                    ibanTextFieldState = IbanViewState(
                        start = IconResources.ptFlagIcon,
                        placeholder = "PT",
                    ),
                    isIbanEmpty = true,
                    isDocumentSectionVisible = true,
                    canTakePicture = true,
                ),
                onIbanChange = {},
                onTakePictureClick = {},
                onCameraPermissionResult = {},
            )
        }
    }

    private object PtIbanFieldContent {
        @Composable
        fun Content() {
            // This is the only sample here that sets isSubmitEnabled. Compared with the empty
            // sample, it swaps to the secondary flag icon, adds field text and marks the IBAN
            // valid.
            renderBankAccountView(
                viewState = DocumentsBankAccountViewState(
                    isPtIban = true,
                    ibanTextFieldState = IbanViewState(
                        start = IconResources.ptFlagIconSecondary,
                        placeholder = "PT",
                        text = "GB82WEST12345698765432",
                    ),
                    isDocumentSectionVisible = true,
                    isIbanValid = true,
                    isSubmitEnabled = true,
                    canTakePicture = true,
                ),
                onIbanChange = {},
                onTakePictureClick = {},
                onCameraPermissionResult = {},
            )
        }
    }

    private object InvalidIbanFieldContent {
        @Composable
        fun Content() {
            // Error state: the field carries InputFieldState.ERROR and a single validation message
            // whose state is also ERROR. isIbanValid and isSubmitEnabled stay at their defaults.
            renderBankAccountView(
                viewState = DocumentsBankAccountViewState(
                    isPtIban = true,
                    ibanTextFieldState = IbanViewState(
                        start = IconResources.ptFlagIconSecondary,
                        placeholder = "PT",
                        inputFieldState = InputFieldState.ERROR,
                        text = "PT00000000000000000000000",
                        validationMessages = persistentListOf(
                            ValidationMessage(
                                message = "L'IBAN n'est pas valide",
                                state = StepIndicatorState.ERROR
                            )
                        )
                    ),
                    isDocumentSectionVisible = true,
                    canTakePicture = true,
                ),
                onIbanChange = {},
                onTakePictureClick = {},
                onCameraPermissionResult = {},
            )
        }
    }

    private object DisabledIbanFieldContent {
        @Composable
        fun Content() {
            // Locked state: the field is DISABLED with the matching disabled icon and
            // isIbanEditable is false. isIbanValid stays true and submit is left at its default,
            // so the sample shows a valid IBAN that cannot be edited.
            renderBankAccountView(
                viewState = DocumentsBankAccountViewState(
                    isPtIban = true,
                    ibanTextFieldState = IbanViewState(
                        start = IconResources.ptFlagIconDisabled,
                        placeholder = "PT",
                        inputFieldState = InputFieldState.DISABLED,
                        text = "GB82WEST12345698765432",
                    ),
                    isIbanEditable = false,
                    isDocumentSectionVisible = true,
                    isIbanValid = true,
                    canTakePicture = true,
                ),
                onIbanChange = {},
                onTakePictureClick = {},
                onCameraPermissionResult = {},
            )
        }
    }
}
