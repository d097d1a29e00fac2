package unit

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit as ComposeTextUnit
import androidx.compose.ui.unit.dp as composeDp
import androidx.compose.ui.unit.sp as composeSp

/** Lengths in dp, for callers that build them from plain numbers. */
object Dimens {
    @JvmStatic fun dp(size: Int): Dp = size.composeDp

    @JvmStatic fun dp(size: Float): Dp = size.composeDp
}

/** Text sizes in sp, for callers that build them from plain numbers. */
object TextUnits {
    @JvmStatic fun sp(size: Int): ComposeTextUnit = size.composeSp

    @JvmStatic fun sp(size: Float): ComposeTextUnit = size.composeSp
}

typealias TextUnit = ComposeTextUnit
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection

val Int.sp: ComposeTextUnit get() = composeSp
