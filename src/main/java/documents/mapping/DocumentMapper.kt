/*
 * Converts document data both ways. A server DocumentDto becomes a domain Document through three
 * injected mappers. A document type, an optional serial number and local files become the text
 * fields and file parts of a multipart upload. The two upload helpers don't depend on each other,
 * so a caller builds both and sends them together.
 */
package documents.mapping

import app.documents.mapper.DocumentTypeMapper
import com.jaldavex.core.documents.domain.model.DocumentType
import com.jaldavex.documents.data.api.dto.DocumentDto
import com.jaldavex.documents.domain.model.Document
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DocumentMapper(
    private val documentTypeMapper: DocumentTypeMapper,
    private val documentStatusMapper: DocumentStatusMapper,
    private val documentRefusalReasonMapper: DocumentRefusalReasonMapper,
) {

    fun toDocument(dto: DocumentDto): Document =
        Document(
            originalName = dto.filename,
            type = documentTypeMapper.toDocumentType(dto.type),
            status = documentStatusMapper.map(dto.status),
            uploadDate = dto.uploadDate,
            lastUpdateDate = dto.updatedDate,
            refusalReason = documentRefusalReasonMapper.map(dto.refusalReason),
        )

    fun buildFormFields(
        documentType: DocumentType,
        serialNumber: String? = null,
    ): Map<String, RequestBody> {
        val textMediaType = "text/plain".toMediaType()

        return buildMap<String, RequestBody> {
            // Always present: the type is converted to its DTO form and sent as plain text.
            this["document_type"] = documentTypeMapper.toDtoType(documentType)
                .value.toRequestBody(textMediaType)

            // The serial field is left out only for null; an empty string is still sent.
            if (serialNumber != null) {
                this["document_serial_number"] = serialNumber.toRequestBody(textMediaType)
            }
        }
    }

    fun buildMultipartParts(
        files: List<File>,
        indexed: Boolean,
    ): List<MultipartBody.Part> {
        val documentMediaType = "multipart/form-data".toMediaType()

        // With indexed true, three files are named part1, part2 and part3; otherwise every part
        // shares the name parts. An empty list gives no parts.
        return files.mapIndexed { index, file ->
            val fieldName = if (indexed) "part%d".format(index + 1) else "parts"
            val fileBody = file.asRequestBody(documentMediaType)
            MultipartBody.Part.createFormData(fieldName, file.name, fileBody)
        }
    }
}
