package shader

import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import chart.shader.CachedShaderProvider
import chart.shader.ShaderProvider
import com.patrykandpatrick.vico.core.context.DrawContext

/**
 * Creates a [ShaderProvider] that generates a linear gradient.
 *
 * @param colors The colors to be distributed between the points.
 * @param positions The relative positions [0, 1] of the corresponding [colors].
 */
public fun linearGradientShader(colors: Array<Color>, positions: FloatArray?): ShaderProvider =
  object : CachedShaderProvider() {
    // Vertical gradient: x stays at left and runs from top to bottom, and CLAMP repeats the end
    // colours outside the bounds. positions must be null for even spacing, or match colors in
    // length.
    override fun createShader(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float): Shader =
      LinearGradient(
        left,
        top,
        left,
        bottom,
        IntArray(colors.size) { i -> colors[i].toArgb() },
        positions,
        Shader.TileMode.CLAMP,
      )
  }
