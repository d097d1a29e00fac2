package common.app.ui.util

import android.graphics.Typeface
import android.view.View
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import io.reactivex.disposables.Disposable

/** The font resource as a typeface (null when it can't be loaded). */
fun View.getFont(@FontRes fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)

/** Keeps track of a register field's subscriptions (they end with the view they are bound to). */
object DisposableUtils {
    @JvmStatic
    fun add(disposable: Disposable) = app.base.common.utils.DisposableUtils.track(disposable)
}
