/*
 * Dagger factory for UploadDocumentUseCase that resolves the DocumentManager from its Provider
 * only when get() is called.
 */
package com.jaldavex.documents.domain.usecase

import com.jaldavex.documents.manager.DocumentManager
import dagger.internal.Factory
import javax.inject.Provider

class UploadDocumentUseCaseFactory(
    private val documentManager: Provider<DocumentManager>
) : Factory<UploadDocumentUseCase> {

    /**
     * Each call builds a new use case; whether the DocumentManager is shared depends on the
     * Provider's scope.
     */
    override fun get(): UploadDocumentUseCase = newInstance(documentManager.get())

    companion object {
        @JvmStatic
        fun create(documentManager: Provider<DocumentManager>): UploadDocumentUseCaseFactory =
            UploadDocumentUseCaseFactory(documentManager)

        fun newInstance(documentManager: DocumentManager): UploadDocumentUseCase =
            UploadDocumentUseCase(documentManager)
    }
}
