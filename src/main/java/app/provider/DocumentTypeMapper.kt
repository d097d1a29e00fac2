package app.provider

import app.account.DocumentType2
import com.jaldavex.core.documents.domain.model.DocumentType

/**
 * Converts between the documents screens' document types and the sign-up API's document subtypes;
 * a type with no counterpart gives null.
 */
class DocumentTypeMapper {
    fun map(type: DocumentType): DocumentType2? = when (type) {
        DocumentType.IDENTITY_CARD -> DocumentType2.IDENTITY_CARD
        DocumentType.PASSPORT -> DocumentType2.PASSPORT
        DocumentType.DRIVING_LICENCE -> DocumentType2.DRIVER_LICENSE
        DocumentType.RESIDENT_CARD -> DocumentType2.RESIDENT_CARD
        DocumentType.ADDRESS -> DocumentType2.POA
        else -> null
    }

    fun toCoreType(subtype: DocumentType2): DocumentType? = when (subtype) {
        DocumentType2.IDENTITY_CARD -> DocumentType.IDENTITY_CARD
        DocumentType2.PASSPORT -> DocumentType.PASSPORT
        DocumentType2.DRIVER_LICENSE -> DocumentType.DRIVING_LICENCE
        DocumentType2.RESIDENT_CARD -> DocumentType.RESIDENT_CARD
        DocumentType2.POA -> DocumentType.ADDRESS
        DocumentType2.VISA, DocumentType2.MAIL_CODE -> null
    }
}
