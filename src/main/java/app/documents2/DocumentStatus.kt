package app.documents2

/** A document's status as the documents screens show it. */
enum class DocumentStatus {
    PENDING,
    DECLINED,
    VALIDATED,
}
