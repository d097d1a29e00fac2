/*
 * Reports a square size whose side is the larger of the display's pixel width and height. For
 * example, 1080x2400 gives 2400x2400.
 */
package app.sizing

import android.content.Context
import kotlin.math.max

class ScreenSizeProvider(private val context: Context) : SizeProvider {

    override suspend fun loadSize(): Size {
        val metrics = context.resources.displayMetrics
        val size = max(metrics.widthPixels, metrics.heightPixels).px
        return Size(size, size)
    }

    /**
     * Two providers are equal when they hold equal contexts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScreenSizeProvider && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
