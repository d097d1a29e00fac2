package com.jaldavex.sdk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.design.core.extensions.childViews
import app.design.core.extensions.isHidden
import app.design.core.extensions.isTrue
import app.design.core.extensions.orFalse

/**
 * A [SwipeRefreshLayout] whose first [ViewGroup] child must hold exactly two views: an empty view
 * and a content view. Whether the child can scroll up is read from the empty view, or from the
 * content view when the empty view is hidden.
 */
class SwipeRefreshLayoutEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {
    private val container by lazy {
        // Resolved on first use and kept. Children changed later are not seen, and it is null when
        // there is no ViewGroup child.
        childViews().firstOrNull { it is ViewGroup } as ViewGroup?
    }

    override fun canChildScrollUp(): Boolean {
        if (container != null && container?.childCount == 2) {
            var childScrollViewLayout = container?.getChildAt(0)
            // Child 0 is the empty view and child 1 is the content view. The content view is
            // checked only when the empty view is hidden.
            if ((childScrollViewLayout?.isHidden()).isTrue()) {
                childScrollViewLayout = container?.getChildAt(1)
            }
            // Direction -1 checks upward scrolling. True stops the pull-to-refresh gesture from
            // starting.
            return (childScrollViewLayout?.canScrollVertically(-1)).orFalse()
        }
        // A missing container or any child count other than 2 throws.
        throw RuntimeException("Container must have a container with an empty view and a content view")
    }

    companion object
}
