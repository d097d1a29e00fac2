package com.jaldavex.documents.ui.home

import android.content.Context
import refusalreason.RefusalReason
import javax.inject.Inject
import strings.DocumentsStringIds

class DocumentStatusTextMapper @Inject constructor(private val appContext: Context) {

    /**
     * A null status yields an empty string instead of null, so callers always get displayable
     * text. With no else branch, a new RefusalReason value fails compilation here.
     */
    fun map(status: RefusalReason?) =
        when (status) {
            RefusalReason.DOCUMENT_ALREADY_RECEIVED -> DocumentsStringIds.documentAlreadyReceived
            RefusalReason.EXPIRED -> DocumentsStringIds.documentExpired
            RefusalReason.FORGED -> DocumentsStringIds.documentForged
            RefusalReason.INCOMPLETE -> DocumentsStringIds.documentIncomplete
            RefusalReason.NOT_COMPLIANT -> DocumentsStringIds.documentNotCompliant
            RefusalReason.NOT_REQUIRED -> DocumentsStringIds.documentNotRequired
            RefusalReason.UNREADABLE -> DocumentsStringIds.documentUnreadable
            RefusalReason.REFUSED -> DocumentsStringIds.documentRefused
            null -> null
        }?.let { appContext.getString(it) } ?: ""
}
