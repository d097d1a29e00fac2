/*
 * Returns Compose shapes and keeps no state: five functions give a RoundedCornerShape with one
 * radius on all corners, three take a radius per corner, and three give CircleShape. Each is
 * @JvmStatic, so Java calls them on the class itself.
 */
package ui.shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The shapes of cards, logos and badges: rounded corners and circles. */
object ScoreboardThemeColors {
    @JvmStatic fun roundedShape(radius: Dp): Shape = RoundedCornerShape(radius)

    @JvmStatic fun shapeOf(radius: Dp): Shape = RoundedCornerShape(radius)

    @JvmStatic fun shape(radius: Dp): Shape = RoundedCornerShape(radius)

    @JvmStatic fun radiusShape(radius: Dp): Shape = RoundedCornerShape(radius)

    @JvmStatic fun roundedCorners(radius: Dp): Shape = RoundedCornerShape(radius)

    /**
     * Corners go in the order top-start, top-end, bottom-end, bottom-start, and any corner left
     * out stays square, so cornerShape(topStart = 8.dp) rounds only one corner.
     */
    @JvmStatic
    fun cornerShape(topStart: Dp = 0.dp, topEnd: Dp = 0.dp, bottomEnd: Dp = 0.dp, bottomStart: Dp = 0.dp): Shape =
        RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)

    @JvmStatic
    fun roundedCornerShape(topStart: Dp = 0.dp, topEnd: Dp = 0.dp, bottomEnd: Dp = 0.dp, bottomStart: Dp = 0.dp): Shape =
        RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)

    @JvmStatic
    fun roundedCornerShapeDefault(topStart: Dp = 0.dp, topEnd: Dp = 0.dp, bottomEnd: Dp = 0.dp, bottomStart: Dp = 0.dp): Shape =
        RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)

    /** Team logos and icons are drawn in circles. */
    @JvmStatic fun logoShape(): Shape = CircleShape

    @JvmStatic fun iconShape(): Shape = CircleShape

    @JvmStatic fun clipShape(): Shape = CircleShape
}
