package com.jaldavex.compose.extensions

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo

/**
 * Returns false when the key is not among the visible items. The threshold uses the same 0 to 100
 * scale, so the default of 95 allows at most 5% clipped.
 */
fun LazyListLayoutInfo.isKeyVisible(
    key: Any,
    minVisiblePercentage: Float = 95f,
): Boolean = visibleItemsInfo.firstOrNull { itemInfo ->
    itemInfo.key == key
}?.let { info -> visiblePercentage(info) >= minVisiblePercentage } ?: false

// Share of the item (0 to 100) that lies inside the viewport.
fun LazyListLayoutInfo.visiblePercentage(itemInfo: LazyListItemInfo): Float {
    val startOffset = itemInfo.offset
    val endOffset = startOffset + itemInfo.size
    val viewportStart = viewportStartOffset
    val viewportEnd = viewportEndOffset

    var hiddenPixels = 0
    if (viewportStart > startOffset) hiddenPixels += viewportStart - startOffset
    if (endOffset > viewportEnd) hiddenPixels += endOffset - viewportEnd

    // Example: size 200, with 30 px above the viewport and 20 px below it, gives 100 - 100 * 50 /
    // 200 = 75.
    return (100f - 100.0f * hiddenPixels / itemInfo.size).coerceAtLeast(0f)
}

/** Whether the item with this key is on screen (at least 95% of it). */
fun LazyListLayoutInfo.isItemVisible(key: Any): Boolean = isKeyVisible(key)

/** Share of the item (0 to 1) that lies inside the viewport. */
fun visibleFraction(layoutInfo: LazyListLayoutInfo, itemInfo: LazyListItemInfo): Float =
    layoutInfo.visiblePercentage(itemInfo) / 100f
