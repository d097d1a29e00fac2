/*
 * A Dagger-style factory that builds a BetReportMapper from two injected converter providers.
 * create wraps the providers. Each get call resolves both providers and passes the results to
 * createMapper, so every call constructs a new mapper.
 */
package app.bet.mapping3

import dagger.internal.Factory
import javax.inject.Provider

internal class BetReportProvider(
    private val betReportConverter: Provider<BetConverter>,
    private val betSelectionConverter: Provider<BetSelectionsConverter>
) : Factory<BetReportMapper> {

    /**
     * Both providers are queried again on each call, so their scoping decides whether mappers
     * share converter instances.
     */
    override fun get(): BetReportMapper =
        FACTORY.createMapper(
            betReportConverter = betReportConverter.get(),
            betSelectionConverter = betSelectionConverter.get()
        )

    companion object FACTORY {
        @JvmStatic
        fun create(
            betReportConverter: Provider<BetConverter>,
            betSelectionConverter: Provider<BetSelectionsConverter>
        ): BetReportProvider =
            BetReportProvider(
                betReportConverter = betReportConverter,
                betSelectionConverter = betSelectionConverter
            )

        fun createMapper(
            betReportConverter: BetConverter,
            betSelectionConverter: BetSelectionsConverter
        ): BetReportMapper =
            BetReportMapper(
                betReportConverter = betReportConverter,
                betSelectionConverter = betSelectionConverter
            )
    }
}
