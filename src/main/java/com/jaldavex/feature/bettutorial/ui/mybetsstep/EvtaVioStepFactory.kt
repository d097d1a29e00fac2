/*
 * Builds EvtaVioScoreboardMapper instances from three injected dependencies, in the shape of a
 * Dagger factory. The factory holds providers and resolves them in get(). It then passes the
 * results to createView, which callers can also use directly with ready values.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import android.content.Context
import com.jaldavex.feature.bettutorial.data.RegulationImageUrls
import dagger.internal.Factory
import app.format.DateFormatter
import javax.inject.Provider

class EvtaVioStepFactory(
    private val context: Provider<Context>,
    private val dateFormatter: Provider<DateFormatter>,
    private val sportRegulationBehavior: Provider<RegulationImageUrls>
) : Factory<EvtaVioScoreboardMapper> {

    companion object {
        @JvmStatic
        fun create(
            context: Provider<Context>,
            dateFormatter: Provider<DateFormatter>,
            sportRegulationBehavior: Provider<RegulationImageUrls>
        ): EvtaVioStepFactory =
            EvtaVioStepFactory(
                context,
                dateFormatter,
                sportRegulationBehavior
            )

        fun createView(
            context: Context,
            dateFormatter: DateFormatter,
            sportRegulationBehavior: RegulationImageUrls
        ): EvtaVioScoreboardMapper =
            EvtaVioScoreboardMapper(context, dateFormatter, sportRegulationBehavior)
    }

    /**
     * Calls get() on each provider on every invocation, so each call builds a new mapper from
     * whatever the providers return at that moment.
     */
    override fun get(): EvtaVioScoreboardMapper =
        createView(
            context.get(),
            dateFormatter.get(),
            sportRegulationBehavior.get()
        )
}
