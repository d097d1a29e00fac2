/*
 * A RelativeLayout that inflates the cashout shortcut layout into itself on construction and adds
 * no behaviour of its own.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.shared.sport.R

class CashoutShortcutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this with attachToRoot true makes the inflated views direct children of this
        // layout.
        LayoutInflater.from(context)
            .inflate(R.layout.view_cashout_shortcut, this, true)
    }
}
