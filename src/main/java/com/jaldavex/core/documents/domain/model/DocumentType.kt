/*
 * Sorts the supported document kinds by whether both faces of the document are needed and whether
 * it proves identity.
 */
package com.jaldavex.core.documents.domain.model

import androidx.annotation.Keep

@Keep
enum class DocumentType {
    CITIZEN_CARD,
    IDENTITY_CARD,
    PASSPORT,
    DRIVING_LICENCE,
    RESIDENT_CARD,
    ONECI_ATTESTATION,
    ADDRESS,
    BANK,
    OTHER
    ;

    /**
     * The when has no else branch, so a new constant fails to compile until it is put in one of
     * the groups.
     */
    val hasTwoSides: Boolean
        get() =
            when (this) {
                CITIZEN_CARD,
                IDENTITY_CARD,
                RESIDENT_CARD,
                ONECI_ATTESTATION,
                -> true
                PASSPORT,
                DRIVING_LICENCE,
                ADDRESS,
                BANK,
                OTHER,
                -> false
            }

    /**
     * True for all six kinds that prove identity, whether they have one side or two; ADDRESS, BANK
     * and OTHER give false.
     */
    fun isIdentity(): Boolean =
        when (this) {
            CITIZEN_CARD,
            IDENTITY_CARD,
            RESIDENT_CARD,
            ONECI_ATTESTATION,
            PASSPORT,
            DRIVING_LICENCE,
            -> true

            ADDRESS,
            BANK,
            OTHER,
            -> false
        }
}
