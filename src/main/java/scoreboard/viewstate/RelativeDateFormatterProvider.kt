package scoreboard.viewstate

import android.content.Context
import app.format.DateFormatter

class RelativeDateFormatterProvider(private val appContext: vq0.a_2<Context>, private val dateFormatter: vq0.a_2<DateFormatter>) :
        mo0.c_2<RelativeDateFormatter> {
    /**
     * Resolves both dependencies on each call, so every get builds a new formatter.
     */
    override fun get() = createFormatter(appContext.get(), dateFormatter.get())

    companion object {
        // Static so Java callers need no companion reference.
        @JvmStatic
        fun create(appContext: vq0.a_2<Context>, dateFormatter: vq0.a_2<DateFormatter>) =
                RelativeDateFormatterProvider(appContext, dateFormatter)

        fun createFormatter(appContext: Context, dateFormatter: DateFormatter) =
                RelativeDateFormatter(appContext, dateFormatter)
    }
}
