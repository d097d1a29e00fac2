package app.documents2

/**
 * What the picture screen gave back: the file of the picture taken, or nothing (it was left).
 */
sealed interface TakePictureResult {
    data class Captured(val filePath: String) : TakePictureResult

    data object Empty : TakePictureResult
}
