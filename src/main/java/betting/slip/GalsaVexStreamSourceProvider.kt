package betting.slip

import dagger.internal.Provider
import repository.BettingSlipRepository

/**
 * Factory for GalsaVexStreamSource
 */
class GalsaVexStreamSourceProvider(
    private val repository: javax.inject.Provider<BettingSlipRepository>
) : Provider<GalsaVexStreamSource> {

    /**
     * Calls the repository provider on every get(), so each call builds a new
     * GalsaVexStreamSource.
     */
    override fun `get`(): GalsaVexStreamSource {
        return createStreamSource(repository.`get`())
    }

    companion object Factory {
        @JvmStatic
        fun create(repository: javax.inject.Provider<BettingSlipRepository>): GalsaVexStreamSourceProvider {
            return GalsaVexStreamSourceProvider(repository)
        }

        /**
         * Single construction path; get() delegates here so both routes build it alike.
         */
        @JvmStatic
        fun createStreamSource(repository: BettingSlipRepository): GalsaVexStreamSource {
            return GalsaVexStreamSource(repository)
        }
    }
}
