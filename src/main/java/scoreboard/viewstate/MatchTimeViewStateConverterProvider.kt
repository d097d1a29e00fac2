/*
 * Provider that builds a MatchTimeViewStateConverter from three injected providers, for a
 * Dagger-style object graph.
 */
package scoreboard.viewstate

import android.content.Context
import app.format.DateFormatter
import dagger.internal.Provider

class MatchTimeViewStateConverterProvider(
    private val appContext: javax.inject.Provider<Context>,
    private val dateFormatter: javax.inject.Provider<DateFormatter>,
    private val eventDateFormatter: javax.inject.Provider<RelativeDateFormatter>
) : Provider<MatchTimeViewStateConverter> {

    /**
     * create only wraps the three providers and is static so Java callers can use it on the class.
     * createConverter builds a converter straight from already-resolved values.
     */
    companion object Factory {

        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            dateFormatter: javax.inject.Provider<DateFormatter>,
            eventDateFormatter: javax.inject.Provider<RelativeDateFormatter>
        ): MatchTimeViewStateConverterProvider = MatchTimeViewStateConverterProvider(
            appContext, dateFormatter, eventDateFormatter
        )

        fun createConverter(
            appContext: Context,
            dateFormatter: DateFormatter,
            eventDateFormatter: RelativeDateFormatter
        ): MatchTimeViewStateConverter = MatchTimeViewStateConverter(
            appContext,
            dateFormatter,
            eventDateFormatter,
        )
    }

    /**
     * Each call resolves all three providers again and builds a new converter, because this
     * provider holds no converter instance of its own.
     */
    override fun get(): MatchTimeViewStateConverter = Factory.createConverter(
        appContext.get(),
        dateFormatter.get(),
        eventDateFormatter.get()
    )

}
