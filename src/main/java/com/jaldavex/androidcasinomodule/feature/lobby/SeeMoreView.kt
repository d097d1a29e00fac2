/*
 * A card view that inflates the see-more layout and lets callers set its title text.
 */
package com.jaldavex.androidcasinomodule.feature.lobby

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.jaldavex.androidcasinomodule.R
import com.jaldavex.androidcasinomodule.core.ui.widget.CasinoCardView

import kotlinx.android.synthetic.main.item_seemore.view.*

class SeeMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CasinoCardView(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_seemore, this, true)
    }

    fun setTitle(title: String) {
        seemoreTitle.text = title
    }
}
