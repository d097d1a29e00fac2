/*
 * A factory yields a Single of the document count: each get resolves a DocumentManager from its
 * Provider and passes it to DocumentCountMapper, then null-checks the result.
 */
package documents.di

import com.jaldavex.documents.manager.DocumentManager
import io.reactivex.Single
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DocumentsProvider(private val documentManager: Provider<DocumentManager> ) : Factory<Single<Int>> {

    companion object {
        @JvmStatic
        fun create(documentManager: Provider<DocumentManager>): DocumentsProvider =
            DocumentsProvider(documentManager)

        fun provideDocumentsSingle(documentManager: DocumentManager): Single<Int> = Preconditions.checkNotNull(DocumentCountMapper.getDocumentCountSingle(documentManager), "Cannot return null from a non-@Nullable @Provides method")

    }

    override fun get(): Single<Int> {
        // The manager is taken from the Provider here, at call time, not at construction.
        return provideDocumentsSingle(documentManager.get())
    }
}
