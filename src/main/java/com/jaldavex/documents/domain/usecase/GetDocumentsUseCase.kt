/*
 * Fetches documents as an RxJava Single and turns every error into UnableToGetDocumentsException,
 * so callers see one error type.
 */
package com.jaldavex.documents.domain.usecase

import com.jaldavex.documents.domain.model.UnableToGetDocumentsException
import com.jaldavex.documents.manager.DocumentManager
import io.reactivex.Single
import javax.inject.Inject

class GetDocumentsUseCase @Inject constructor(
    private val documentManager: DocumentManager
) {
    operator fun invoke() =
        documentManager.fetchDocuments().onErrorResumeNext {
            Single.error(UnableToGetDocumentsException(it))
        }
}
