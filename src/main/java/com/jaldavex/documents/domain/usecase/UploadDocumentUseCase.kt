/*
 * Suspending upload of one document of a given type that returns a Result instead of throwing,
 * with any error wrapped in UnableToUploadDocumentException.
 */
package com.jaldavex.documents.domain.usecase

import com.jaldavex.core.documents.domain.model.DocumentType
import com.jaldavex.documents.domain.model.DocumentUploadModel
import com.jaldavex.documents.domain.model.UnableToUploadDocumentException
import com.jaldavex.documents.manager.DocumentManager
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import javax.inject.Inject

public class UploadDocumentUseCase @Inject constructor(
    private val documentManager: DocumentManager
) {
    public suspend operator fun invoke(
        type: DocumentType,
        model: DocumentUploadModel
    ): Result<Unit, Throwable> {
        return documentManager.uploadDocument(type, model)
            .mapError {
                UnableToUploadDocumentException(it)
            }
    }
}
