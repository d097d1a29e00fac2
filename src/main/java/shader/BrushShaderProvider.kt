/*
 * Turns a Compose Brush into an Android shader fitted to the given drawing bounds.
 */
package shader

import android.graphics.Matrix
import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Paint
import chart.shader.CachedShaderProvider
import com.patrykandpatrick.vico.core.context.DrawContext
import kotlin.math.abs

class BrushShaderProvider(private val brush: Brush) : CachedShaderProvider() {

    private val matrix = Matrix()

    /**
     * The brush is laid out from the origin at the size of the bounds, then the local matrix
     * shifts it by left and top; resetting clears the shared matrix for the next call.
     */
    override fun createShader(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float): Shader =
        // Applying the brush to a Paint object triggers the Paint.shader to be set.
        Paint()
            .apply { brush.applyTo(size = Size(width = abs(left - right), height = abs(top - bottom)), p = this, alpha = 1f) }
            .let { requireNotNull(it.shader) }
            .apply { matrix.postTranslate(left, top); setLocalMatrix(matrix); matrix.reset() }
}
