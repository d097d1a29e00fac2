package com.jaldavex.androidcasinomodule.feature.selectiondetails

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class SelectionDetailsLayoutManager(context: Context, private val adapter: SelectionDetailsAdapter) :
	GridLayoutManager(context, 2) {

	init {
		// Making footer span occupy 2 spans. Otherwise, footer will also occupy just a 1 span.
		spanSizeLookup = object : SpanSizeLookup() {
			override fun getSpanSize(position: Int): Int {
				val isFooter =
					adapter.getItemViewType(position) == 1

				// View type 1 is the footer and spans the full row (two columns); every other item
				// takes one column.
				return if (isFooter) spanCount else 1
			}
		}
	}
}
