/*
 * Shows one captured document picture and turns the user's validation into one of three outcomes:
 * the front path handed back, a redirect to login, or an upload. The picture data and origin are
 * read once from the SavedStateHandle at construction, and init derives the first screen state
 * from them. Screen actions come through onAction, and the result sheet's buttons come through
 * onBottomSheetAction. The typed identity number is kept in state. It decides whether the positive
 * button is enabled, and buildUploadModel reads it back each time a model is built.
 */
package com.jaldavex.documents.ui.previewpicture

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.data.ConsentStep
import app.account.data.DigestEvent
import app.documents.DocumentUploadAnalytics
import app.regulation.config.RegulationConfig
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.documents.domain.model.DocumentUploadModel
import com.jaldavex.documents.domain.model.DocumentUploadOneSide
import com.jaldavex.documents.domain.model.DocumentUploadTwoSides
import com.jaldavex.documents.domain.model.DocumentsUploadOrigin
import com.jaldavex.documents.domain.usecase.UploadDocumentUseCase
import com.jaldavex.feature.login.domain.usecase.digest.DigestEventUseCase
import com.jaldavex.feature.login.domain.usecase.digest.DigestFlowUseCase
import com.jaldavex.feature.login.domain.usecase.digest.DigestSubmitUseCase
import com.jaldavex.feature.login.domain.usecase.digest.DigestSyncUseCase
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.user.SessionManager
import documents.upload.DocumentsBottomSheetEvent
import documents.upload.DocumentsBottomSheetViewState
import kotlinx.coroutines.launch
import strings.DocumentsStringIds

/** What the preview screen sends: header back, retake, validate, and the identity number typed. */
sealed interface PreviewPictureAction {
    /**
     * Retake and Retry are handled the same way by onAction: both emit GoBackToGetPicture.
     */
    data object Retake : PreviewPictureAction
    data object Retry : PreviewPictureAction
    data object Validate : PreviewPictureAction
    /**
     * Sent on each edit of the identity number field. A blank value disables the positive button
     * again.
     */
    data class IdNumberChanged(val value: String) : PreviewPictureAction
}

/**
 * Shows one picture of a document. Validating the recto of a two-sided document hands its path
 * back; otherwise the document is sent: through the digest use cases when the upload comes from
 * the login's digest step, else through the upload use case.
 */
class PreviewPictureViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val regulationBehavior: RegulationConfig,
    private val analyticsManager: DocumentUploadAnalytics,
    private val userManager: SessionManager,
    private val uploadDocumentUseCase: UploadDocumentUseCase,
    private val validateDigestDepositThresholdIdentityDocumentUseCase: DigestSubmitUseCase,
    private val validateDigestIdentityDocumentUseCase: DigestSyncUseCase,
    private val observeDigestStateUseCase: DigestFlowUseCase,
    private val setDigestStateUseCase: DigestEventUseCase,
    private val previewPictureConverter: PreviewPictureConverter,
) : LifecycleBoundViewModel<PreviewPictureViewState, PreviewPictureEffect>(
    appContext,
    PreviewPictureViewState(),
) {
    /**
     * Both arguments must be present. checkNotNull throws IllegalStateException while the view
     * model is being built if the handle lacks the keys that createArguments writes.
     */
    private val previewPictureData: PreviewPictureData = checkNotNull(savedStateHandle[ARG_DATA])
    private val origin: DocumentsUploadOrigin = checkNotNull(savedStateHandle[ARG_ORIGIN])

    /**
     * True only for the first side of a two-sided document. For example, hasTwoSides = true with
     * isBackSide = false gives true, so validate hands the path back instead of uploading.
     */
    private val isRectoOfTwoSides: Boolean
        get() = previewPictureData.documentData.hasTwoSides && !previewPictureData.isBackSide

    /** The digest step under way, when the upload comes from the login's digest. */
    private val digestStep: ConsentStep?
        get() = (observeDigestStateUseCase.digestFlow().value as? DigestEvent.NoneState)?.digest

    /**
     * Runs once, so the digest step is read only at construction to decide whether the identity
     * number is required. A later change in the digest flow does not change the field.
     */
    init {
        // The identity number goes with the front picture of an identity document asked by the
        // digest (the expiring-document step never sends one, see PreviewPictureConverter).
        val isIdentityNumberRequired = origin == DocumentsUploadOrigin.DIGEST &&
            !previewPictureData.isBackSide &&
            previewPictureData.documentType in regulationBehavior.requiredDocuments &&
            digestStep is ConsentStep.IdentityDocumentStep
        // When the number is required, the positive button starts disabled. Only an
        // IdNumberChanged with non-blank text enables it.
        updateState {
            it.copy(
                picture = previewPictureData.filePath,
                subtitleId = if (previewPictureData.isBackSide) DocumentsStringIds.BACK_SIDE else DocumentsStringIds.FRONT_SIDE,
                positiveButtonTextId = DocumentsStringIds.ok,
                isIdentityNumberRequired = isIdentityNumberRequired,
                isPositiveButtonEnabled = !isIdentityNumberRequired,
            )
        }
    }

    fun onAction(action: PreviewPictureAction) {
        when (action) {
            PreviewPictureAction.Retake, PreviewPictureAction.Retry ->
                emitEffect(PreviewPictureEffect.GoBackToGetPicture)
            PreviewPictureAction.Validate -> validate()
            is PreviewPictureAction.IdNumberChanged -> updateState {
                // Editing resets the field to DEFAULT, which drops any earlier field state. The
                // button is enabled only for non-blank text, so "  " keeps it disabled.
                it.copy(
                    identityNumberFieldValue = action.value,
                    identityNumberFieldState = InputFieldState.DEFAULT,
                    isPositiveButtonEnabled = action.value.isNotBlank(),
                )
            }
        }
    }

    /**
     * showSuccess and showError route the sheet being hidden to the same event as a button.
     * Dismissing the sheet therefore acts like pressing that button.
     */
    fun onBottomSheetAction(action: DocumentsBottomSheetEvent) {
        // The displayed sheet is replaced by a default state before acting, so every outcome drops
        // it before any effect or new validation.
        updateState { it.copy(bottomSheetViewState = DocumentsBottomSheetViewState()) }
        when (action) {
            // The model returned here is rebuilt from the current state, not reused from the
            // upload.
            DocumentsBottomSheetEvent.ClickSuccessButton ->
                emitEffect(PreviewPictureEffect.ReturnDocumentUploadModel(buildUploadModel()))
            is DocumentsBottomSheetEvent.ClickErrorPrimaryButton -> validate()
            DocumentsBottomSheetEvent.ClickErrorSecondaryButton ->
                emitEffect(PreviewPictureEffect.GoBackToGetPicture)
        }
    }

    /**
     * Order matters. The two-sided front check runs before the login check, so a logged-out
     * MY_ACCOUNT user can still validate a front side and is sent to login only when an upload
     * would start.
     */
    private fun validate() {
        if (isRectoOfTwoSides) {
            emitEffect(PreviewPictureEffect.ReturnValidatedPicture(previewPictureData.filePath))
            return
        }
        if (origin == DocumentsUploadOrigin.MY_ACCOUNT && !userManager.isAuthenticated()) {
            emitEffect(PreviewPictureEffect.GoToLogin)
            return
        }
        // Built before the coroutine starts, so the upload uses the identity number held in state
        // at the moment of the click.
        val model = buildUploadModel()
        updateState { it.copy(isPositiveButtonLoading = true) }
        viewModelScope.launch {
            // The step is read once and reused by both the upload choice and the success branch,
            // so the two agree even if the digest flow changes in between.
            val step = digestStep
            // The digest path needs a DIGEST origin and a current NoneState step. A DIGEST origin
            // with no step falls through to the plain upload use case. In both branches, mapError
            // { it } only widens the error type to Any so that the branches fit one result.
            val result: Result<Unit, Any> = if (origin == DocumentsUploadOrigin.DIGEST && step != null) {
                val identity = previewPictureConverter.convert(step, previewPictureData.documentType, model)
                // ExpiringStep goes to the submit use case, and any other step goes to the sync
                // use case.
                if (step is ConsentStep.ExpiringStep) {
                    validateDigestDepositThresholdIdentityDocumentUseCase.execute(identity)
                } else {
                    validateDigestIdentityDocumentUseCase.execute(identity)
                }.mapError { it }
            } else {
                uploadDocumentUseCase(previewPictureData.documentType, model).mapError { it }
            }
            // Loading stops once the use case returns, on success and on failure alike.
            updateState { it.copy(isPositiveButtonLoading = false) }
            result
                .onSuccess {
                    analyticsManager.trackDocumentUploadSuccessForType(previewPictureData.documentType)
                    // On digest success, the digest flow moves to LiveState and the uploaded model
                    // is returned at once. Other origins show the success sheet, and its button
                    // returns a model later.
                    if (origin == DocumentsUploadOrigin.DIGEST && step != null) {
                        setDigestStateUseCase.handleEvent(DigestEvent.LiveState)
                        emitEffect(PreviewPictureEffect.ReturnDocumentUploadModel(model))
                    } else {
                        showSuccess()
                    }
                }
                .onFailure { showError() }
        }
    }

    /** The pictures taken so far, with this one as the last side. */
    private fun buildUploadModel(): DocumentUploadModel {
        val data = previewPictureData.documentData
        // The typed value is used only while the field is required. Otherwise the number already
        // carried in documentData is kept.
        val identityNumber = currentState.identityNumberFieldValue.takeIf { currentState.isIdentityNumberRequired }
            ?: data.identityNumber
        // On the back side the front path comes from documentData. On a front side, this picture
        // is the front.
        val front = if (previewPictureData.isBackSide) data.documentFront else previewPictureData.filePath
        // A two-sided document with no known front, such as a back side whose documentFront is
        // null, falls back to a one-sided model of this picture alone.
        return if (data.hasTwoSides && front != null) {
            DocumentUploadTwoSides(front, previewPictureData.filePath, identityNumber)
        } else {
            DocumentUploadOneSide(previewPictureData.filePath, identityNumber)
        }
    }

    /**
     * The button and hiding the sheet both send ClickSuccessButton, so a dismissed success sheet
     * still returns the model.
     */
    private fun showSuccess() = updateState {
        it.copy(
            bottomSheetViewState = DocumentsBottomSheetViewState(
                isDisplayed = true,
                iconViewState = IconViewState.AnimatedStatus(BottomSheetState.POSITIVE),
                title = getText(DocumentsStringIds.uploadSuccessTitle),
                subtitleDisplayed = true,
                subtitle = getText(DocumentsStringIds.uploadSuccessSubtitle),
                positiveButtonViewState = ButtonViewState(
                    annotatedText = AnnotatedString(getText(DocumentsStringIds.uploadSuccessButton))
                ),
                onPositiveButtonAction = DocumentsBottomSheetEvent.ClickSuccessButton,
                onBottomSheetHiddenAction = DocumentsBottomSheetEvent.ClickSuccessButton,
            )
        )
    }

    /**
     * Retry re-runs validate, while the close button or hiding the sheet goes back to picture
     * capture.
     */
    private fun showError() = updateState {
        it.copy(
            bottomSheetViewState = DocumentsBottomSheetViewState(
                isDisplayed = true,
                iconViewState = IconViewState.AnimatedStatus(BottomSheetState.NEGATIVE),
                title = getText(DocumentsStringIds.uploadErrorTitle),
                positiveButtonViewState = ButtonViewState(
                    annotatedText = AnnotatedString(getText(DocumentsStringIds.uploadErrorRetryButton))
                ),
                negativeButtonViewState = ButtonViewState(
                    annotatedText = AnnotatedString(getText(DocumentsStringIds.uploadErrorCloseButton))
                ),
                onPositiveButtonAction = DocumentsBottomSheetEvent.ClickErrorPrimaryButton(),
                onNegativeButtonAction = DocumentsBottomSheetEvent.ClickErrorSecondaryButton,
                onBottomSheetHiddenAction = DocumentsBottomSheetEvent.ClickErrorSecondaryButton,
            )
        )
    }

    /**
     * Builds the view model from a SavedStateHandle, which must hold the ARG_DATA and ARG_ORIGIN
     * entries written by createArguments.
     */
    interface PreviewPictureContract {
        fun create(savedStateHandle: SavedStateHandle): PreviewPictureViewModel
    }

    companion object {
        /**
         * These keys must stay the same in createArguments and in the reads at construction, or
         * checkNotNull fails.
         */
        private const val ARG_DATA = "previewPictureData"
        private const val ARG_ORIGIN = "documentsUploadOrigin"
        private const val ARG_TRACKING_SCREEN_NAME = "trackingScreenName"

        /** The intent extras of the preview screen, read back through its SavedStateHandle. */
        fun createArguments(
            previewPictureData: PreviewPictureData,
            documentsUploadOrigin: DocumentsUploadOrigin,
            trackingScreenName: String,
        ): Map<String, Any?> = mapOf(
            ARG_DATA to previewPictureData,
            ARG_ORIGIN to documentsUploadOrigin,
            ARG_TRACKING_SCREEN_NAME to trackingScreenName,
        )
    }
}
