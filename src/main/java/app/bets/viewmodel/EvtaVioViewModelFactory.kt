/*
 * Supplies EvreTixViewStateMapper instances for dependency injection. get() pulls a formatter, an
 * item mapper, a resource provider and a report mapper from their injected providers and hands
 * them to createViewModel, which calls the constructor. create() is the static entry point for
 * building the factory itself. createViewModel can also be called directly when the four
 * dependencies are already at hand.
 */
package app.bets.viewmodel

import app.elvalix.BetItemViewStateMapper
import app.bet.mapping3.BetReportMapper
import app.format.CurrencyFormatter
import app.platform.ResourceProvider
import dagger.internal.Provider

/**
 * Each get() call resolves all four providers again and returns a new
 * EvreTixViewStateMapper. Nothing is cached between calls.
 */
class EvtaVioViewModelFactory(
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
    private val evtaVioItemConverter: javax.inject.Provider<BetItemViewStateMapper>,
    private val resourceProvider: javax.inject.Provider<ResourceProvider>,
    private val betConverter: javax.inject.Provider<BetReportMapper>
) : Provider<EvreTixViewStateMapper> {
    override fun get(): EvreTixViewStateMapper {
        // The four parameter types are all distinct, so passing these values in the wrong order
        // here fails to compile rather than silently mixing them up.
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
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
            evtaVioItemConverter: javax.inject.Provider<BetItemViewStateMapper>,
            resourceProvider: javax.inject.Provider<ResourceProvider>,
            betConverter: javax.inject.Provider<BetReportMapper>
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
            evtaVioItemConverter: BetItemViewStateMapper,
            resourceProvider: ResourceProvider,
            betConverter: BetReportMapper
        ): EvreTixViewStateMapper {
            return EvreTixViewStateMapper(
                currencyFormatter, evtaVioItemConverter, resourceProvider, betConverter
            )
        }
    }
}
