/*
 * Per-option state read by DocumentsIdentityItemView: a drawable id, the upload type whose name is
 * shown, and a tag, which defaults to none.
 */
package com.jaldavex.documents.ui.identity

import androidx.annotation.DrawableRes
import com.jaldavex.core.documents.domain.model.DocumentType
import com.jaldavex.documents.domain.model.DocumentUploadType

data class DocumentsIdentityOptionsViewState(
    @DrawableRes
    val icon: Int = 0,

    val type: DocumentUploadType = DocumentUploadType(
        DocumentType.IDENTITY_CARD,
        "",
    ),
    val tag: DigestEvent = DigestEvent.TagWithoutValue,
)
