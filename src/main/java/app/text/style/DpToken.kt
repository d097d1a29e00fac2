package app.text.style

import androidx.compose.ui.unit.Dp

/**
 * A design token that stands for one dp length. Callers read it under several names (value, size, dp, ...);
 * they all give the same length.
 */
interface DpToken {
    val value: Dp
    val size: Dp get() = value
    val dp: Dp get() = value
    val sp: Dp get() = value
    val radius: Dp get() = value
    fun value(): Dp = value
    fun size(): Dp = value
    fun dp(): Dp = value
    fun toDp(): Dp = value
    fun dpValue(): Dp = value
    fun padding(): Dp = value
    fun xget(): Dp = value
}
