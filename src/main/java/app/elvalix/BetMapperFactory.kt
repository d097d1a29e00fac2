package app.elvalix

import app.format.CurrencyFormatter
import app.format.DateFormatter
import app.platform.ResourceProvider
import id.MeldaLioRelays
import mo0.c_2
import evtavio.ui.EvtaVioSelectionSuperSubConverter
import scoreboard.EvtaVioScoreboardViewStateConverter
import vq0.a_2

/**
 * Holds twelve wrapped dependencies and only unwraps them when get() runs. Each call to get()
 * builds a new BetViewStateMapper2. Whether the dependencies inside are shared depends on what
 * each wrapped get() returns.
 */
class BetMapperFactory(
    private val scoreboardViewStateConverter: a_2<EvtaVioScoreboardViewStateConverter>,
    private val resourceProvider: a_2<ResourceProvider>,
    private val dateFormatter: a_2<DateFormatter>,
    private val meldaLioManager: a_2<MeldaLioRelays>,
    private val currencyFormatter: a_2<CurrencyFormatter>,
    private val betHeaderViewStateConverter: a_2<BetViewStateMapper>,
    private val evtaVioSelectionSuperSubConverter: a_2<EvtaVioSelectionSuperSubConverter>,
    private val selectionItemViewStateConverter: a_2<SelectionViewStateConverter>,
    private val evtaVioBaseReportViewStateConverter: a_2<BetReportMapper>,
    private val evtaVioMultipleReportViewStateConverter: a_2<BaseReportViewStateConverter>,
    private val marketViewStateConverter: a_2<SelectionItemMapper>,
    private val marketBuilderViewStateConverter: a_2<SelectionViewStateMapper>,
) : c_2<BetViewStateMapper2> {

    /**
     * Arguments are positional and must stay in the same order as createMapper's parameters. A
     * reorder there needs the same change here.
     */
    override fun get(): BetViewStateMapper2 = createMapper(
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
        // @JvmStatic lets Java call create without going through Companion. This only stores the
        // wrappers. Nothing is unwrapped until get() is called on the factory.
        @JvmStatic
        fun create(
            scoreboardViewStateConverter: a_2<EvtaVioScoreboardViewStateConverter>,
            resourceProvider: a_2<ResourceProvider>,
            dateFormatter: a_2<DateFormatter>,
            meldaLioManager: a_2<MeldaLioRelays>,
            currencyFormatter: a_2<CurrencyFormatter>,
            betHeaderViewStateConverter: a_2<BetViewStateMapper>,
            evtaVioSelectionSuperSubConverter: a_2<EvtaVioSelectionSuperSubConverter>,
            selectionItemViewStateConverter: a_2<SelectionViewStateConverter>,
            evtaVioBaseReportViewStateConverter: a_2<BetReportMapper>,
            evtaVioMultipleReportViewStateConverter: a_2<BaseReportViewStateConverter>,
            marketViewStateConverter: a_2<SelectionItemMapper>,
            marketBuilderViewStateConverter: a_2<SelectionViewStateMapper>,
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

        // Takes instances that are already unwrapped, so a mapper can be built without the
        // wrappers. It is not @JvmStatic, so Java callers reach it through Companion. Named
        // arguments keep each dependency bound to the right constructor parameter even if the
        // parameter order changes.
        fun createMapper(
            scoreboardViewStateConverter: EvtaVioScoreboardViewStateConverter,
            resourceProvider: ResourceProvider,
            dateFormatter: DateFormatter,
            meldaLioManager: MeldaLioRelays,
            currencyFormatter: CurrencyFormatter,
            betHeaderViewStateConverter: BetViewStateMapper,
            evtaVioSelectionSuperSubConverter: EvtaVioSelectionSuperSubConverter,
            selectionItemViewStateConverter: SelectionViewStateConverter,
            evtaVioBaseReportViewStateConverter: BetReportMapper,
            evtaVioMultipleReportViewStateConverter: BaseReportViewStateConverter,
            marketViewStateConverter: SelectionItemMapper,
            marketBuilderViewStateConverter: SelectionViewStateMapper,
        ): BetViewStateMapper2 = BetViewStateMapper2(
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
