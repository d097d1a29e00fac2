package inappmessage

/**
 * A document the account activation in-app messages ask for (their "documents" list, parsed by
 * offer.DocumentTypeMapper from the KycDocumentType values). Parcels store the constant name.
 */
enum class DocumentType {
    IDENTITY,
    ADDRESS,
    BANKACCOUNT,
}
