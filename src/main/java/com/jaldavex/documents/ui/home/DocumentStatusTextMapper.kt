package com.jaldavex.documents.ui.home

import android.content.Context
import app.regulation.provider.DocumentStatus
import javax.inject.Inject
import strings.DocumentsStringIds

class DocumentStatusTextMapper @Inject constructor(private val appContext: Context) {

    /**
     * A null status yields an empty string instead of null, so callers always get displayable
     * text. With no else branch, a new DocumentStatus value fails compilation here.
     */
    fun map(status: DocumentStatus?) =
        when (status) {
            DocumentStatus.DOCUMENT_ALREADY_RECEIVED -> DocumentsStringIds.documentAlreadyReceived
            DocumentStatus.EXPIRED -> DocumentsStringIds.documentExpired
            DocumentStatus.FORGED -> DocumentsStringIds.documentForged
            DocumentStatus.INCOMPLETE -> DocumentsStringIds.documentIncomplete
            DocumentStatus.NOT_COMPLIANT -> DocumentsStringIds.documentNotCompliant
            DocumentStatus.NOT_REQUIRED -> DocumentsStringIds.documentNotRequired
            DocumentStatus.UNREADABLE -> DocumentsStringIds.documentUnreadable
            DocumentStatus.REFUSED -> DocumentsStringIds.documentRefused
            null -> null
        }?.let { appContext.getString(it) } ?: ""
}
