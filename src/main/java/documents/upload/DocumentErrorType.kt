package documents.upload

/**
 * Why sending a document failed.
 */
enum class DocumentErrorType {
    GENERIC
}
