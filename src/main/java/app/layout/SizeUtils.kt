package app.layout

import android.content.Context
import app.match2.CoinLocation
import s1.n_2
import s1.o_2

/**
 * Unpacks a packed x/y pair into a [CoinLocation].
 */
public fun Long.fromPacked(): CoinLocation = CoinLocation(
  x = n_2.j(this),
  y = n_2.k(this),
)

/**
 * Packs the x/y of this location into a single long.
 */
public fun CoinLocation.toPacked(): Long {
    return o_2.a(this.x, this.y)
}

/**
 * Integer division rounds the half down: an inset of 25 px yields 12 on each axis, and 1 px yields
 * 0.
 */
public fun Long.insetByDimension(context: Context): Long {
    // Shifts both axes by half of the inset dimension.
    val inset = context.resources.getDimensionPixelSize(DimenRes.insetSize) / 2
    return n_2.m(this, o_2.a(inset, inset))
}
