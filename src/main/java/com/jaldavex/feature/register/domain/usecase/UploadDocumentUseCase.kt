/*
 * Uploads verification documents through AuthRepository as an RxJava Completable. It records an
 * analytics event after a successful upload and deletes the local temp files once the stream ends.
 * Nothing runs until the Completable is subscribed, so the files stay on disk if no one
 * subscribes.
 */
package com.jaldavex.feature.register.domain.usecase

import com.jaldavex.sdk.helpers.FileStorageHelper
import io.reactivex.Completable
import analytics.registration.RegistrationAnalytics
import app.network2.AuthRepository
import app.account.DocumentSubtype as DocumentType
import app.account.DocumentUploadFile
import app.account.VerificationScope

class UploadDocumentUseCase(
    private val repository: AuthRepository,
    private val registerAnalyticsManager: RegistrationAnalytics
) {
    fun upload(
        documentType: VerificationScope,
        documentSubType: DocumentType,
        files: List<DocumentUploadFile>,
        additionalDataJson: String?,
        trackingScreenName: String
    ): Completable {
        // Tracking runs only on successful completion. The temp files are deleted on completion,
        // error or disposal, after tracking.
        return repository.subscribeEvents(
            documentType,
            documentSubType,
            files,
            additionalDataJson,
        )
            .doOnComplete { trackUpload(documentSubType, trackingScreenName) }
            .doFinally { files.deleteTempFiles() }
    }

    /**
     * Sends the document subtype and screen name to the registration analytics.
     */
    private fun trackUpload(
        documentSubType: DocumentType,
        trackingScreenName: String
    ) {
        registerAnalyticsManager.trackDocumentUploaded(documentSubType, trackingScreenName)
    }

    /**
     * Removes the temp file behind each entry through FileStorageHelper, one entry at a time.
     */
    private fun List<DocumentUploadFile>.deleteTempFiles() {
        forEach { FileStorageHelper.deleteTempFile(it.file) }
    }
}
