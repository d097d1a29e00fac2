/*
 * Shows an address-confirmation screen. On start it renders personal information already saved in
 * the SavedStateHandle, or fetches it, and maps it into the address fields of the view state. On
 * Continue it refreshes the documents and shows a success or an error bottom sheet. Every state
 * change goes through updateState, and one-off navigation goes through emitEffect. Screen buttons
 * arrive through onAction. The events each sheet button fires are stored in the bottom-sheet
 * state, and onSheetAction handles those same event types, so a retry from the error sheet re-runs
 * the same document refresh.
 */
package com.jaldavex.documents.ui.addressverification

import app.documents.DocumentUploadAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.documents.manager.DocumentManager
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformation
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState
import documents2.DocumentsAddressViewStateMapper
import documents.upload.DocumentErrorType
import documents.upload.DocumentsBottomSheetEvent
import androidx.compose.ui.text.AnnotatedString
import com.github.michaelbull.result.get
import kotlinx.coroutines.launch
import strings.DocumentsStringIds

/**
 * The view model starts with isLoading = true, so the screen stays in its loading state until
 * onPersonalInformationLoaded or showError replaces it.
 */
class AddressVerificationViewModel
    constructor(
        appContext: Context,
        private val savedStateHandle: SavedStateHandle,
        private val analyticsManager: DocumentUploadAnalytics,
        private val fetchPersonalInformationUseCase: RefreshPersonalInformation,
        private val documentManager: DocumentManager,
        private val documentsAddressConverter: DocumentsAddressViewStateMapper,
    ) : LifecycleBoundViewModel<AddressVerificationViewState, AddressVerificationNavigation>(
        appContext,
        AddressVerificationViewState(isLoading = true),
        savedStateHandle,
    ) {
        override fun onResumeHook() {
            // This runs on every resume, so the screen is tracked each time it comes back to the
            // foreground, not once per view model.
            analyticsManager.trackOpenScreen("MyAccount/Verification/Address")
        }

        override fun onStartHook() {
            // When information was saved earlier under the same handle, it is rendered from there
            // and no fetch is made; the return leaves onStartHook itself, not just the let block.
            personalInformation?.let {
                onPersonalInformationLoaded(it)
                return
            }
            viewModelScope.launch {
                fetchPersonalInformation()
            }.trackStopJob()
        }

        private suspend fun fetchPersonalInformation() {
            fetchPersonalInformationUseCase.refresh().let {
                if (it.isOk) {
                    // get() returns the Ok value, or null for an Err; the !! throws if the use
                    // case returns Ok with a null value.
                    onPersonalInformationLoaded(it.get()!!)
                } else if (it.isErr) {
                    // A failed fetch never populates the content; showError swaps the loading
                    // state for the error modal.
                    showError()
                }
            }
        }

        private fun observeDocuments() {
            // The button stays in its loading state until one of the two sheets below appears,
            // because showBottomSheet clears isConfirmButtonLoading on both paths.
            updateState { it.copy(isConfirmButtonLoading = true) }
            (
                documentManager
                    .refreshDocumentsCompletable()
                    .subscribe(
                        {
                            analyticsManager.trackDocumentUploadSuccess()
                            // Hiding the success sheet fires the same event as its button, so
                            // either way onSheetAction emits Complete.
                            showBottomSheet(
                                bottomSheetState = BottomSheetState.POSITIVE,
                                title = getText(DocumentsStringIds.uploadSuccessTitle),
                                subtitleDisplayed = true,
                                subtitle = getText(DocumentsStringIds.uploadSuccessSubtitle),
                                positiveButtonViewState = ButtonViewState(annotatedText = AnnotatedString(getText(DocumentsStringIds.uploadSuccessButton))),
                                onPositiveButtonAction = DocumentsBottomSheetEvent.ClickSuccessButton,
                                onBottomSheetHiddenAction = DocumentsBottomSheetEvent.ClickSuccessButton,
                            )
                        },
                        {
                            // The close button and hiding the sheet both send
                            // ClickErrorSecondaryButton, which only hides the sheet. The retry
                            // button sends ClickErrorPrimaryButton built with its default error
                            // type.
                            showBottomSheet(
                                bottomSheetState = BottomSheetState.NEGATIVE,
                                title = getText(DocumentsStringIds.uploadErrorTitle),
                                positiveButtonViewState = ButtonViewState(annotatedText = AnnotatedString(getText(DocumentsStringIds.uploadErrorRetryButton))),
                                negativeButtonViewState = ButtonViewState(annotatedText = AnnotatedString(getText(DocumentsStringIds.uploadErrorCloseButton))),
                                onPositiveButtonAction = DocumentsBottomSheetEvent.ClickErrorPrimaryButton(),
                                onNegativeButtonAction = DocumentsBottomSheetEvent.ClickErrorSecondaryButton,
                                onBottomSheetHiddenAction = DocumentsBottomSheetEvent.ClickErrorSecondaryButton,
                            )
                        },
                    )
            ).addPauseDisposable()
        }

        private fun stopLoading() {
            // Only clears isModalDisplayed, the flag showError sets; isLoading and
            // isContentDisplayed are left as they are.
            updateState { it.copy(isModalDisplayed = false) }
        }

        private fun resetDocumentState() {
            updateState {
                // Only hides the sheet. Its title, buttons and events stay in state until the next
                // showBottomSheet overwrites them.
                it.copy(bottomSheetViewState = it.bottomSheetViewState.copy(isDisplayed = false))
            }
        }

        // Only generic errors retry the document refresh.
        private fun handleDocumentStatus(errorType: DocumentErrorType) {
            // For any other error type nothing changes: no state update and no new refresh.
            if (errorType == DocumentErrorType.GENERIC) {
                // The old sheet is hidden first; observeDocuments then sets the button loading
                // flag and later shows a fresh sheet.
                resetDocumentState()
                observeDocuments()
            }
        }

        // The defaults give a sheet with no subtitle and no negative button or action, which is
        // how the success sheet is built.
        private fun showBottomSheet(
            bottomSheetState: BottomSheetState,
            title: String,
            subtitleDisplayed: Boolean = false,
            subtitle: String = "",
            positiveButtonViewState: ButtonViewState,
            negativeButtonViewState: ButtonViewState? = null,
            onPositiveButtonAction: DocumentsBottomSheetEvent,
            onNegativeButtonAction: DocumentsBottomSheetEvent? = null,
            onBottomSheetHiddenAction: DocumentsBottomSheetEvent,
        ) {
            // Every sheet field is replaced at once, so nothing from an earlier sheet, such as the
            // error sheet's negative button, carries over into the next one.
            updateState {
                it.copy(
                    isConfirmButtonLoading = false,
                    bottomSheetViewState =
                        it.bottomSheetViewState.copy(
                            isDisplayed = true,
                            iconViewState = IconViewState.AnimatedStatus(bottomSheetState),
                            title = title,
                            subtitleDisplayed = subtitleDisplayed,
                            subtitle = subtitle,
                            positiveButtonViewState = positiveButtonViewState,
                            negativeButtonViewState = negativeButtonViewState,
                            onPositiveButtonAction = onPositiveButtonAction,
                            onNegativeButtonAction = onNegativeButtonAction,
                            onBottomSheetHiddenAction = onBottomSheetHiddenAction,
                        ),
                )
            }
        }

        private fun showError() {
            // The content is hidden and the modal is shown; the Retry action later hides this
            // modal through stopLoading.
            updateState { it.copy(isLoading = false, isContentDisplayed = false, isModalDisplayed = true) }
        }

        fun onAction(action: AddressVerificationAction) {
            when (action) {
                is AddressVerificationAction.Back -> emitEffect(AddressVerificationNavigation.Dismiss)
                is AddressVerificationAction.Dismiss -> emitEffect(AddressVerificationNavigation.ModifyAddress(personalInformation ?: PersonalInformation()))
                is AddressVerificationAction.Continue -> observeDocuments()
                is AddressVerificationAction.Retry -> {
                    // The modal is hidden before the Dismiss navigation is emitted.
                    stopLoading()
                    emitEffect(AddressVerificationNavigation.Dismiss)
                }
            }
        }

        fun onSheetAction(action: DocumentsBottomSheetEvent) {
            when (action) {
                is DocumentsBottomSheetEvent.ClickSuccessButton -> emitEffect(AddressVerificationNavigation.Complete)
                is DocumentsBottomSheetEvent.ClickErrorPrimaryButton -> handleDocumentStatus(action.documentsBottomSheetErrorType)
                is DocumentsBottomSheetEvent.ClickErrorSecondaryButton -> resetDocumentState()
            }
        }

        // The value is stored in the SavedStateHandle under "personalInformation", so it lives as
        // long as the handle does and lets onStartHook reuse it instead of fetching again.
        var personalInformation: PersonalInformation?
            get() = savedStateHandle["personalInformation"]
            set(value) {
                savedStateHandle["personalInformation"] = value
            }

        fun onPersonalInformationLoaded(userPersonalInformation: PersonalInformation) {
            // Saved before mapping, so a later onStartHook under the same handle skips the fetch.
            personalInformation = userPersonalInformation

            val documentsAddressState = documentsAddressConverter.toViewState(userPersonalInformation)

            // Ends the loading state and copies only the name and three address lines from the
            // mapped state.
            updateState {
                it.copy(
                    isLoading = false,
                    isContentDisplayed = true,
                    username = documentsAddressState.username,
                    addressStreet = documentsAddressState.addressStreet,
                    addressAdditionalStreet = documentsAddressState.addressAdditionalStreet,
                    addressTown = documentsAddressState.addressTown,
                )
            }
        }

        companion object

        // Takes only a SavedStateHandle, the same shape as the delegate factory's
        // createAssistedViewModel.
        interface AddressVerificationEntryPoint {
            fun createViewModel(savedStateHandle: SavedStateHandle): AddressVerificationViewModel
        }
    }
