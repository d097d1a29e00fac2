package app.documents2

/**
 * Where the picture of a document comes from.
 */
enum class DocumentUploadAction {
    CAMERA,
    GALLERY
}
