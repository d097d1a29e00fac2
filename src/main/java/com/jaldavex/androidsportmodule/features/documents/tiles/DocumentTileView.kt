/*
 * A card that inflates its tile layout into itself when built; setModel then fills the title and
 * adds the model's content view to the content container. The nested factory builds a tile from a
 * separate item layout, and the cast only holds if that layout's root is a DocumentTileView.
 */
package com.jaldavex.androidsportmodule.features.documents.tiles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import app.modules.sport.LayoutIds

import kotlinx.android.synthetic.main.layout_document_tile.view.*

class DocumentTileView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0)
    : CardView(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(LayoutIds.layout_document_tile, this)
    }

    fun setModel(model: DocumentTileModel) {
        document_tile_title.text = model.title
        // addView appends, so each call adds one more child and leaves earlier content views in
        // place.
        document_tile_layout_content.addView(model.contentView)
    }

    object DocumentTileFactory {
        /**
         * The parent supplies layout params, but attachToRoot is false, so the caller must add the
         * returned tile itself.
         */
        fun inflateTile(context: Context, parent: ViewGroup): DocumentTileView =
            LayoutInflater.from(context)
                .inflate(LayoutIds.item_document_tile,
                    parent,
                    false) as DocumentTileView
    }
}
