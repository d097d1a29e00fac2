/*
 * Builds Vico line and text components for charts from Compose-style arguments during composition.
 * Colours arrive as the packed Long of a Compose Color and are turned back into a Color, then into
 * an Android ARGB int, before Vico sees them. lineComponent converts a Compose Shape and delegates
 * to lineComponentWithShape. Each builder wraps construction in remember, so the same component is
 * reused across recompositions until an argument changes.
 */
package app.chart.components

import android.graphics.Typeface
import android.text.Layout
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import app.dimensions.Dimensions
import app.dimensions.MutableDimensions
import app.dimensions.emptyDimensions
import app.shape.toShapeComponent
import chart.shader.ShaderProvider
import com.patrykandpatrick.vico.compose.extension.pixelSize
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shape
import com.patrykandpatrick.vico.core.component.shape.ShapeComponent
import com.patrykandpatrick.vico.core.component.text.TextComponent
import unit.Dimens
import unit.TextUnits

/**
 * Converts the Compose Shape with toShapeComponent and passes every other argument through
 * unchanged.
 */
@Composable
fun lineComponent(
    color: Long = Color.Black.value.toLong(),
    thickness: Float = Dimens.dp(8f),
    shape: androidx.compose.ui.graphics.Shape = RectangleShape,
    shader: ShaderProvider? = null,
    margins: Dimensions = emptyDimensions(),
    strokeWidth: Float = Dimens.dp(0f),
    strokeColor: Long = Color.Transparent.value.toLong()
): LineComponent = lineComponentWithShape(
    color = color,
    thickness = thickness,
    shape = shape.toShapeComponent(),
    shader = shader,
    margins = margins,
    strokeWidth = strokeWidth,
    strokeColor = strokeColor
)

@Composable
fun lineComponentWithShape(
    color: Long = Color.Black.value.toLong(),
    thickness: Float,
    shape: Shape,
    shader: ShaderProvider? = null,
    margins: Dimensions = emptyDimensions(),
    strokeWidth: Float = Dimens.dp(0f),
    strokeColor: Long = Color.Transparent.value.toLong()
): LineComponent {
    // All seven arguments are remember keys. A new LineComponent is built on first composition or
    // when any key differs from the last one; otherwise the cached instance is returned.
    return remember(color, thickness, shape, shader, margins, strokeWidth, strokeColor) {
        // Example: the default Color.Black.value.toLong() goes back through toULong to the same
        // Color, and toArgb gives the opaque-black ARGB int. The stroke colour takes the same
        // path.
        LineComponent(
            Color(color.toULong()).toArgb(),
            thickness,
            shape,
            shader,
            margins,
            strokeWidth,
            Color(strokeColor.toULong()).toArgb()
        )
    }
}

@Composable
fun textComponent(
    color: Long = Color.Black.value.toLong(),
    textSize: Long = TextUnits.sp(12f),
    background: ShapeComponent? = null,
    truncateAt: TextUtils.TruncateAt = TextUtils.TruncateAt.END,
    maxLines: Int = 1,
    margins: MutableDimensions = emptyDimensions(),
    padding: MutableDimensions = emptyDimensions(),
    typeface: Typeface? = null,
    alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
): TextComponent {

    // The Builder below runs only on first composition and when any of these nine keys changes.
    return remember(
        color,
        textSize,
        background,
        truncateAt,
        maxLines,
        margins,
        padding,
        typeface,
        alignment
    ) {

        val builder = TextComponent.Builder()

        builder.color = Color(color.toULong()).toArgb()
        // textSize is a Long from TextUnits.sp and is converted with pixelSize before it is
        // stored.
        builder.textSizeSp = textSize.pixelSize()
        builder.ellipsize = truncateAt
        builder.lineCount = maxLines
        builder.background = background
        builder.margins = margins
        builder.padding = padding
        builder.typeface = typeface
        builder.textAlignment = alignment

        builder.build()
    }
}
