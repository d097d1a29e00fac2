package offer

import models.KycDocumentType
import inappmessage.DocumentType2

/**
 * Parses a comma-separated list of document types into [DocumentType2] values.
 *
 * Any unknown entry makes the whole parse return null.
 */
class DocumentTypeMapper {
    fun parseDocumentTypes(documents: String): List<DocumentType2>? =
        documents.split(",").map {
            when {
                it == KycDocumentType.IDENTITY.value -> DocumentType2.IDENTITY
                it == KycDocumentType.ADDRESS.value -> DocumentType2.ADDRESS
                it == KycDocumentType.BANKACCOUNT.value -> DocumentType2.BANKACCOUNT
                else -> return null
            }
        }
}
