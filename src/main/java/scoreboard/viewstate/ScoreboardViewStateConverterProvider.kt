package scoreboard.viewstate

import injection.Provider
import provision.InstanceProvider

/**
 * get() builds a new converter on every call, taking fresh dependencies from both instance
 * providers; nothing is cached.
 */
class ScoreboardViewStateConverterProvider(
    private val logoViewStateConverter: InstanceProvider<LogoViewStateConverter>,
    private val scoreWinnerViewStateConverter: InstanceProvider<WinnerResolver>
) : Provider<ContestantViewStateConverter> {

    companion object Factory {

        @JvmStatic
        fun create(
            logoViewStateConverter: InstanceProvider<LogoViewStateConverter>,
            scoreWinnerViewStateConverter: InstanceProvider<WinnerResolver>
        ): ScoreboardViewStateConverterProvider =
            ScoreboardViewStateConverterProvider(
                logoViewStateConverter,
                scoreWinnerViewStateConverter
            )

        /**
         * Builds the converter directly from dependencies that are already resolved, without going
         * through providers.
         */
        fun createConverter(
            logoViewStateConverter: LogoViewStateConverter,
            scoreWinnerViewStateConverter: WinnerResolver
        ): ContestantViewStateConverter =
            ContestantViewStateConverter(logoViewStateConverter, scoreWinnerViewStateConverter)
    }

    override fun get(): ContestantViewStateConverter = Factory.createConverter(
        logoViewStateConverter.get(),
        scoreWinnerViewStateConverter.get()
    )

}
