/*
 * Document upload state: not uploaded, or uploaded with its subtype.
 */
package app.account

interface UploadStatus {
    object NotUploaded : UploadStatus
    data class Uploaded(val subtype: DocumentSubtype) : UploadStatus
}
