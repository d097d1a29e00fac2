package galsavex

import android.content.Context
import androidx.compose.ui.unit.IntOffset

/**
 * Where the placed-bet coin lands when the bet slip's stake field has not been measured yet: the
 * bottom centre of the screen, where the slip sits.
 */
class GalsaVexCoinUtil(private val context: Context) {
    fun defaultSize(): IntOffset {
        val metrics = context.resources.displayMetrics
        return IntOffset(metrics.widthPixels / 2, metrics.heightPixels)
    }
}
