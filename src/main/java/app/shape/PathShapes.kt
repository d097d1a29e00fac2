package app.shape

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.ui.graphics.p3_2
import androidx.compose.ui.graphics.s0_2
import androidx.compose.ui.graphics.v2_2
import com.patrykandpatrick.vico.core.component.shape.a_2
import com.patrykandpatrick.vico.core.component.shape.c_2
import com.patrykandpatrick.vico.core.component.shape.e_2
import com.patrykandpatrick.vico.core.context.b_2
import s1.f_2
import s1.t_2
import geometry.k_2
import geometry.n_2

// Fills radii with the x/y radius pairs of the four corners, then adds the rounded rectangle to this path.
fun Path.addRoundedRect(left: Float, top: Float, right: Float, bottom: Float, rect: k_2, radii: FloatArray) {
    // Path.addRoundRect reads the eight values as x/y pairs, clockwise from top-left, so the pair
    // order here decides which corner gets which radius.
    radii[0] = rect.h().d()
    radii[1] = rect.h().e()
    radii[2] = rect.i().d()
    radii[3] = rect.i().e()
    radii[4] = rect.c().d()
    radii[5] = rect.c().e()
    radii[6] = rect.b().d()
    radii[7] = rect.b().e()
    addRoundRect(left, top, right, bottom, radii, Path.Direction.CCW)
}

fun p3_2.toShapeComponent(): c_2 =
    object : c_2 {
        // Held per shape, so repeated draws reuse one array and one matrix instead of allocating
        // each time.
        private val radii: FloatArray by lazy { FloatArray(8) }

        private val matrix: Matrix by lazy { Matrix() }

        override fun a(
            context: b_2,
            paint: Paint,
            path: Path,
            left: Float,
            top: Float,
            right: Float,
            bottom: Float
        ) {
            // The outline is built at the origin with only the bounds' size, so any path outline
            // must be shifted to left/top.
            val outline =
                this@toShapeComponent.a(
                    n_2.a(right - left, bottom - top),
                    if (context.f()) t_2.Ltr else t_2.Rtl,
                    f_2.a(context.getDensity(), 1f)
                )
            when (outline) {
                is v2_2.b_2 -> path.addRect(left, top, right, bottom, Path.Direction.CCW)
                is v2_2.c_2 -> path.addRoundedRect(left, top, right, bottom, outline.b(), radii)
                is v2_2.a_2 -> {
                    // Moves the origin-based outline onto the drawing bounds when it is appended.
                    matrix.setTranslate(left, top)
                    val targetPath = outline.b()

                    // Only s0_2 paths expose a platform Path; any other kind throws.
                    when (targetPath) {
                        is s0_2 -> {
                            val otherNativePath = targetPath.y()
                            path.addPath(otherNativePath, matrix)
                        }

                        else -> throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                }
            }
            // The path is appended to and never reset here, so anything already in it is drawn
            // too.
            context.b().drawPath(path, paint)
        }
    }

fun e_2.dashedShape(
    shape: c_2,
    dashLength: Float,
    gapLength: Float,
    fitStrategy: a_2.a_3 = a_2.a_3.Resize
): a_2 = a_2(shape, dashLength, gapLength, fitStrategy)
