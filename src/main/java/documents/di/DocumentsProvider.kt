package documents.di

import com.jaldavex.documents.manager.DocumentManager
import io.reactivex.x_2
import mo0.c_2
import mo0.e_2
import vq0.a_2

class DocumentsProvider(private val documentManager: a_2<DocumentManager> ) : c_2<x_2<Int>> {

    companion object {
        @JvmStatic
        fun create(documentManager: a_2<DocumentManager>): DocumentsProvider =
            DocumentsProvider(documentManager)

        /**
         * Static so the count Single can be built without a provider instance; get() goes through
         * it too.
         */
        fun provideDocumentsSingle(documentManager: DocumentManager): x_2<Int> = e_2.b(DocumentCountMapper.getDocumentCountSingle(documentManager), "Cannot return null from a non-@Nullable @Provides method")

    }

    override fun get(): x_2<Int> {
        // The manager is fetched at each get(), not at construction.
        return provideDocumentsSingle(documentManager.get())
    }
}
