package app.bets.viewmodel

import app.elvalix.BetViewStateMapper2
import app.bet.mapping3.BetReportMapper
import app.format.CurrencyFormatter
import app.platform.ResourceProvider
import galsavex.ui.banner.Provider

/**
 * Each get() call resolves all four providers again and returns a new
 * EvreTixViewStateMapper. Nothing is cached between calls.
 */
class EvtaVioViewModelFactory(
    private val currencyFormatter: providers.Provider<CurrencyFormatter>,
    private val evtaVioItemConverter: providers.Provider<BetViewStateMapper2>,
    private val resourceProvider: providers.Provider<ResourceProvider>,
    private val betConverter: providers.Provider<BetReportMapper>
) : Provider<EvreTixViewStateMapper> {
    override fun get(): EvreTixViewStateMapper {
        return createViewModel(
            currencyFormatter.get(),
            evtaVioItemConverter.get(),
            resourceProvider.get(),
            betConverter.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            currencyFormatter: providers.Provider<CurrencyFormatter>,
            evtaVioItemConverter: providers.Provider<BetViewStateMapper2>,
            resourceProvider: providers.Provider<ResourceProvider>,
            betConverter: providers.Provider<BetReportMapper>
        ): EvtaVioViewModelFactory {
            return EvtaVioViewModelFactory(
                currencyFormatter, evtaVioItemConverter, resourceProvider, betConverter
            )
        }

        /**
         * The arguments are passed by position, so their order must match the
         * EvreTixViewStateMapper constructor exactly.
         */
        fun createViewModel(
            currencyFormatter: CurrencyFormatter,
            evtaVioItemConverter: BetViewStateMapper2,
            resourceProvider: ResourceProvider,
            betConverter: BetReportMapper
        ): EvreTixViewStateMapper {
            return EvreTixViewStateMapper(
                currencyFormatter, evtaVioItemConverter, resourceProvider, betConverter
            )
        }
    }
}
