/*
 * A ViewPager that, when its layout height is wrap_content, takes its height from one chosen
 * child. setSizingView stores that view and requests a new layout. onMeasure then measures the
 * view with unbounded height and passes the result to ViewPager as an exact height. With no sizing
 * view, or with any other height setting, measuring is left unchanged.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import timber.log.Timber

open class ResizableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var sizingView: View? = null
    private val isWrapContentHeight
        get() = layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT

    fun setSizingView(currentView: View) {
        sizingView = currentView
        // Request layout again if choosing a new view while height is wrapContent
        if (isWrapContentHeight) requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Timber.i("GTBC-6338 - onMeasure $this")
        if (isWrapContentHeight) {
            sizingView?.let { sizing ->
                sizing.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val measuredHeight = sizing.measuredHeight
                // A zero or negative height becomes an exact height of 0, collapsing the pager.
                val h = if (measuredHeight <= 0) 0 else measuredHeight
                val heightMeasureSpecResized = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
                super.onMeasure(widthMeasureSpec, heightMeasureSpecResized)
                return
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
