/*
 * Displays one uploaded Document as a status row: its type name, its sent date, an optional
 * processing date, a coloured status word and a status icon. bindDocument does all the work. It
 * uses the given DateHelper to parse and reformat both dates, and private helpers to map the
 * status to text and an icon and the type id to a localized name. Every call sets each of these
 * views, including the processing date's visibility, so a reused row can be bound again.
 */
package com.jaldavex.androidsportmodule.features.documents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.androidusermodule.domain.user.document.api.DocumentUploadType
import com.jaldavex.androidusermodule.domain.user.document.model.Document
import com.jaldavex.androidusermodule.domain.user.document.model.DocumentSide
import com.jaldavex.androidusermodule.domain.user.document.model.DocumentStatus
import com.jaldavex.androidusermodule.domain.user.document.model.DocumentStatus.STATUS_DECLINED
import com.jaldavex.androidusermodule.domain.user.document.model.DocumentStatus.STATUS_PENDING
import com.jaldavex.androidusermodule.domain.user.document.model.DocumentStatus.STATUS_PROCESSING
import com.jaldavex.androidusermodule.domain.user.document.model.DocumentStatus.STATUS_UNDEFINED
import com.jaldavex.androidusermodule.domain.user.document.model.DocumentStatus.STATUS_VALIDATED
import app.core.resources.ColorRes
import app.core.resources.DrawableIds
import app.core.resources.LayoutIds
import app.core.resources.StringIds
import app.core.resources.ViewIds
import app.core.sdk.extensions.ContextColors
import app.core.sdk.extensions.ViewUtils
import app.core.sdk.extensions.isTrue
import app.core.sdk.helpers.DateHelper

class DocumentStatusItemView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Attaching the inflated layout to this view lets the view lookups in bindDocument find
        // its children.
        LayoutInflater.from(context).inflate(LayoutIds.item_document_status, this, true)
    }

    // The processing date view is only made visible when a date parses and formats. Otherwise
    // this method hides it.
    fun bindDocument(document: Document, dateHelper: DateHelper) {
        // The upload date is parsed and then reformatted with the same DateHelper; the shown text
        // is the sent-text string, a space, then that result.
        val sendDate = dateHelper.format(dateHelper.parse(document.dateUpload))
        val sendText = "${resources.getString(StringIds.docs_document_senttext)} $sendDate"

        val checkDate = dateHelper.format(dateHelper.parse(document.dateTraitement))
        // Only validated (green) and declined (red) get their own colour; pending, processing and
        // undefined all use the same grey.
        val statusColor = when (document.status) {
            STATUS_VALIDATED -> ColorRes.green
            STATUS_DECLINED -> ColorRes.red
            STATUS_PENDING -> ColorRes.greyLightMedium
            else -> ColorRes.greyLightMedium
        }

        // The numeric type id is turned into a String to compare with DocumentUploadType ids; a
        // null id falls back to the document's original name.
        requireViewById<TextView>(ViewIds.itemDocumentStatusLabel).text =
            getDocumentTypeName(
                context,
                document.documentTypeId?.toString(),
                document.side,
                document.originalName
            )
        requireViewById<TextView>(ViewIds.itemDocumentStatusSentDate).text = sendText
        findViewById<TextView>(ViewIds.itemDocumentStatusValue).apply {
            setTextColor(ContextColors.getColor(context, statusColor))
            // The status text is upper-cased here, after the localized string is looked up.
            text = getStatusText(context, document.status).toUpperCase()
        }

        if (checkDate != null) {
            findViewById<TextView>(ViewIds.itemDocumentStatusTraitementDate).apply {
                ViewUtils.show(this)
                text = checkDate
            }
        } else {
            findViewById<TextView>(ViewIds.itemDocumentStatusTraitementDate).visibility = View.GONE
        }

        requireViewById<ImageView>(ViewIds.itemDocumentStatusImage)
            .setImageResource(getStatusIcon(document.status))
    }

    // This covers all five statuses without an else; pending, processing and undefined share the
    // "waiting" text, in line with the grey colour and pending icon.
    private fun getStatusText(context: Context, status: DocumentStatus): String {
        return context.getString(
            when (status) {
                STATUS_VALIDATED -> StringIds.docs_document_status_valid
                STATUS_DECLINED -> StringIds.docs_document_status_refused
                STATUS_PENDING, STATUS_PROCESSING, STATUS_UNDEFINED -> StringIds.docs_document_status_waiting
            }
        )
    }

    // The grouping matches getStatusText: validated and declined each get their own icon, and the
    // other three share the pending icon.
    private fun getStatusIcon(status: DocumentStatus): Int {
        return when (status) {
            STATUS_VALIDATED -> DrawableIds.ic_docs_status_valid
            STATUS_DECLINED -> DrawableIds.ic_docs_status_error
            STATUS_PENDING, STATUS_PROCESSING, STATUS_UNDEFINED -> DrawableIds.ic_docs_status_pending
        }
    }

    // Returns originalName when there is no type id, which may itself be null. Otherwise it
    // returns a localized type name, with a side suffix for two-sided types. E.g. an id equal to
    // IDENTITY_CARD's id, with side SIDE_BACK and a two-sided type, gives the id-card name, then "
    // - ", then the back label.
    private fun getDocumentTypeName(
        context: Context,
        typeId: String?,
        side: DocumentSide?,
        originalName: String?
    ): String? {
        return if (typeId == null) {
            originalName
        } else {
            // Any id matching none of the known types falls through to the generic "other" text
            // rather than failing.
            var name = when {
                typeId == DocumentUploadType.CITIZEN_CARD.id ->
                    context.getString(StringIds.docs_name_citizencard)
                typeId == DocumentUploadType.IDENTITY_CARD.id ->
                    context.getString(StringIds.docs_name_idcard)
                typeId == DocumentUploadType.PASSPORT.id ->
                    context.getString(StringIds.docs_name_passport)
                typeId == DocumentUploadType.RESIDENT_CARD.id ->
                    context.getString(StringIds.docs_name_residencePermit)
                typeId == DocumentUploadType.DRIVING_LICENCE.id ->
                    context.getString(StringIds.docs_name_driverslicense)
                typeId == DocumentUploadType.BANK.id ->
                    context.getString(StringIds.docs_upload_bankdocument)
                typeId == DocumentUploadType.IDENTITY.id ->
                    context.getString(StringIds.docs_upload_id)
                typeId == DocumentUploadType.ADDRESS.id ->
                    context.getString(StringIds.docs_proofofaddress)
                else ->
                    context.getString(StringIds.documents_status_other)
            }

            // For a two-sided type whose side is neither front nor back, an empty suffix is added,
            // so only the type name shows.
            if (DocumentUploadType.hasTwoSides(typeId).isTrue()) {
                name += if (side == DocumentSide.SIDE_FRONT) {
                    " - ${context.getString(StringIds.docs_side_front)}"
                } else if (side == DocumentSide.SIDE_BACK) {
                    " - ${context.getString(StringIds.docs_side_back)}"
                } else {
                    ""
                }
            }
            name
        }
    }
}
