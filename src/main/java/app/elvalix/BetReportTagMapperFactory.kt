/*
 * Supplies BetReportTagMapper instances through Dagger's Factory interface, reading the Context
 * provider anew on each get() call.
 */
package app.elvalix

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds a new [BetReportTagMapper] on every get().
 */
class BetReportTagMapperFactory(
    private val appContext: Provider<Context>,
) : Factory<BetReportTagMapper> {

    override fun get(): BetReportTagMapper = newInstance(appContext.get())

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>): BetReportTagMapperFactory =
            BetReportTagMapperFactory(appContext)

        // Builds the mapper directly from a Context already in hand, with no Provider involved.
        @JvmStatic
        fun newInstance(appContext: Context): BetReportTagMapper = BetReportTagMapper(appContext)
    }
}
