/*
 * Converts an optional status code into DocumentUploadStatus. A null or unrecognised code becomes
 * ERROR_SIZE_OR_EXTENSION.
 */
package com.jaldavex.androidusermodule.domain.user.document.model

import com.jaldavex.androidusermodule.domain.user.document.api.DocumentUploadStatusDto

fun DocumentUploadStatusDto.toDomain() = status.toDocumentUploadStatus()

fun Int?.toDocumentUploadStatus() = DocumentUploadStatus
    .values()
    .firstOrNull {
        // A null code matches no entry and falls through to that default.
        this != null && this == it.dtoValue
    } ?: DocumentUploadStatus.ERROR_SIZE_OR_EXTENSION
