/*
 * Dagger factory for GetDocumentsUseCase that resolves the DocumentManager from its Provider only
 * when get() is called.
 */
package com.jaldavex.documents.domain.usecase

import com.jaldavex.documents.manager.DocumentManager
import dagger.internal.Factory
import javax.inject.Provider

class GetDocumentsUseCaseFactory(
    private val documentManager: Provider<DocumentManager>
) : Factory<GetDocumentsUseCase> {

    /**
     * Each call builds a new use case; whether the DocumentManager is shared depends on the
     * Provider's scope.
     */
    override fun get(): GetDocumentsUseCase = newInstance(documentManager.get())

    companion object {
        // @JvmStatic lets Java callers reach create without going through Companion.
        @JvmStatic
        fun create(documentManager: Provider<DocumentManager>): GetDocumentsUseCaseFactory =
            GetDocumentsUseCaseFactory(documentManager)

        fun newInstance(documentManager: DocumentManager): GetDocumentsUseCase =
            GetDocumentsUseCase(documentManager)
    }
}
