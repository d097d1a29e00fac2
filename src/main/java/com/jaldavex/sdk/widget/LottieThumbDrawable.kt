package com.jaldavex.sdk.widget

import com.airbnb.lottie.LottieDrawable
import kotlin.math.roundToInt

/**
 * A Lottie drawable sized by its composition times [scale]: the widgets that size a drawable by
 * its intrinsic size (a SeekBar's thumb, a compound drawable) then show the animation that big.
 * The served Lottie draws a composition to fit the drawable's bounds but no longer scales it.
 */
open class LottieThumbDrawable : LottieDrawable() {

    var scale: Float = 1f
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun getIntrinsicWidth(): Int =
        composition?.let { (it.bounds.width() * scale).roundToInt() } ?: -1

    override fun getIntrinsicHeight(): Int =
        composition?.let { (it.bounds.height() * scale).roundToInt() } ?: -1
}
