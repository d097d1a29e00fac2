package refusalreason

/** Why the documents team refused an uploaded document (the documents API's refusal_reason). */
enum class RefusalReason {
    DOCUMENT_ALREADY_RECEIVED,
    EXPIRED,
    FORGED,
    INCOMPLETE,
    NOT_COMPLIANT,
    NOT_REQUIRED,
    UNREADABLE,
    REFUSED,
}
