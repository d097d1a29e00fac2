/*
 * Builds DocumentMapper instances for Dagger's Factory interface from providers of its three
 * mappers.
 */
package documents.mapping

import app.documents.mapper.DocumentTypeMapper
import dagger.internal.Factory
import javax.inject.Provider

class DocumentMapperFactory(
    private val documentTypeMapper: Provider<DocumentTypeMapper>,
    private val documentStatusMapper: Provider<DocumentStatusMapper>,
    private val documentRefusalReasonMapper: Provider<DocumentRefusalReasonMapper>,
) : Factory<DocumentMapper> {

    /**
     * Asks each provider for a value on every call and passes the values to newInstance. Whether
     * mappers are shared between calls therefore depends on the bindings behind the providers.
     */
    override fun get(): DocumentMapper =
        newInstance(documentTypeMapper.get(), documentStatusMapper.get(), documentRefusalReasonMapper.get())

    companion object {
        // JvmStatic lets Java callers use create without going through Companion.
        @JvmStatic
        fun create(
            documentTypeMapper: Provider<DocumentTypeMapper>,
            documentStatusMapper: Provider<DocumentStatusMapper>,
            documentRefusalReasonMapper: Provider<DocumentRefusalReasonMapper>,
        ): DocumentMapperFactory =
            DocumentMapperFactory(documentTypeMapper, documentStatusMapper, documentRefusalReasonMapper)

        // Constructs the mapper directly from ready instances; get relies on it.
        fun newInstance(
            documentTypeMapper: DocumentTypeMapper,
            documentStatusMapper: DocumentStatusMapper,
            documentRefusalReasonMapper: DocumentRefusalReasonMapper,
        ): DocumentMapper =
            DocumentMapper(documentTypeMapper, documentStatusMapper, documentRefusalReasonMapper)
    }
}
