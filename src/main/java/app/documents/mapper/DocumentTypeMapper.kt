package app.documents.mapper

import com.jaldavex.core.documents.domain.model.DocumentType
import doctype.DocumentDtoType

/** Two-way mapping between the documents API's types and the app's; each maps to the one of the same name. */
class DocumentTypeMapper {
    fun toDocumentType(dto: DocumentDtoType): DocumentType = DocumentType.valueOf(dto.name)

    fun toDtoType(type: DocumentType): DocumentDtoType = DocumentDtoType.valueOf(type.name)
}
