/*
 * Dagger-style factory for UploadedDocumentsMapper, wrapping a provider of its DocumentTypeMapper.
 */
package register.mapper

import dagger.internal.Factory as BindingFactory
import javax.inject.Provider

public class UploadedDocumentsMapperFactory(
  private val documentSubTypeMapper: Provider<DocumentTypeMapper>,
) : BindingFactory<UploadedDocumentsMapper> {
  /**
   * Resolves the provider on every call and returns a new mapper each time.
   */
  override fun `get`(): UploadedDocumentsMapper = createMapper(documentSubTypeMapper.get())

  public companion object Factory {
    @JvmStatic
    public fun create(documentSubTypeMapper: Provider<DocumentTypeMapper>):
        UploadedDocumentsMapperFactory = UploadedDocumentsMapperFactory(documentSubTypeMapper)

    public fun createMapper(documentSubTypeMapper: DocumentTypeMapper): UploadedDocumentsMapper =
        UploadedDocumentsMapper(documentSubTypeMapper)
  }
}
