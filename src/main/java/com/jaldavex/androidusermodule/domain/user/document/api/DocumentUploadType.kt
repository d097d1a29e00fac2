/*
 * Lists document kinds, each with a string id and whether it has both a front and a back side.
 */
package com.jaldavex.androidusermodule.domain.user.document.api

enum class DocumentUploadType(val id: String, val hasTwoSides: Boolean) {
    CITIZEN_CARD("1", true),
    IDENTITY_CARD("2", true),
    PASSPORT("3", false),
    RESIDENT_CARD("4", true),
    DRIVING_LICENCE("5", false),
    BANK("6", false),
    ADDRESS("7", false),
    OTHER("99", false),

    IDENTITY("IDENTITY", false);

    companion object {
        /**
         * Matches on id, not the constant name. For example, "1" gives true, "99" gives false, and
         * an unknown id gives null.
         */
        fun hasTwoSides(documentTypeId: String): Boolean? = values().firstOrNull { it.id == documentTypeId }?.hasTwoSides
    }
}
