package app.core.ui.utils

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children

/** View helpers of the legacy register and reactivation forms. */
object ViewUtils {

    /** The direct children of [group], in layout order. */
    @JvmStatic
    fun children(group: ViewGroup): List<View> = group.children.toList()

    @JvmStatic
    fun getChildren(group: ViewGroup): List<View> = children(group)

    /** The font resource as a typeface (null when it can't be loaded). */
    @JvmStatic
    fun getFont(view: View, @FontRes fontRes: Int): Typeface? = ResourcesCompat.getFont(view.context, fontRes)

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** VISIBLE when [visible], else GONE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = if (visible) show(view) else hide(view)

    @JvmStatic
    fun setBackground(view: View, @DrawableRes background: Int) = view.setBackgroundResource(background)
}
