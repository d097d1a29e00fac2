package units

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp as composeDp

/** Lengths in dp, for callers that build them from plain numbers. */
object Dimens {
    @JvmStatic @JvmName("dp") fun dp(size: Int): Dp = size.composeDp

    @JvmStatic @JvmName("dp") fun dp(size: Float): Dp = size.composeDp
}

val Int.dp: Dp get() = composeDp
