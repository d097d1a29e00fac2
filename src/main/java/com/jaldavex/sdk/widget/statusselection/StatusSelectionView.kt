/*
 * Shows a selection's statuses as a line of icon views, one for each StatusItem, inside a
 * LinearLayout. Assigning selectionStatusList rebuilds the icons, but only once a positive width
 * is known. A pre-draw callback captures the measured width and runs the first build. All icons
 * share one size, taken from StatusSelectionHelper.fitSize using the icon count, the width and
 * dimension resources. A non-positive size switches each icon to a border item layout. In the
 * layout editor, sample items are filled in.
 */
package com.jaldavex.sdk.widget.statusselection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.doOnPreDraw
import com.jaldavex.sdk.R

/**
 * This view displays the status of a selection. It's depicted using an icon
 */
class StatusSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The cached viewWidth stays 0 until the first pre-draw. An assignment made before then draws
     * nothing, and the pre-draw pass builds the icons instead.
     */
    var selectionStatusList: List<StatusItem> = emptyList()
        set(value) {
            field = value
            addStatusViews(selectionStatusList, viewWidth)
        }

    // Width used to lay out the icons; stays 0 until the first pre-draw
    private var viewWidth = 0

    init {
        if (isInEditMode) {
            PreviewPopulator().populate()
        }
        // This runs before the first draw, when the width is measured. Caching the width lets
        // later list assignments lay out the icons. The zero check skips this step if a width was
        // already set.
        doOnPreDraw {
            if (viewWidth == 0) {
                viewWidth = width
                addStatusViews(selectionStatusList, width)
            }
        }
    }

    /**
     * Supplies sample status items so the layout editor has something to render without real data.
     */
    private inner class PreviewPopulator {
        fun populate() {
            selectionStatusList = listOf(
                DemoStatusItem(won = true),
                DemoStatusItem(lost = true),
                DemoStatusItem(pending = true),
                DemoStatusItem(unused = true)
            )
            viewWidth = 500
        }

        private inner class DemoStatusItem(
            private val won: Boolean = false,
            private val lost: Boolean = false,
            private val pending: Boolean = false,
            unused: Boolean = false
        ) :
            StatusItem {
            override val isPending: Boolean
                get() = pending

            override val isWon: Boolean
                get() = won

            override val isLost: Boolean
                get() = lost
        }
    }

    private fun addStatusViews(
        statusList: List<StatusItem>,
        width: Int
    ) {
        // A zero width or an empty list leaves the existing icons in place rather than clearing
        // them.
        if (width > 0 && statusList.isNotEmpty()) {
            removeAllViews()
            // Every icon gets the same size, computed from how many icons there are and the
            // available width.
            val iconSize = computeIconSize(statusList.size, width)
            for ((index, status) in statusList.withIndex()) {
                val iconView = inflateStatusItem(iconSize)
                iconView.setImageResource(StatusSelectionHelper.iconResource(status, iconSize))

                // The first icon gets no leading margin. Each later icon is pushed away from the
                // previous one by a left margin equal to the icon size.
                if (index > 0) {
                    val params = iconView.layoutParams as ViewGroup.MarginLayoutParams
                    val margin = iconSize
                    params.setMargins(margin, 0, 0, 0)
                    iconView.layoutParams = params
                }
                addView(iconView)
            }
        }
    }

    private fun computeIconSize(
        iconCount: Int,
        width: Int
    ): Int {
        val defaultIconSpace = resources.getDimensionPixelSize(R.dimen.selectionStatusDefaultIconSpace)
        val iconStatusSize = resources.getDimensionPixelSize(R.dimen.selectionStatusIconStatusSize)
        val borderSize = resources.getDimensionPixelSize(R.dimen.selectionStatusBorderSize)
        val fitSize = StatusSelectionHelper.fitSize(iconCount, width, iconStatusSize, defaultIconSpace)
        // If sizing with the status icon dimension gives zero or less, the sizing is retried with
        // the border dimension. That second result can also be non-positive.
        return if (fitSize <= 0) StatusSelectionHelper.fitSize(iconCount, width, borderSize, defaultIconSpace) else fitSize
    }

    private fun inflateStatusItem(iconSize: Int): ImageView {
        // A non-positive icon size selects the border item layout instead of the regular item
        // layout.
        val layoutResId = if (iconSize <= 0) R.layout.view_status_selection_item_border else R.layout.view_status_selection_item
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot set to false gives the view layout params from this parent
        // without adding it. That lets margins be set before addView is called.
        return inflater.inflate(layoutResId, this, false) as ImageView
    }
}
