package shader

import androidx.compose.ui.graphics.Brush
import chart.shader.ShaderScope

/**
 * Creates a [BrushShaderProvider] from [brush].
 *
 * @param brush The [Brush].
 * @return A [BrushShaderProvider].
 */
public fun ShaderScope.toBrushShader(brush: Brush): BrushShaderProvider = BrushShaderProvider(brush = brush)
