/*
 * Looks up string resources through the context's Resources. The vararg arguments are spread into
 * the platform format call, and quantity picks the plural form.
 */
package app.platform

import android.content.Context

internal class StringResources(private val appContext: Context) : ResourceProvider {

    override fun getFormattedString(resId: Int, vararg formatArgs: Any): String = appContext.resources.getString(resId, *formatArgs)

    override fun getFormattedQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any): String = appContext.resources.getQuantityString(resId, quantity, *formatArgs)

    override fun getString(resId: Int): String = appContext.resources.getString(resId)
}
