package app.common.utils.extensions

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.children

/** View helpers of the legacy sport widgets. */
object ViewUtils {
    fun children(group: ViewGroup): List<View> = group.children.toList()

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun setBackground(view: View, @DrawableRes background: Int) = view.setBackgroundResource(background)
}
