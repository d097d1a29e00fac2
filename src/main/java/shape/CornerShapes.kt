package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** Rounded-corner shapes of the theme. */
object CornerShapes {
    fun rounded(radius: Dp): RoundedCornerShape = RoundedCornerShape(radius)
}
