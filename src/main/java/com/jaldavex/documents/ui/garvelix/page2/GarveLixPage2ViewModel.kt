/*
 * Drives the second address-proof page and keeps a GarveLixPage2ViewState updated through the
 * updateState, emitEffect, presenter and trackStopJob members that it uses from
 * DocumentsUploadViewModel. On each start it shows the personal information kept in the
 * SavedStateHandle, or fetches it when none is stored. Alongside that it asks
 * canUpdateAddressUseCase whether the address may be changed. Fetched information is written back
 * under the "personalInformation" key, so a later start skips the fetch, and toSavedState builds a
 * map with that same key. User actions become effects, or they open the upload action sheet.
 */
package com.jaldavex.documents.ui.garvelix.page2

import documents2.DocumentsAddressViewState
import documents2.DocumentsAddressViewStateMapper
import app.documents.DocumentUploadAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.core.documents.domain.model.DocumentType
import com.jaldavex.documents.domain.model.DocumentUploadType
import com.jaldavex.documents.manager.PictureCaptureManager
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformation
import com.jaldavex.feature.personalinformation.domain.usecase.SubmitPersonalInformation
import com.github.michaelbull.result.get
import kotlinx.coroutines.launch
import strings.DocumentsStringIds
import documents.upload.DocumentsUploadViewModel
import documents.upload.DocumentsViewEffect

/** A new address effect: the address modification screen opens with the user's information. */
data class OpenAddressModification(val information: PersonalInformation) : DocumentsViewEffect

class GarveLixPage2ViewModel(
    appContext: Context,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsManager: DocumentUploadAnalytics,
    private val fetchPersonalInformationUseCase: RefreshPersonalInformation,
    private val documentsAddressConverter: DocumentsAddressViewStateMapper,
    private val canUpdateAddressUseCase: SubmitPersonalInformation,
    cameraManager: PictureCaptureManager
) : DocumentsUploadViewModel<GarveLixPage2ViewState>(
    appContext = appContext,
    initialState = GarveLixPage2ViewState(),
    savedStateHandle = savedStateHandle,
    analyticsManager = analyticsManager,
    cameraManager = cameraManager
) {
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): GarveLixPage2ViewModel
    }

    init {
        // The page starts in the loading state and copies presenter.uiState into
        // actionSheetViewState, so the sheet begins from the presenter's state.
        updateState { it.withLoadingState() }
    }

    override fun onStartHook() {
        // A stored value is shown without any call. Only when the key is missing is a fetch
        // launched. Either way, the permission check below runs on every start, and both jobs are
        // registered with trackStopJob.
        getPersonalInformation()?.let {
            showPersonalInformation(it)
        } ?: run {
            viewModelScope.launch {
                fetchPersonalInformation()
            }.trackStopJob()
        }
        viewModelScope.launch {
            submitCanUpdateAddressUseCase()
        }.trackStopJob()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        analyticsManager.trackOpenScreen("MyAccount/Select/Address")
    }

    private fun GarveLixPage2ViewState.withLoadingState() = copy(
        isLoading = true,
        actionSheetViewState = presenter.uiState
    )

    private fun clearError() {
        updateState { it.clearStateFlags() }
    }

    private fun GarveLixPage2ViewState.clearStateFlags() = copy(
        isModalDisplayed = false
    )

    private suspend fun fetchPersonalInformation() {
        val result = fetchPersonalInformationUseCase.refresh()
        when {
            // An Ok result is unwrapped with !! and shown, while an Err result switches to the
            // error modal. The when has no else branch, so a result that is neither changes
            // nothing.
            result.isOk -> showPersonalInformation(result.get()!!)
            result.isErr -> showError()
        }
    }

    private fun showError() {
        updateState { it.withErrorFlag() }
    }

    /**
     * Hides both the loader and the content. clearError later resets only isModalDisplayed, so
     * content stays hidden after the modal is dismissed.
     */
    private fun GarveLixPage2ViewState.withErrorFlag() = copy(
        isLoading = false,
        isContentDisplayed = false,
        isModalDisplayed = true
    )

    private fun GarveLixPage2ViewState.withAddress(address: DocumentsAddressViewState) =
        copy(
            isLoading = false,
            isContentDisplayed = true,
            username = address.username,
            addressStreet =  address.addressStreet,
            addressAdditionalStreet = address.addressAdditionalStreet,
            addressTown = address.addressTown
        )

    /**
     * Reads the same key that savePersonalInformation writes and toSavedState fills.
     */
    fun getPersonalInformation() = savedStateHandle.get<PersonalInformation>("personalInformation")
    fun savePersonalInformation(userPersonalInformation: PersonalInformation?) {
        savedStateHandle["personalInformation"] = userPersonalInformation
    }

    fun showPersonalInformation(userPersonalInformation: PersonalInformation) {
        // The value is saved before it is mapped, so a later onStartHook finds it and shows it
        // directly instead of fetching.
        savePersonalInformation(userPersonalInformation)
        val state = documentsAddressConverter.toViewState(userPersonalInformation)
        updateState { it.withAddress(state) }
    }

    private suspend fun submitCanUpdateAddressUseCase() {
        val isUpdateAddressAllowed = canUpdateAddressUseCase.submit()
        updateState { it.copy(canUpdateAddress = isUpdateAddressAllowed) }
    }

    /**
     * The loading flag is stored as the action sheet's isDisplayed, so setLoading(true) shows the
     * sheet and false hides it.
     */
    override fun setLoading(isLoading: Boolean) {
        updateState { it.withUploadAllowed(isLoading) }
    }

    private fun GarveLixPage2ViewState.withUploadAllowed(allowed: Boolean) =
        copy(
            actionSheetViewState = actionSheetViewState.copy(
                isDisplayed = allowed
            )
        )

    fun onAction(action: Page2Action) {
        when (action) {
            is Page2Action.Submit -> emitEffect(UploadCompleted.INSTANCE)
            is Page2Action.Retry -> emitEffect(OpenAddressModification(getPersonalInformation() ?: PersonalInformation()))
            is Page2Action.Cancel -> {
                // Sets the upload type to ADDRESS with the page title before setLoading(true)
                // opens the action sheet.
                presenter.setDocumentUploadType(DocumentUploadType(DocumentType.ADDRESS, getText(DocumentsStringIds.garveLixTitle)))
                setLoading(true)
            }
            is Page2Action.Back -> {
                // The error modal is cleared before the completion effect is emitted, so the state
                // no longer shows it.
                clearError()
                emitEffect(UploadCompleted.INSTANCE)
            }
        }
    }

    companion object SavedStateArgs {
        /**
         * Returns a one-entry map under the key that getPersonalInformation reads. Saved state
         * built from it with a non-null value lets onStartHook skip the fetch.
         */
        fun toSavedState(information: PersonalInformation?) =
            mapOf(
                "personalInformation" to information
            )
    }
}
