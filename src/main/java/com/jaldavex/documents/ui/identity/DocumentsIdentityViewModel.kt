/*
 * Backs the screen that lists identity document types to upload. At construction it builds one
 * option per type from identityOptionsProvider and copies presenter.uiState into the action sheet
 * state. A back action closes the screen, first sending a LiveState digest event when the origin
 * is DIGEST. A type click hands the type to presenter and then opens the action sheet through
 * setLoading. The origin comes from the saved state under the key that createArguments writes.
 */
package com.jaldavex.documents.ui.identity

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.documents.DocumentUploadAnalytics
import com.jaldavex.documents.manager.PictureCaptureManager
import com.jaldavex.documents.domain.model.DocumentsUploadOrigin
import documents.upload.DocumentsUploadViewModel
import com.jaldavex.feature.login.domain.usecase.digest.DigestEventUseCase
import app.account.data.DigestEvent
import kotlinx.coroutines.launch

class DocumentsIdentityViewModel constructor(
    appContext: Context,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsManager: DocumentUploadAnalytics,
    private val identityOptionsProvider: DocumentUploadTypesBuilder,
    private val documentsIdentityConverter: DocumentTypeTitleMapper,
    private val setDigestStateUseCase: DigestEventUseCase,
    cameraManager: PictureCaptureManager,
) :
    DocumentsUploadViewModel<DocumentsIdentityViewState>(
        appContext = appContext,
        initialState = DocumentsIdentityViewState(),
        savedStateHandle = savedStateHandle,
        analyticsManager = analyticsManager,
        cameraManager = cameraManager,
    ) {

    /**
     * The getter reads the handle on every access, and !! throws when "origin" is absent, so the
     * screen has to be started with the map from createArguments.
     */
    private val origin: DocumentsUploadOrigin
        get() = savedStateHandle.get<DocumentsUploadOrigin>("origin")!!

    init {
        // This runs once at construction, so presenter.uiState must already be readable here.
        updateState { oldState ->
            getIdentityViewState(oldState)
        }
    }

    private fun getIdentityViewState(oldState: DocumentsIdentityViewState): DocumentsIdentityViewState {
        // Each built type becomes one option in the same order, and the tag is left at its
        // default, so none of these rows shows a Tag.
        val identityTypes = identityOptionsProvider.build()

        val optionListViewState = identityTypes.map { documentType ->
            DocumentsIdentityOptionsViewState(
                icon = documentsIdentityConverter.getTitleRes(documentType.id),
                type = documentType,
            )
        }
        return oldState.copy(
            options = optionListViewState,
            actionSheet = presenter.uiState,
        )
    }

    fun isMyAccountOrigin(): Boolean {
        // The when covers all three origins without an else, and only MY_ACCOUNT yields true.
        return when (origin) {
            DocumentsUploadOrigin.DIGEST -> false
            DocumentsUploadOrigin.REGISTER -> false
            DocumentsUploadOrigin.MY_ACCOUNT -> true
        }
    }

    private fun close() {
        // Launching in viewModelScope lets the suspend handleEvent finish before CloseAction is
        // emitted, so the digest state is updated first.
        viewModelScope.launch {
            if (origin == DocumentsUploadOrigin.DIGEST) {
                setDigestStateUseCase.handleEvent(DigestEvent.LiveState)
            }
            emitEffect(CloseAction.INSTANCE)
        }
    }

    fun handleAction(action: DocumentsIdentityAction) {
        when (action) {
            is DocumentsIdentityAction.DocumentsIdentityBackAction -> {
                close()
            }
            is DocumentsIdentityAction.DocumentsIdentityTypeClickAction -> {
                // The type is set on presenter before setLoading(true) makes the action sheet
                // visible, so the sheet opens with this type in place.
                presenter.setDocumentUploadType(action.type)
                setLoading(true)
            }
        }
    }

    /**
     * The base hook runs first, then the same screen name is tracked on every resume, whatever the
     * origin.
     */
    override fun onResumeHook() {
        super.onResumeHook()
        analyticsManager.trackOpenScreen(
            "MyAccount/Select/Id",
        )
    }

    /**
     * Loading is shown by setting the action sheet's isDisplayed flag, and every other state field
     * is copied unchanged.
     */
    override fun setLoading(isLoading: Boolean) {
        updateState { oldState ->
            oldState.copy(actionSheet = oldState.actionSheet.copy(isDisplayed = isLoading))
        }
    }

    companion object {
        /**
         * The key written here must match the one the origin getter reads, or that getter throws.
         */
        fun createArguments(origin: DocumentsUploadOrigin) = mapOf(
            "origin" to origin,
        )
    }

    /**
     * Its create takes only a SavedStateHandle, the same signature as
     * DocumentsIdentityViewModelFactory.create.
     */
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): DocumentsIdentityViewModel
    }
}
