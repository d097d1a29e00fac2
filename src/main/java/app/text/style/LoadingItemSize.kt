package app.text.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corner radii of the loading placeholders. */
enum class LoadingItemSize(@get:JvmName("getValue") override val value: Dp) : DpToken {
    Small(4.dp),
    Medium(8.dp),
    Large(16.dp);
}
