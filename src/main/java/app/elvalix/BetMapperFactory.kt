/*
 * Dagger factory wiring for BetItemViewStateMapper. create only stores twelve Providers in a
 * BetMapperFactory. get() resolves each Provider and passes the results to createMapper, which
 * calls the mapper's constructor with named arguments. Parameters appear in the same order in the
 * constructor, create, get and createMapper. Adding or removing a mapper dependency means editing
 * all four together.
 */
package app.elvalix

import app.format.CurrencyFormatter
import app.format.DateFormatter
import app.platform.ResourceProvider
import id.MeldaLioRelays
import dagger.internal.Factory
import evtavio.ui.EvtaVioSelectionSuperSubConverter
import scoreboard.EvtaVioScoreboardViewStateConverter
import javax.inject.Provider

/**
 * Holds twelve wrapped dependencies and only unwraps them when get() runs. Each call to get()
 * builds a new BetItemViewStateMapper. Whether the dependencies inside are shared depends on what
 * each wrapped get() returns.
 */
class BetMapperFactory(
    private val scoreboardViewStateConverter: Provider<EvtaVioScoreboardViewStateConverter>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val dateFormatter: Provider<DateFormatter>,
    private val meldaLioManager: Provider<MeldaLioRelays>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val betHeaderViewStateConverter: Provider<BetHeaderViewStateMapper>,
    private val evtaVioSelectionSuperSubConverter: Provider<EvtaVioSelectionSuperSubConverter>,
    private val selectionItemViewStateConverter: Provider<SelectionViewStateConverter>,
    private val evtaVioBaseReportViewStateConverter: Provider<BetReportMapper>,
    private val evtaVioMultipleReportViewStateConverter: Provider<BaseReportViewStateConverter>,
    private val marketViewStateConverter: Provider<SelectionItemMapper>,
    private val marketBuilderViewStateConverter: Provider<SelectionViewStateMapper>,
) : Factory<BetItemViewStateMapper> {

    /**
     * Each Provider.get() runs once per call, top to bottom in argument order. If any of them
     * throws, no mapper is built. Arguments go to createMapper by position, so this list must
     * follow createMapper's parameter order.
     */
    override fun get(): BetItemViewStateMapper = createMapper(
        scoreboardViewStateConverter.get(),
        resourceProvider.get(),
        dateFormatter.get(),
        meldaLioManager.get(),
        currencyFormatter.get(),
        betHeaderViewStateConverter.get(),
        evtaVioSelectionSuperSubConverter.get(),
        selectionItemViewStateConverter.get(),
        evtaVioBaseReportViewStateConverter.get(),
        evtaVioMultipleReportViewStateConverter.get(),
        marketViewStateConverter.get(),
        marketBuilderViewStateConverter.get(),
    )

    companion object {
        // With @JvmStatic, Java callers can call BetMapperFactory.create directly instead of
        // through Companion. It resolves nothing; the Providers are only read later, in get().
        @JvmStatic
        fun create(
            scoreboardViewStateConverter: Provider<EvtaVioScoreboardViewStateConverter>,
            resourceProvider: Provider<ResourceProvider>,
            dateFormatter: Provider<DateFormatter>,
            meldaLioManager: Provider<MeldaLioRelays>,
            currencyFormatter: Provider<CurrencyFormatter>,
            betHeaderViewStateConverter: Provider<BetHeaderViewStateMapper>,
            evtaVioSelectionSuperSubConverter: Provider<EvtaVioSelectionSuperSubConverter>,
            selectionItemViewStateConverter: Provider<SelectionViewStateConverter>,
            evtaVioBaseReportViewStateConverter: Provider<BetReportMapper>,
            evtaVioMultipleReportViewStateConverter: Provider<BaseReportViewStateConverter>,
            marketViewStateConverter: Provider<SelectionItemMapper>,
            marketBuilderViewStateConverter: Provider<SelectionViewStateMapper>,
        ): BetMapperFactory = BetMapperFactory(
            scoreboardViewStateConverter = scoreboardViewStateConverter,
            resourceProvider = resourceProvider,
            dateFormatter = dateFormatter,
            meldaLioManager = meldaLioManager,
            currencyFormatter = currencyFormatter,
            betHeaderViewStateConverter = betHeaderViewStateConverter,
            evtaVioSelectionSuperSubConverter = evtaVioSelectionSuperSubConverter,
            selectionItemViewStateConverter = selectionItemViewStateConverter,
            evtaVioBaseReportViewStateConverter = evtaVioBaseReportViewStateConverter,
            evtaVioMultipleReportViewStateConverter = evtaVioMultipleReportViewStateConverter,
            marketViewStateConverter = marketViewStateConverter,
            marketBuilderViewStateConverter = marketBuilderViewStateConverter,
        )

        // Builds a mapper from instances already at hand, with no Providers involved. Named
        // arguments keep each value tied to its constructor parameter even if the constructor's
        // order changes.
        fun createMapper(
            scoreboardViewStateConverter: EvtaVioScoreboardViewStateConverter,
            resourceProvider: ResourceProvider,
            dateFormatter: DateFormatter,
            meldaLioManager: MeldaLioRelays,
            currencyFormatter: CurrencyFormatter,
            betHeaderViewStateConverter: BetHeaderViewStateMapper,
            evtaVioSelectionSuperSubConverter: EvtaVioSelectionSuperSubConverter,
            selectionItemViewStateConverter: SelectionViewStateConverter,
            evtaVioBaseReportViewStateConverter: BetReportMapper,
            evtaVioMultipleReportViewStateConverter: BaseReportViewStateConverter,
            marketViewStateConverter: SelectionItemMapper,
            marketBuilderViewStateConverter: SelectionViewStateMapper,
        ): BetItemViewStateMapper = BetItemViewStateMapper(
            scoreboardViewStateConverter = scoreboardViewStateConverter,
            resourceProvider = resourceProvider,
            dateFormatter = dateFormatter,
            meldaLioManager = meldaLioManager,
            currencyFormatter = currencyFormatter,
            betHeaderViewStateConverter = betHeaderViewStateConverter,
            evtaVioSelectionSuperSubConverter = evtaVioSelectionSuperSubConverter,
            selectionItemViewStateConverter = selectionItemViewStateConverter,
            evtaVioBaseReportViewStateConverter = evtaVioBaseReportViewStateConverter,
            evtaVioMultipleReportViewStateConverter = evtaVioMultipleReportViewStateConverter,
            marketViewStateConverter = marketViewStateConverter,
            marketBuilderViewStateConverter = marketBuilderViewStateConverter,
        )
    }
}
