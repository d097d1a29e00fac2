/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/layout_document_tile.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.layout_document_tile.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import reg.jaldavex.sport.R

val View.document_tile_layout_content: FrameLayout
    get() = findViewById<FrameLayout>(R.id.document_tile_layout_content)!!

val View.document_tile_title: TextView
    get() = findViewById<TextView>(R.id.document_tile_title)!!
