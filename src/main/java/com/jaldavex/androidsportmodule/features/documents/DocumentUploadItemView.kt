/*
 * Fills an upload tile from a DocumentTileItem: an optional icon, a text and a rounded button.
 * When the item has no icon, the icon view is hidden. The button's text and click handling come
 * from the item, and a secondary item switches the button style.
 */
package com.jaldavex.androidsportmodule.features.documents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.sdk.widget.ButtonType
import com.jaldavex.sdk.widget.RoundedButton
import app.core.resources.LayoutIds
import app.core.resources.ViewIds
import app.core.sdk.extensions.ViewUtils

class DocumentUploadItemView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(LayoutIds.item_document_upload, this, true)
    }

    fun bind(data: DocumentTileItem) {
        // When an icon is given it is set, but this method does not make the image view visible
        // again, so a view hidden by an earlier bind stays hidden.
        data.icon?.let {
            requireViewById<ImageView>(ViewIds.item_documents_upload_imageView).setImageResource(it)
        } ?: ViewUtils.hide(findViewById<ImageView>(ViewIds.item_documents_upload_imageView))

        findViewById<TextView>(ViewIds.item_documents_upload_text).apply {
            text = context.getString(data.textRes)
        }

        findViewById<RoundedButton>(ViewIds.item_documents_upload_button).apply {
            setText(context.getString(data.buttonTextRes))
            // The action is read when clicked; a null action makes the click do nothing.
            setOnClickListener { data.buttonAction?.invoke() }
            // Only a secondary item changes the type; otherwise the button keeps whatever type it
            // already has.
            if (data.secondary) type = ButtonType.SECONDARY
        }
    }
}
