/*
 * Builds ContestantViewStateConverter objects for dependency injection. The class holds two
 * providers, one for a LogoViewStateConverter and one for a WinnerResolver. Each get() asks both
 * providers for their objects at that moment and passes them to createConverter, which builds a
 * new converter. create only wraps the two providers, and createConverter can also be called
 * directly with ready objects.
 */
package scoreboard.viewstate

import dagger.internal.Provider

class ContestantViewStateConverterProvider(
    private val logoViewStateConverter: javax.inject.Provider<LogoViewStateConverter>,
    private val scoreWinnerViewStateConverter: javax.inject.Provider<WinnerResolver>
) : Provider<ContestantViewStateConverter> {

    companion object Factory {

        @JvmStatic
        fun create(
            logoViewStateConverter: javax.inject.Provider<LogoViewStateConverter>,
            scoreWinnerViewStateConverter: javax.inject.Provider<WinnerResolver>
        ): ContestantViewStateConverterProvider =
            ContestantViewStateConverterProvider(
                logoViewStateConverter,
                scoreWinnerViewStateConverter
            )

        fun createConverter(
            logoViewStateConverter: LogoViewStateConverter,
            scoreWinnerViewStateConverter: WinnerResolver
        ): ContestantViewStateConverter =
            ContestantViewStateConverter(logoViewStateConverter, scoreWinnerViewStateConverter)
    }

    /**
     * The two providers are read on every call, not when the class is built, so each call uses
     * whatever they return at that time.
     */
    override fun get(): ContestantViewStateConverter = Factory.createConverter(
        logoViewStateConverter.get(),
        scoreWinnerViewStateConverter.get()
    )

}
