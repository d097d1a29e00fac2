package app.core.android.extensions

import android.content.res.TypedArray

/** Reads a styled-attribute array and recycles it afterwards. */
object TypedArrayUtils {

    @JvmStatic
    fun <T> use(typedArray: TypedArray, block: (TypedArray) -> T): T = try {
        block(typedArray)
    } finally {
        typedArray.recycle()
    }
}
