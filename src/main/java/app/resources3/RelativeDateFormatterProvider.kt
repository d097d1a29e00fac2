/*
 * Supplies a new RelativeDateFormatter on each get call, resolving the context and the date
 * formatter from their providers at that moment rather than at construction. create builds the
 * provider, and newInstance builds a formatter directly from values that are already resolved.
 */
package app.resources3

import android.content.Context
import javax.inject.Provider
import app.format.DateFormatter

internal class RelativeDateFormatterProvider(
    private val appContext: Provider<Context>,
    private val dateFormatter: Provider<DateFormatter>
) : Provider<RelativeDateFormatter> {
    override fun get(): RelativeDateFormatter = newInstance(
        appContext = appContext.get(),
        dateFormatter = dateFormatter.get()
    )

    companion object {
        @JvmStatic
        internal fun create(
            appContext: Provider<Context>,
            dateFormatter: Provider<DateFormatter>
        ) = RelativeDateFormatterProvider(
            appContext = appContext,
            dateFormatter = dateFormatter
        )

        internal fun newInstance(
            appContext: Context,
            dateFormatter: DateFormatter
        ) = RelativeDateFormatter(
            appContext = appContext,
            dateFormatter = dateFormatter
        )
    }
}
