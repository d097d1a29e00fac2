/*
 * Caps a NestedScrollView's height: when maxHeight is set, onMeasure replaces the parent's height
 * spec with an AT_MOST spec of that value, so content can be shorter but never taller; when it is
 * null, the parent's spec passes through unchanged.
 */
package com.jaldavex.androidsportmodule.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/** A custom NestedScrollView which has a maximum height */
class MaxHeightNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle) {

    /**
     * Value in pixels; setting it does not itself request a new layout.
     */
    var maxHeight: Int? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMeasureSpec = with(maxHeight) {
            if (this != null) {
                View.MeasureSpec.makeMeasureSpec(this, View.MeasureSpec.AT_MOST)
            } else {
                heightMeasureSpec
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
