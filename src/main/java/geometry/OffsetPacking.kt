package geometry

import androidx.compose.ui.geometry.Offset

/** Packs a position into one Long: x in the high 32 bits, y in the low 32 bits (raw float bits). */
fun packOffset(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFF_FFFFL)

/** The position [packOffset] packed. */
fun Long.unpackOffset(): Offset =
    Offset(Float.fromBits((this shr 32).toInt()), Float.fromBits(this.toInt()))
