/*
 * Holds separate nullable upload statuses for identity and address documents.
 */
package app.account

data class UploadedDocuments(val identity: UploadStatus?, val address: UploadStatus?)
