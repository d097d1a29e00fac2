package shared.common.core.context

import android.content.Context
import app.common.util.locale.LocaleHelper

/** Gives a screen's base context the app's language, so its resources are read in it. */
object ContextWrapper {
    @JvmStatic
    fun wrap(context: Context?): Context? = context?.let { LocaleHelper.wrap(it) }
}
