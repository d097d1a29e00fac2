/*
 * A ViewFlipper whose first shown child can be chosen in XML through the initialView attribute,
 * which defaults to 0.
 */
package com.jaldavex.winnings.sample

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper
import com.jaldavex.winnings.R
import com.jaldavex.sdk.extension.use

class SampleViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    companion object {
        private const val DEFAULT_INITIAL_VIEW = 0
    }

    private var initialView = DEFAULT_INITIAL_VIEW

    init {
        // With no attrs, initialView stays at its default of 0.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.SampleViewFlipperAttrs, 0, 0)
                .use {
                    initialView =
                        it.getInteger(
                            R.styleable.SampleViewFlipperAttrs_initialView,
                            DEFAULT_INITIAL_VIEW
                        )
                }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Children exist only once inflation finishes, so the index is applied here, and the
        // modulo wraps large values: initialView 5 with 3 children shows child 2.
        displayedChild = initialView % childCount
    }
}
