/*
 * Pairs a local file with the document side it belongs to.
 */
package app.account

import java.io.File

data class DocumentUploadFile(val file: File, val side: DocumentSide)
