/*
 * A two-column grid. Each row either holds two single-span items or one item that spans both
 * columns, chosen by the adapter's view type.
 */
package com.jaldavex.androidcasinomodule.feature.lobby

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class SelectionLayoutManager(context: Context, private val adapter: SelectionAdapter) : GridLayoutManager(context, 2) {

    init {
        // For example, view types 0, 1, 1 give one full-width row followed by a row with two
        // items.
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = adapter.getItemViewType(position)
                // View type 0 spans both columns, every other type takes one
                return if (viewType != 0) {
                    1
                } else {
                    2
                }
            }
        }
    }
}
