/*
 * Turns the uploaded-documents response into the domain UploadedDocuments, reading the identity
 * and address entries separately. A missing entry stays null.
 */
package register.mapper

import app.account.UploadStatus
import app.account.UploadedDocuments
import com.jaldavex.feature.register.data.api.dto.DocumentInfoDto
import com.jaldavex.feature.register.data.api.dto.UploadedDocumentsDto

class UploadedDocumentsMapper(
    private val documentSubTypeMapper: DocumentTypeMapper,
) {
    fun toDomain(dto: UploadedDocumentsDto) = UploadedDocuments(
        identity = dto.identity?.let { toDocumentInfo(it) },
        address = dto.address?.let { toDocumentInfo(it) },
    )

    /**
     * An entry counts as Uploaded only when its flag is true and its subtype is present; uploaded
     * without a subtype becomes NotUploaded.
     */
    private fun toDocumentInfo(dto: DocumentInfoDto): UploadStatus {
        val uploaded = dto.uploaded
        val subtype = dto.subtype
        return if (uploaded && subtype != null) {
            UploadStatus.Uploaded(documentSubTypeMapper.toDomain(subtype))
        } else {
            UploadStatus.NotUploaded
        }
    }
}
