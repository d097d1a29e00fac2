package com.jaldavex.androidusermodule.core.backtotop

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * Keeps a list of scroll listeners, so several can follow this view alongside the single one that
 * NestedScrollView supports.
 */
class EnhancedNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val scrollListeners = mutableListOf<OnScrollChangeListener>()

    /**
     * Duplicates are kept, so a listener added twice is called twice, and each remove drops one
     * entry.
     */
    fun addOnScrollChangeListener(listener: OnScrollChangeListener): Boolean =
        scrollListeners.add(listener)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Listeners run after the superclass handling, in the order they were added.
        scrollListeners.forEach { it.onScrollChanged(l, t, oldl, oldt) }
    }

    fun removeOnScrollChangeListener(listener: OnScrollChangeListener): Boolean =
        scrollListeners.remove(listener)

    interface OnScrollChangeListener {
        /**
         * Called when the scroll position of this view changes.
         *
         * @param l Current horizontal scroll origin.
         * @param t Current vertical scroll origin.
         * @param oldl Previous horizontal scroll origin.
         * @param oldt Previous vertical scroll origin.
         */
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }
}
