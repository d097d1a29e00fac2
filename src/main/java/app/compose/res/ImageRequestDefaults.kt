package app.compose.res

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** Painters for drawable resources (both names load the drawable [id] as androidx painterResource does). */
object ImageRequestDefaults {
    @Composable
    fun painterResource(@DrawableRes id: Int): Painter = androidx.compose.ui.res.painterResource(id)

    @Composable
    fun painter(@DrawableRes id: Int): Painter = androidx.compose.ui.res.painterResource(id)
}
