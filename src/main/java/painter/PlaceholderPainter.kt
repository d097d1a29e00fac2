package painter

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painter shown while an image loads: the drawable [id] itself. */
@Composable
fun placeholderPainter(@DrawableRes id: Int): Painter = painterResource(id)
