package app.platform

import androidx.annotation.StringRes

/** The app's string resources, for code that formats texts outside a view. */
interface ResourceProvider {

    fun getString(@StringRes resId: Int): String

    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String

    /** The plural form of [resId] that [quantity] selects, formatted with [formatArgs]. */
    fun getFormattedQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any): String
}
