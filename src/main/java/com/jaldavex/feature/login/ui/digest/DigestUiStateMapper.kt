/*
 * Turns login consent steps, digest submission results and validated-login info into UI states and
 * modal contents, reading every text from string resources through the injected Context.
 * mapDigestToViewState picks which screen a pending consent step shows. The build methods each
 * return a fixed title, message and acknowledge event for one kind of notice. The class keeps no
 * mutable state, so its methods can be called in any order.
 */
package com.jaldavex.feature.login.ui.digest

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.feature.login.ui.digest.DigestUiEvent.DigestAcknowledgeEvent
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getError
import build.constants.AppEnvironment
import app.account.data.ConsentStep
import app.account.data.DigestError
import app.extensions.formatDate
import app.login.failure.LoginValidatedInfo
import resources.R
import betting2.Visibility

class DigestUiStateMapper(
    private val appContext: Context,
    private val appEnvironment: AppEnvironment,
) {

    /**
     * A null step gives a null payload to visibilityOf. Otherwise each consent step picks one
     * display target, and the embedded modal always starts as Visibility.Gone. An
     * IdentityDocumentStep throws IllegalStateException through error(), so callers must route
     * that step elsewhere before calling.
     */
    fun mapDigestToViewState(digest: ConsentStep?): DigestUiState {
        val modalViewState = digest?.let {
            DigestVisibleViewState(
                digestToDisplay = when (it) {
                    is ConsentStep.BirthdateStep -> DigestVisibleViewState.DigestToDisplay.Birthdate
                    is ConsentStep.ExpiringStep -> DigestVisibleViewState.DigestToDisplay.DepositThreshold
                    is ConsentStep.GatherConsentStep -> DigestVisibleViewState.DigestToDisplay.GatherConsentLandingPage
                    is ConsentStep.IbanStep -> DigestVisibleViewState.DigestToDisplay.Iban
                    is ConsentStep.LimitsStep -> DigestVisibleViewState.DigestToDisplay.Limits
                    is ConsentStep.TncStep -> DigestVisibleViewState.DigestToDisplay.Tnc
                    is ConsentStep.IdentityDocumentStep -> error("Digest IdentityDocument cannot be displayed here, use DocumentsIdentityActivity")
                },
                modalViewState = Visibility.Gone
            )
        }
        return DigestUiState(Visibility.visibilityOf(modalViewState))
    }

    fun buildEnvironmentModal(): Visibility {
        // Passes Unit outside PROD and null in PROD, so this visibility depends only on the build
        // environment.
        return Visibility.visibilityOf(if (appEnvironment != AppEnvironment.PROD) Unit else null)
    }

    /**
     * Login-id-expired notice with the shared digest title, carrying AcknowledgeLoginIdExpired as
     * its action.
     */
    fun buildNoticeViewState(): DigestModalViewState {
        return DigestModalViewState(
            title = appContext.getString(R.string.digest_modal_title),
            content = AnnotatedString(appContext.getString(R.string.digest_login_id_expired_message)),
            action = DigestAcknowledgeEvent.AcknowledgeLoginIdExpired.INSTANCE
        )
    }

    /**
     * Only DigestSubmitError yields a modal, built with the session-conflicting message and a
     * single primary button. The other four errors return null. Because the when is used as an
     * expression with no else, a new DigestError subtype will not compile until it gets a branch
     * here.
     */
    fun mapResultToModal(result: Result<Unit, DigestError>): ModalContent.BasicModal? {
        // Success never produces a modal.
        val error = result.getError() ?: return null

        return when (error) {
            DigestError.SessionConflict,
            DigestError.NotFound,
            DigestError.PendingValidation,
            DigestError.PendingGatherConsent -> null

            is DigestError.DigestSubmitError -> {
                ModalContent.BasicModal(
                    title = appContext.getString(R.string.digest_modal_title),
                    contentText = AnnotatedString(appContext.getString(R.string.digest_session_conflicting_message)),
                    upButton = ModalButton.PrimaryModalButton(appContext.getString(R.string.digest_modal_button)),
                )
            }
        }
    }

    /**
     * Shows the pending-validation message, with AcknowledgePendingValidation as its action.
     */
    fun buildErrorViewState(): DigestModalViewState {
        return DigestModalViewState(
            title = appContext.getString(R.string.digest_modal_title),
            content = AnnotatedString(appContext.getString(R.string.digest_pending_validation_message)),
            action = DigestAcknowledgeEvent.AcknowledgePendingValidation.INSTANCE
        )
    }

    fun buildValidatedInfoViewState(validatedInfo: LoginValidatedInfo): DigestModalViewState {
        val title = if (validatedInfo.reactivationDate != null)
            appContext.getString(R.string.digest_restricted_access_reactivation_title)
        else
            appContext.getString(R.string.digest_restricted_access_title)
        // A local copy lets the null check smart-cast the date for formatDate. For example, a set
        // date gives the reactivation title and a message with the formatted date as its format
        // argument. A null date gives the plain restricted-access title and message.
        val reactivationDate = validatedInfo.reactivationDate
        val text = if (reactivationDate != null)
            appContext.getString(R.string.digest_restricted_access_reactivation_message, reactivationDate.formatDate())
        else
            appContext.getString(R.string.digest_restricted_access_message)
        return DigestModalViewState(
            title = title,
            content = AnnotatedString(text),
            action = DigestAcknowledgeEvent.AcknowledgeRestrictedAccess.INSTANCE
        )
    }

    fun buildWarningViewState(): DigestModalViewState {
        return DigestModalViewState(
            title = appContext.getString(R.string.digest_modal_title),
            content = AnnotatedString(appContext.getString(R.string.digest_session_conflicting_message)),
            action = DigestAcknowledgeEvent.AcknowledgeSessionConflicting.INSTANCE
        )
    }

    // Only a skippable digest gets the skip state
    fun buildDigestModal(digest: ConsentStep): Visibility =
        Visibility.visibilityOf(if (digest.isSkippable) DigestButtonViewState(enabled = true) else null)
}
