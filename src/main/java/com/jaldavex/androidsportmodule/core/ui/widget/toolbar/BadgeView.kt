/*
 * Builds a small icon-plus-count badge by inflating view_badge into this ConstraintLayout and
 * reading its icon and starting count from the BadgeView XML attributes. setCount is the only path
 * that changes the count, both during init and for callers afterwards.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import com.jaldavex.sdk.extension.getDrawableCompat
import com.jaldavex.sdk.extension.hide
import com.jaldavex.sdk.extension.show
import app.shared.sdk.extensions.toCountText
import app.shared.sport.R

class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_badge, this, true)

        // use recycles the TypedArray after the block, even if reading an attribute throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BadgeView,
            defStyleAttr,
            0
        ).use {
            with(it) {
                val iconResId = getResourceId(
                    R.styleable.BadgeView_badgeViewIcon,
                    0
                )

                // A resource id of 0 means the attribute was not set, so the icon from the
                // inflated layout is kept.
                if (iconResId != 0) {
                    requireViewById<ImageView>(R.id.view_badge_icon).setImageDrawable(
                        context.getDrawableCompat(iconResId)
                    )
                }

                setCount(
                    getInt(
                        R.styleable.BadgeView_badgeViewCount,
                        0
                    )
                )
            }
        }
    }

    fun setCount(count: Int) {
        requireViewById<TextView>(R.id.view_badge_count).run {
            // Only positive counts show the count view, so zero and negative counts hide it. The
            // text below is still set either way.
            if (count > 0) show() else hide()
        }

        requireViewById<TextView>(R.id.view_badge_count).text = count.toCountText()
    }
}
