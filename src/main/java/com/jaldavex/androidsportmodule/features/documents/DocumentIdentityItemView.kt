/*
 * Shows one selectable document-type row: a label and a radio-style image. setDocumentType maps a
 * DocumentUploadType to its display string and then applies the selection. The overridden
 * setSelected copies the selected state onto the radio image, so the row and its image always
 * switch together. getTitle reads back whatever label is currently shown.
 */
package com.jaldavex.androidsportmodule.features.documents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.androidusermodule.domain.user.document.api.DocumentUploadType
import app.core.resources.LayoutIds
import app.core.resources.StringIds
import app.core.resources.ViewIds

class DocumentIdentityItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // the requireViewById lookups below rely on.
        LayoutInflater.from(context).inflate(LayoutIds.item_document_identity, this, true)
    }

    fun setDocumentType(documentUploadType: DocumentUploadType, isSelected: Boolean) {
        // This when is an expression without an else, so it must cover every DocumentUploadType;
        // adding a new type stops compilation until a branch is added here.
        val stringResource = when (documentUploadType) {
            DocumentUploadType.CITIZEN_CARD -> StringIds.docs_name_citizencard
            DocumentUploadType.IDENTITY_CARD -> StringIds.docs_name_idcard
            DocumentUploadType.PASSPORT -> StringIds.docs_name_passport
            DocumentUploadType.RESIDENT_CARD -> StringIds.docs_name_residencePermit
            DocumentUploadType.DRIVING_LICENCE -> StringIds.docs_name_driverslicense
            DocumentUploadType.BANK -> StringIds.docs_upload_bankdocument
            DocumentUploadType.IDENTITY -> StringIds.docs_upload_id
            DocumentUploadType.ADDRESS -> StringIds.docs_proofofaddress
            DocumentUploadType.OTHER -> StringIds.documents_status_other
        }

        requireViewById<TextView>(ViewIds.item_documents_identity_text).setText(stringResource)
        // Assigning isSelected goes through the setSelected override below, so the radio image is
        // updated as well.
        this.isSelected = isSelected
    }

    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
        // requireViewById throws IllegalStateException if the layout lacks this image, rather than
        // failing silently.
        requireViewById<ImageView>(ViewIds.item_document_identity_radiobutton).isSelected = isSelected
    }

    /**
     * The label is read back from the TextView, so it holds the localized text set by
     * setDocumentType.
     */
    fun getTitle() = requireViewById<TextView>(ViewIds.item_documents_identity_text).text.toString()
}
