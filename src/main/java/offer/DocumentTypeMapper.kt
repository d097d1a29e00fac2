package offer

import models.KycDocumentType
import inappmessage.DocumentType

/**
 * Parses a comma-separated list of document types into [DocumentType] values.
 *
 * Any unknown entry makes the whole parse return null.
 */
class DocumentTypeMapper {
    fun parseDocumentTypes(documents: String): List<DocumentType>? =
        documents.split(",").map {
            when {
                it == KycDocumentType.IDENTITY.value -> DocumentType.IDENTITY
                it == KycDocumentType.ADDRESS.value -> DocumentType.ADDRESS
                it == KycDocumentType.BANKACCOUNT.value -> DocumentType.BANKACCOUNT
                else -> return null
            }
        }
}
