package com.jaldavex.winnings.sharing.screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a whole list into one image, also the items that are off screen: an optional header view
 * on top, then each item (at most [itemsMaxSize]) bound afresh by the list's adapter, over
 * [background], inside [padding]. The image goes to [onCaptured] (null when the list has no width
 * or adapter yet).
 */
class RecyclerViewCapturer internal constructor(
    private val onCaptured: (Bitmap?) -> Unit,
    private val background: Drawable?,
    private val layerTypes: List<Int>,
    private val padding: Rect,
    private val headerDrawer: (() -> View)?,
    private val itemsMaxSize: Int,
    private val viewHolderAppliers: Map<Int, (View) -> Unit>,
) {

    fun start(recyclerView: RecyclerView) {
        onCaptured(capture(recyclerView))
    }

    @Suppress("UNCHECKED_CAST")
    private fun capture(recyclerView: RecyclerView): Bitmap? {
        val adapter = recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return null
        val width = recyclerView.width
        val contentWidth = width - padding.left - padding.right
        if (contentWidth <= 0) return null

        val views = mutableListOf<View>()
        headerDrawer?.invoke()?.let { views.add(it) }
        for (position in 0 until minOf(adapter.itemCount, itemsMaxSize)) {
            val viewType = adapter.getItemViewType(position)
            val holder = adapter.createViewHolder(recyclerView, viewType)
            adapter.onBindViewHolder(holder, position)
            viewHolderAppliers[viewType]?.invoke(holder.itemView)
            if (viewType in layerTypes) holder.itemView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            views.add(holder.itemView)
        }
        views.forEach { view ->
            view.measure(
                View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }

        val height = padding.top + views.sumOf { it.measuredHeight } + padding.bottom
        if (height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        background?.run {
            setBounds(0, 0, width, height)
            draw(canvas)
        }
        var top = padding.top
        views.forEach { view ->
            canvas.save()
            canvas.translate(padding.left.toFloat(), top.toFloat())
            view.draw(canvas)
            canvas.restore()
            top += view.measuredHeight
        }
        return bitmap
    }
}

/**
 * Sets up a [RecyclerViewCapturer]. The view types in the layer type list are drawn with a
 * software layer; a view holder applier prepares the items of its view type for the image.
 */
class RecyclerViewCapturerBuilder(
    private val onCaptured: (Bitmap?) -> Unit,
) {
    private var background: Drawable? = null
    private var layerTypes: List<Int> = emptyList()
    private var padding = Rect()
    private var headerDrawer: (() -> View)? = null
    private var itemsMaxSize = Int.MAX_VALUE
    private val viewHolderAppliers = mutableMapOf<Int, (View) -> Unit>()

    fun setBackgroundDrawable(drawable: Drawable?) = apply { background = drawable }

    fun setLayerTypeList(viewTypes: List<Int>) = apply { layerTypes = viewTypes }

    fun setPadding(rect: Rect) = apply { padding = rect }

    fun setHeaderDrawer(drawer: () -> View) = apply { headerDrawer = drawer }

    fun setItemsMaxSize(size: Int) = apply { itemsMaxSize = size }

    fun setViewHolder(viewType: Int, applier: (View) -> Unit) = apply { viewHolderAppliers[viewType] = applier }

    fun create() = RecyclerViewCapturer(
        onCaptured, background, layerTypes, padding, headerDrawer, itemsMaxSize, viewHolderAppliers.toMap(),
    )
}
