package app.design.core.extensions

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import app.extensions.getChildViews
import com.jaldavex.sdk.extension.isDisplayed
import com.jaldavex.sdk.extension.isTrue as sdkIsTrue
import com.jaldavex.sdk.extension.use
import app.extensions.orFalse as appOrFalse

/** The direct children of this group, in child order. */
fun ViewGroup.childViews(): List<View> = getChildViews()

/** True when the view is not visible (gone or invisible). */
fun View.isHidden(): Boolean = !isDisplayed()

fun Boolean?.isTrue(): Boolean = sdkIsTrue()

fun Boolean?.orFalse(): Boolean = appOrFalse()

/** Runs [block] on the attributes, then recycles them. */
fun <R> TypedArray.useAndRecycle(block: (TypedArray) -> R): R = use(block)

/** Sets the drawable's bounds to [width] x [height] from the top-left corner. */
fun Drawable.resize(width: Int, height: Int) {
    setBounds(0, 0, width, height)
}
