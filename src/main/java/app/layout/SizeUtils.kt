package app.layout

import android.content.Context
import app.match2.CoinLocation
import reg.jaldavex.sport.R

/** Unpacks a location packed as an IntOffset is: x in the high 32 bits, y in the low 32 bits. */
public fun Long.fromPacked(): CoinLocation = CoinLocation(
  x = (this shr 32).toInt(),
  y = this.toInt(),
)

public fun CoinLocation.toPacked(): Long {
    return (x.toLong() shl 32) or (y.toLong() and 0xFFFF_FFFFL)
}

public fun Long.insetByDimension(context: Context): Long {
    // Shifts both axes by half of the inset dimension.
    val inset = context.resources.getDimensionPixelSize(R.dimen.insetSize) / 2
    val location = fromPacked()
    return CoinLocation(x = location.x - inset, y = location.y - inset).toPacked()
}
