package app.register

import androidx.annotation.StringRes
import app.actionsheet.ActionSheetViewState
import com.jaldavex.documents.ui.identity.DocumentsIdentityOptionsViewState
import com.jaldavex.feature.register.ui.RegisterStrings

/**
 * The proof of ID step: its identity document options, the picture action sheet, its Next and Do it
 * later buttons, and the modal shown when a document was already sent. [isEnabled] holds until the
 * check of the documents already sent answers; then a document on record shows Next
 * ([isUploadActive]), none shows Do it later ([isAwaitingSelection]).
 */
data class RegisterProofOfIdState(
    val isEnabled: Boolean = false,
    val isUploadActive: Boolean = false,
    val isAwaitingSelection: Boolean = false,
    val actionSheet: ActionSheetViewState = ActionSheetViewState(),
    val documents: List<DocumentsIdentityOptionsViewState> = emptyList(),
    val uploadState: ProofOfIdUploadState = ProofOfIdUploadState(),
) {
    val identityOptions: List<DocumentsIdentityOptionsViewState> get() = documents

    val identityOptionsAlpha: Float get() = if (isEnabled) DISABLED_ALPHA else 1f

    val showNextButton: Boolean get() = isUploadActive

    val showSkipButton: Boolean get() = isAwaitingSelection

    val skipEnabled: Boolean get() = !isEnabled

    val modal: ProofOfIdModalState get() = ProofOfIdModalState(displayed = uploadState.isUploading)

    private companion object {
        const val DISABLED_ALPHA = 0.5f
    }
}

/** A new identity document was picked while one is on record: the replace modal shows. */
data class ProofOfIdUploadState(val isUploading: Boolean = false)

/** The modal telling that an identity document was already sent, with its texts. */
data class ProofOfIdModalState(
    val displayed: Boolean = false,
    @StringRes val titleRes: Int = RegisterStrings.proofOfIdAlreadySentTitle,
    @StringRes val messageRes: Int = RegisterStrings.proofOfIdAlreadySentMessage,
    @StringRes val sendNewButtonRes: Int = RegisterStrings.proofOfIdSendNewDocument,
    @StringRes val closeButtonRes: Int = RegisterStrings.close,
)
