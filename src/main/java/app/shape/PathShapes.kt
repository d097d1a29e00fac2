/*
 * Bridges Compose shapes into Vico chart shapes: the adapter asks the Compose shape for an outline
 * sized to the draw bounds, appends matching geometry to the caller's path and draws that path on
 * the chart canvas. Rounded outlines go through a helper that copies corner radii into a reused
 * array, and generic outlines are translated to the bounds' origin. A small helper also builds
 * dashed Vico shapes.
 */
package app.shape

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Outline
import com.patrykandpatrick.vico.core.component.shape.DashedShape
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.context.DrawContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.unit.LayoutDirection

// Fills radii with the x/y radius pairs of the four corners, then adds the rounded rectangle to this path.
fun Path.addRoundedRect(left: Float, top: Float, right: Float, bottom: Float, rect: RoundRect, radii: FloatArray) {
    // radii needs at least eight slots or these writes throw; it is fully overwritten on each
    // call, so one array can be reused.
    radii[0] = rect.topLeftCornerRadius.x
    radii[1] = rect.topLeftCornerRadius.y
    radii[2] = rect.topRightCornerRadius.x
    radii[3] = rect.topRightCornerRadius.y
    radii[4] = rect.bottomRightCornerRadius.x
    radii[5] = rect.bottomRightCornerRadius.y
    radii[6] = rect.bottomLeftCornerRadius.x
    radii[7] = rect.bottomLeftCornerRadius.y
    addRoundRect(left, top, right, bottom, radii, Path.Direction.CCW)
}

fun Shape.toShapeComponent(): com.patrykandpatrick.vico.core.component.shape.Shape =
    object : com.patrykandpatrick.vico.core.component.shape.Shape {
        // Allocated once per adapter on first rounded draw and refilled afterwards, so rounded
        // draws allocate no new array.
        private val radii: FloatArray by lazy { FloatArray(8) }

        private val matrix: Matrix by lazy { Matrix() }

        override fun drawShape(
            context: DrawContext,
            paint: Paint,
            path: Path,
            left: Float,
            top: Float,
            right: Float,
            bottom: Float
        ) {
            // The outline is sized to the bounds' width and height, e.g. left 10 and right 110
            // give width 100; density comes from the context with font scale 1.
            val outline =
                this@toShapeComponent.createOutline(
                    Size(right - left, bottom - top),
                    if (context.isLtr) LayoutDirection.Ltr else LayoutDirection.Rtl,
                    Density(context.density, 1f)
                )
            // The path is only appended to, never reset here, so anything already in it is drawn
            // as well.
            when (outline) {
                is Outline.Rectangle -> path.addRect(left, top, right, bottom, Path.Direction.CCW)
                is Outline.Rounded -> path.addRoundedRect(left, top, right, bottom, outline.roundRect, radii)
                is Outline.Generic -> {
                    // The outline is built for a size alone, at the origin, so translating by left
                    // and top moves it into the bounds.
                    matrix.setTranslate(left, top)
                    val targetPath = outline.path

                    // Only AndroidPath paths expose a platform Path; any other kind throws.
                    when (targetPath) {
                        is AndroidPath -> {
                            val otherNativePath = targetPath.asAndroidPath()
                            path.addPath(otherNativePath, matrix)
                        }

                        else -> throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                }
            }
            // Draws with the caller's paint for every outline kind; an unsupported generic path
            // throws before reaching this call.
            context.canvas.drawPath(path, paint)
        }
    }

/**
 * Falls back to the Resize fit strategy when none is given.
 */
fun Shapes.dashedShape(
    shape: com.patrykandpatrick.vico.core.component.shape.Shape,
    dashLength: Float,
    gapLength: Float,
    fitStrategy: DashedShape.FitStrategy = DashedShape.FitStrategy.Resize
): DashedShape = DashedShape(shape, dashLength, gapLength, fitStrategy)
