package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The shape of a popin rising from the bottom of the screen: rounded top corners, square bottom.
 */
fun PopinShape(): Shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
