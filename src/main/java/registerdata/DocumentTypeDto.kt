package registerdata

/**
 * A document kind as the registration API names it (a document's subtype).
 */
enum class DocumentTypeDto {
    IDENTITY_CARD,
    PASSPORT,
    DRIVER_LICENSE,
    VISA,
    RESIDENT_CARD,
    POA,
    MAIL_CODE,
}
