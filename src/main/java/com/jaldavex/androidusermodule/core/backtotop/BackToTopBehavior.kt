/*
 * Decides when the back-to-top button shows or hides, based on vertical nested scrolls inside a
 * CoordinatorLayout. onStartNestedScroll admits only vertical scrolls whose target is a
 * ScrollingView or a SwipeRefreshLayout. onNestedScroll then finds the real scrolling view and
 * measures its offset in units of the coordinator's height. From that offset and the scroll
 * direction it asks the button's view model to fade in or out; the view model keeps the visibility
 * state and drops repeated requests.
 */
package com.jaldavex.androidusermodule.core.backtotop

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ScrollingView
import androidx.core.view.ViewCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.ui.view.children

class BackToTopBehavior constructor(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<BackToTopButtonView>(context, attrs) {

    companion object {
        /**
         * How many page (screen) minimum is required before displaying the button
         */
        private const val PAGE_COUNT_BEFORE_DISPLAY = 1
    }

    /**
     * The offset is divided by the coordinator height: with a height of 1920, an offset of 2000
     * gives 1.04 pages and allows showing, while 1000 gives 0.52 and does not.
     */
    private fun enoughScrollToDisplayButton(scrollOffset: Int, height: Int): Boolean {
        val pageCount = scrollOffset.toFloat() / height
        return pageCount >= PAGE_COUNT_BEFORE_DISPLAY
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, backToTopButton: BackToTopButtonView, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return (target is ScrollingView || target is SwipeRefreshLayout) && axes and View.SCROLL_AXIS_VERTICAL !== 0
    }

    /**
     * A SwipeRefreshLayout wraps the scrolling view, so its first child is tried, then its second.
     * Any other target that is not a ScrollingView yields null, and that scroll is ignored.
     */
    private fun getRealTarget(target: View): ScrollingView? {
        val view: ScrollingView?
        if (target is SwipeRefreshLayout) {
            val child = target.children
            view = if (child[0] is ScrollingView) {
                child[0] as ScrollingView
            } else if (child.getOrNull(1) is ScrollingView) {
                child[1] as ScrollingView
            } else {
                null
            }
        } else if (target is ScrollingView) {
            view = target
        } else
            view = null
        return view
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, backToTopButton: BackToTopButtonView, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, @ViewCompat.NestedScrollType type: Int) {
        super.onNestedScroll(coordinatorLayout, backToTopButton, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        // nothing left to consume: stop the fling
        if (dyConsumed == 0 && dyUnconsumed != 0) {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
        }
        getRealTarget(target)?.let {
            val scrollOffset = it.computeVerticalScrollOffset()
            val displayButton = enoughScrollToDisplayButton(scrollOffset, coordinatorLayout.measuredHeight)
            // The hide branch is tested first, so a downward scroll hides the button even past the
            // threshold. If neither branch matches, for example no consumed delta with an upward
            // unconsumed delta, visibility is left unchanged.
            when {
                dyConsumed > 0 || !displayButton -> // scrolling down or not scrolled far enough => disappear
                    backToTopButton.viewModel.updateVisibility(false, true)
                dyConsumed < 0 && displayButton || // scrolling up with enough offset => appear
                        dyConsumed == 0 && dyUnconsumed > 0 && displayButton -> // edge reached with enough offset => appear
                    backToTopButton.viewModel.updateVisibility(true, true)
            }
        }
    }
}
