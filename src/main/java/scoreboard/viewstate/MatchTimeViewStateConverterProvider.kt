package scoreboard.viewstate

import android.content.Context
import app.format.DateFormatter
import injection.Provider
import provision.InstanceProvider

/**
 * Each get() resolves the context, date formatter and relative formatter from their providers and
 * builds a new converter, with no caching.
 */
class MatchTimeViewStateConverterProvider(
    private val appContext: InstanceProvider<Context>,
    private val dateFormatter: InstanceProvider<DateFormatter>,
    private val eventDateFormatter: InstanceProvider<RelativeDateFormatter>
) : Provider<MatchTimeViewStateConverter> {

    companion object Factory {

        @JvmStatic
        fun create(
            appContext: InstanceProvider<Context>,
            dateFormatter: InstanceProvider<DateFormatter>,
            eventDateFormatter: InstanceProvider<RelativeDateFormatter>
        ): MatchTimeViewStateConverterProvider = MatchTimeViewStateConverterProvider(
            appContext, dateFormatter, eventDateFormatter
        )

        /**
         * Used by get(), and usable wherever all three dependencies are already in hand.
         */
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

    override fun get(): MatchTimeViewStateConverter = Factory.createConverter(
        appContext.get(),
        dateFormatter.get(),
        eventDateFormatter.get()
    )

}
