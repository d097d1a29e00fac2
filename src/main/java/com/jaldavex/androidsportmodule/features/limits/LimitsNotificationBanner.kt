/*
 * Base for banners that inflates the layout chosen by a subclass into itself when constructed.
 */
package com.jaldavex.androidsportmodule.features.limits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

abstract class LimitsNotificationBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        // This runs during the superclass constructor, so an override must not depend on subclass
        // properties, which are not yet initialised.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
    }

    /** Layout resource inflated into this banner. */
    abstract fun getLayoutId(): Int
}
