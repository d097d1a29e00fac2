/*
 * Builds a filled 24 by 24 check-mark vector the first time Icons.Filled.myCheck is read. It
 * stores the result in a file-private variable, so later reads return that same ImageVector
 * instead of rebuilding it.
 */
package icons

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.unit.Dp

/**
 * Holds the built vector; null means the getter has not built it yet.
 */
@Suppress("ObjectPropertyName")
private var _check: ImageVector? = null

@Suppress("UnusedReceiverParameter","ObjectPropertyNaming","ObjectPropertyName","ObjectName")
public val androidx.compose.material.icons.Icons.Filled.myCheck: ImageVector
    get() {
        if (_check != null) {
            return _check!!
        }
        // The viewport matches the default size, so one path unit equals one dp at that size.
        _check = ImageVector.Builder(name = "Filled.Check",
                           defaultWidth = Dp(24.0f),
                           defaultHeight = Dp(24.0f),
                           viewportWidth = 24.0f,
                           viewportHeight = 24.0f,
                           autoMirror = false).apply {
            // Outline of the check mark
            val pathBuilder = PathBuilder()
            // Path trace: start at (9,16.17), go to (4.83,12), step to (3.41,13.41), then to
            // (9,19) and up to (21,7). Step to (19.59,5.59), then close back to the start.
            pathBuilder.moveTo(9.0f, 16.17f)
            pathBuilder.lineTo(4.83f, 12.0f)
            pathBuilder.lineToRelative(-1.42f, 1.41f)
            pathBuilder.lineTo(9.0f, 19.0f)
            pathBuilder.lineTo(21.0f, 7.0f)
            pathBuilder.lineToRelative(-1.41f, -1.41f)
            pathBuilder.close()
            // Only the black fill is drawn, because stroke is null and the stroke width, cap, join
            // and miter values then show nothing.
            addPath(
                pathData = pathBuilder.nodes,
                pathFillType = DefaultFillType,
                name = "",
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f)
        }
        .build()
        // The assignment just above sets the cache, so !! finds a value here.
        return _check!!
    }
