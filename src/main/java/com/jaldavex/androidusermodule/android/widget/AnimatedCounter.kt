/*
 * Shows six digit slots, each a TextSwitcher from the inflated counter layout that fades between
 * TextViews. Construction inflates that layout, reads an optional text size, then gives every
 * switcher fresh fade animations, the shared view factory and an initial "0". The switchers can
 * only be looked up after the inflate has run.
 */
package com.jaldavex.androidusermodule.android.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.sdk.extension.use as applyAttributes
import lib.core.resources.R

class AnimatedCounter @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var textSize = 0F

    companion object

    // Resolved on first use. requireNoNulls throws IllegalArgumentException if any of the six ids
    // is missing from the layout.
    private val textSwitchers: Array<TextSwitcher> by lazy {
        arrayOf<TextSwitcher?>(
            findViewById(R.id.animated_counter_text1),
            findViewById(R.id.animated_counter_text2),
            findViewById(R.id.animated_counter_text3),
            findViewById(R.id.animated_counter_text4),
            findViewById(R.id.animated_counter_text5),
            findViewById(R.id.animated_counter_text6)
        ).requireNoNulls()
    }

    // This is a getter, not a stored value, so each switcher gets its own loaded animation
    // instance.
    private val inAnimation: Animation
        get() = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)

    private val outAnimation: Animation
        get() = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)

    private val viewFactory = ViewSwitcher.ViewFactory {
        val view = LayoutInflater.from(context).inflate(R.layout.item_number_animated_counter, null, false)
        // Zero, the default when the attribute is unset, keeps the size from the item layout; any
        // positive pixel size overrides it.
        if (textSize > 0f) {
            (view as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        view
    }

    init {
        val zeros = "%06d".format(897021)
        LayoutInflater.from(context).inflate(R.layout.layout_animated_counter, this, true)

        context.theme.obtainStyledAttributes(attrs, R.styleable.AnimatedCounter, defStyle, 0)
            .apply {
                applyAttributes {
                    textSize = getDimension(R.styleable.AnimatedCounter_textSize, 0f)
                }
            }

        // This must follow the attribute read, because setFactory builds the switcher's two child
        // views right away using textSize.
        setupTextSwitchers()
    }

    private fun setupTextSwitchers() {
        textSwitchers.forEach {
            it.apply {
                setInAnimation(this@AnimatedCounter.inAnimation)
                setOutAnimation(this@AnimatedCounter.outAnimation)

                setFactory(viewFactory)
                setCurrentText("0")
            }
        }
    }
}
