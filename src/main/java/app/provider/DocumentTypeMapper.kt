/*
 * Maps the five document kinds that both enums share, in either direction, and returns null for
 * every other kind.
 */
package app.provider

import app.account.DocumentSubtype
import com.jaldavex.core.documents.domain.model.DocumentType

/**
 * Converts between the documents screens' document types and the sign-up API's document subtypes;
 * a type with no counterpart gives null.
 */
class DocumentTypeMapper {
    /**
     * Any DocumentType outside these five cases maps to null.
     */
    fun map(type: DocumentType): DocumentSubtype? = when (type) {
        DocumentType.IDENTITY_CARD -> DocumentSubtype.IDENTITY_CARD
        DocumentType.PASSPORT -> DocumentSubtype.PASSPORT
        // The two enums spell this kind differently, DRIVING_LICENCE and DRIVER_LICENSE.
        DocumentType.DRIVING_LICENCE -> DocumentSubtype.DRIVER_LICENSE
        DocumentType.RESIDENT_CARD -> DocumentSubtype.RESIDENT_CARD
        DocumentType.ADDRESS -> DocumentSubtype.POA
        else -> null
    }

    fun toCoreType(subtype: DocumentSubtype): DocumentType? = when (subtype) {
        DocumentSubtype.IDENTITY_CARD -> DocumentType.IDENTITY_CARD
        DocumentSubtype.PASSPORT -> DocumentType.PASSPORT
        DocumentSubtype.DRIVER_LICENSE -> DocumentType.DRIVING_LICENCE
        DocumentSubtype.RESIDENT_CARD -> DocumentType.RESIDENT_CARD
        DocumentSubtype.POA -> DocumentType.ADDRESS
        // This when has no else branch, so adding a DocumentSubtype constant breaks compilation
        // until the new constant is mapped here.
        DocumentSubtype.VISA, DocumentSubtype.MAIL_CODE -> null
    }
}
