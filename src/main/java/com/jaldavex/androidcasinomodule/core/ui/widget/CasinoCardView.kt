/*
 * A CardView whose corner radius, elevation and margins come from dimension resources and are
 * applied whenever the view is attached to a window, so every subclass shares one card look.
 */
package com.jaldavex.androidcasinomodule.core.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat

import app.common.view.extensions.setMargins

import com.jaldavex.androidcasinomodule.R

open class CasinoCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    /**
     * This runs on every attach, so a radius or elevation set from XML or code before attaching is
     * replaced by the resource value.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        context.run {
            radius = resources.getDimension(R.dimen.radius_casinocardview)
            ViewCompat.setElevation(this@CasinoCardView, resources.getDimension(R.dimen.elevation_casinocardview))
            this@CasinoCardView.setMargins(
                resources.getDimensionPixelOffset(R.dimen.margin_casinocardview)
            )
        }
    }
}
