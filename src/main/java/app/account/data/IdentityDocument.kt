/*
 * Holds an id, document type, a serial number that may be null, and the document's files.
 */
package app.account.data

import com.jaldavex.core.documents.domain.model.DocumentType
import java.io.File

data class IdentityDocument(
    val id: String,
    val documentType: DocumentType,
    val documentSerialNumber: String?,
    val files: List<File>,
)
