/*
 * Dagger factory for SelectionViewStateConverter, holding one javax.inject provider for each of
 * its four dependencies. Each get() call resolves every provider and passes the values to
 * createConverter, so a new converter is built each time. The companion offers static construction
 * of either the factory or the converter.
 */
package app.elvalix

import javax.inject.Provider
import evtavio.ui.EvtaVioSelectionSuperSubConverter
import scoreboard.EvtaVioScoreboardViewStateConverter

/**
 * Unlike BaseReportViewStateConverterProvider, this class takes javax.inject.Provider rather than
 * dagger.internal.Provider, so callers must supply that type.
 */
class SelectionViewStateConverterProvider(
    private val scoreboardViewStateConverter: Provider<EvtaVioScoreboardViewStateConverter>,
    private val evtaVioSelectionSuperSubConverter: Provider<EvtaVioSelectionSuperSubConverter>,
    private val marketViewStateConverter: Provider<SelectionItemMapper>,
    private val marketBuilderViewStateConverter: Provider<SelectionViewStateMapper>,
) : dagger.internal.Factory<SelectionViewStateConverter>{
    /**
     * Nothing is memoized here, so two calls return two distinct converters.
     */
    override fun get(): SelectionViewStateConverter {
        return createConverter(
            scoreboardViewStateConverter = scoreboardViewStateConverter.get(),
            evtaVioSelectionSuperSubConverter = evtaVioSelectionSuperSubConverter.get(),
            marketViewStateConverter = marketViewStateConverter.get(),
            marketBuilderViewStateConverter = marketBuilderViewStateConverter.get(),
        )
    }

    companion object Factory {
        @JvmStatic
        fun create(
            scoreboardViewStateConverter: Provider<EvtaVioScoreboardViewStateConverter>,
            evtaVioSelectionSuperSubConverter: Provider<EvtaVioSelectionSuperSubConverter>,
            marketViewStateConverter: Provider<SelectionItemMapper>,
            marketBuilderViewStateConverter: Provider<SelectionViewStateMapper>,
        ) = SelectionViewStateConverterProvider(
            scoreboardViewStateConverter,
            evtaVioSelectionSuperSubConverter,
            marketViewStateConverter,
            marketBuilderViewStateConverter,
        )

        /**
         * Arguments are passed by position. Their order must stay scoreboard, super-sub,
         * SelectionItemMapper, then SelectionViewStateMapper to match the converter's constructor.
         */
        fun createConverter(
            scoreboardViewStateConverter: EvtaVioScoreboardViewStateConverter,
            evtaVioSelectionSuperSubConverter: EvtaVioSelectionSuperSubConverter,
            marketViewStateConverter: SelectionItemMapper,
            marketBuilderViewStateConverter: SelectionViewStateMapper,
        ) = SelectionViewStateConverter(
            scoreboardViewStateConverter,
            evtaVioSelectionSuperSubConverter,
            marketViewStateConverter,
            marketBuilderViewStateConverter,
        )
    }
}
