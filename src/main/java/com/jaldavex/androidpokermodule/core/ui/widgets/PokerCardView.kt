/*
 * Makes a card that fills its parent's width and wraps its content's height, with its corner
 * radius and elevation taken from dimension resources, all set each time it attaches to a window.
 */
package com.jaldavex.androidpokermodule.core.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import com.jaldavex.androidpokermodule.R

internal open class PokerCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is skipped when no parent has assigned layout params yet.
        layoutParams?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        radius = context.resources.getDimension(R.dimen.pokercardview_radius)
        ViewCompat.setElevation(this, context.resources.getDimension(R.dimen.pokercardview_elevation))
    }
}
