/*
 * Dagger factory for RelativeDateFormatter. create wraps the context and date formatter providers,
 * and each get reads both and hands them to createFormatter, which builds a new formatter.
 */
package scoreboard.viewstate

import android.content.Context
import app.format.DateFormatter

class RelativeDateFormatterProvider(private val appContext: javax.inject.Provider<Context>, private val dateFormatter: javax.inject.Provider<DateFormatter>) :
        dagger.internal.Factory<RelativeDateFormatter> {
    /**
     * Both providers are read again on every call.
     */
    override fun get() = createFormatter(appContext.get(), dateFormatter.get())

    companion object {
        @JvmStatic
        fun create(appContext: javax.inject.Provider<Context>, dateFormatter: javax.inject.Provider<DateFormatter>) =
                RelativeDateFormatterProvider(appContext, dateFormatter)

        fun createFormatter(appContext: Context, dateFormatter: DateFormatter) =
                RelativeDateFormatter(appContext, dateFormatter)
    }
}
